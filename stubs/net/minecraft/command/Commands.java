// Stand-in for Minecraft 1.16's Commands, knowing one command: Pehkui's "scale set [type] <value>".
package net.minecraft.command;

public class Commands {
	public int func_197059_a(CommandSource source, String command) {
		String[] words = command.split(" ");
		if (source.permissionLevel < 2 || words.length < 3 || words.length > 4 || !command.startsWith("scale set "))
			return 0;
		String type = words.length == 4 ? words[2] : "pehkui:base";
		source.entity.scales.put(type, Float.parseFloat(words[words.length - 1]));
		if (source.feedback)
			System.out.println("Set " + type + " of " + source.entity + " to " + words[words.length - 1]);
		return 1;
	}
}
