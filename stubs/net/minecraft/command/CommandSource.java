// Stand-in for Minecraft 1.16's CommandSource: the entity a command runs as.
package net.minecraft.command;

import net.minecraft.entity.Entity;

public class CommandSource {
	final Entity entity;
	final int permissionLevel;
	final boolean feedback;

	public CommandSource(Entity entity, int permissionLevel, boolean feedback) {
		this.entity = entity;
		this.permissionLevel = permissionLevel;
		this.feedback = feedback;
	}

	public CommandSource func_197031_a() {
		return new CommandSource(entity, permissionLevel, false);
	}

	public CommandSource func_197033_a(int permissionLevel) {
		return new CommandSource(entity, permissionLevel, feedback);
	}
}
