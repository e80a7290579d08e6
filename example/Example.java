// Example: does the host's part (Forge, then the game) on the stand-ins in stubs/. It loads the mod,
// adds one entity a word (spider, cave_spider, spider_jockey) to a server world, after setting any
// NAME=VALUE gamerule given, and prints every entity of the world afterwards.
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.norvato.NorvatoMod;

public class Example {
	public static void main(String[] args) throws ClassNotFoundException {
		// Must run before the world is built, since GameRules copies only the rule types
		// registered by then.
		new NorvatoMod();
		// Register before adding entities; the bus calls only listeners already registered.
		MinecraftForge.EVENT_BUS.register(Class.forName("net.norvato.procedures.SpiderSizeSetProcedure$GlobalTrigger"));
		ServerWorld world = new ServerWorld(new MinecraftServer());
		int place = 0;
		for (String arg : args) {
			String[] rule = arg.split("=");
			// One '=' makes a rule; a VALUE other than "true" in any case means false.
			if (rule.length == 2) {
				world.func_72912_H().func_82574_x().set(rule[0], Boolean.parseBoolean(rule[1]));
				continue;
			}
			SpiderEntity spider = arg.equals("cave_spider") ? new CaveSpiderEntity(EntityType.field_200748_an, world)
					: new SpiderEntity(EntityType.field_200748_an, world);
			if (arg.equals("spider_jockey"))
				spider.passengers.add(new Entity(null, world));
			else if (!arg.equals("spider") && !arg.equals("cave_spider"))
				throw new IllegalArgumentException("Unknown entity: " + arg);
			// Spiders sit 10 apart on x (0, 10, 20...); rule arguments don't advance place.
			spider.func_70012_b(10 * place++, 64, 0, 0, 0);
			world.func_217376_c(spider);
		}
		for (Entity entity : world.entities)
			System.out.printf("%s at (%.0f, %.0f, %.0f) removed=%b Spawned=%b scales=%s%n",
					entity.getClass().getSimpleName(), entity.x, entity.y, entity.z, entity.removed,
					entity.getPersistentData().func_74767_n("Spawned"), entity.scales);
	}
}
