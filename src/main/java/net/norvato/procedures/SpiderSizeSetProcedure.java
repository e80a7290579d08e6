/*
 * Shrinks cave spiders and free spiders the first time each is seen joining a world by running a
 * series of scale commands against it. It marks each handled entity with a persistent "Spawned"
 * flag so later joins skip it. The nested GlobalTrigger listens for entity-join events, packs the
 * entity, its world and its coordinates into a string-keyed map, and passes that map to
 * executeProcedure. Spiders that fail the branch check are treated as jockeys and are removed or
 * kept according to the doJockeySpawn rule. Half of the shrunk spiders add a second spider at the
 * same spot.
 */
package net.norvato.procedures;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.norvato.NorvatoMod;
import net.norvato.world.DoJockeySpawnGameRule;

public class SpiderSizeSetProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		// Each required key is checked in turn. A missing key logs a warning and returns, while a
		// key that is present with a null value returns silently, because containsKey separates
		// the two cases.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				NorvatoMod.LOGGER
						.warn("Failed to load dependency world for procedure SpiderSizeSet!");
			return;
		}
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				NorvatoMod.LOGGER
						.warn("Failed to load dependency x for procedure SpiderSizeSet!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				NorvatoMod.LOGGER
						.warn("Failed to load dependency y for procedure SpiderSizeSet!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				NorvatoMod.LOGGER
						.warn("Failed to load dependency z for procedure SpiderSizeSet!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				NorvatoMod.LOGGER
						.warn("Failed to load dependency entity for procedure SpiderSizeSet!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// Coordinates may arrive as Integer or Double. An Integer is unboxed and widened, and
		// anything else is cast to double, so another Number type such as Float would throw
		// ClassCastException.
		double x = dependencies.get("x") instanceof Integer
				? (int) dependencies.get("x")
				: (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer
				? (int) dependencies.get("y")
				: (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer
				? (int) dependencies.get("z")
				: (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		// The flag lives in the entity's persistent data, so once it is set, later joins of the
		// same entity (for example after a chunk reload) fall through without rescaling.
		if (!entity.getPersistentData().func_74767_n("Spawned")) {
			// The cave spider test comes first because CaveSpiderEntity is a subclass of
			// SpiderEntity. If the order were swapped, cave spiders would take the spider branch
			// and get the jockey and extra-spawn handling.
			if (entity instanceof CaveSpiderEntity) {
				// The flag is set before any command runs, so a command that does nothing or fails
				// does not cause a retry on the next join.
				entity.getPersistentData().func_74757_a("Spawned", true);
				// Scale the entity through Pehkui's /scale command
				{
					Entity _ent = entity;
					// A command is issued only when this check passes and a server object exists;
					// otherwise the block does nothing, but the flag is already set.
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						// Each block runs one command string that sets a single scale value. The
						// base scale of 0.25 comes first, then the hitbox, falling, motion,
						// visibility, attack, defense and drops values, in that order.
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set 0.25");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:hitbox_width 1");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:hitbox_height 1");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:falling 0.1");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:motion 0.75");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:visibility 4");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:attack 0.5");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:defense 0.25");
					}
				}
				{
					Entity _ent = entity;
					if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
						_ent.field_70170_p
								.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
										.func_197031_a().func_197033_a(4), "scale set pehkui:drops 4");
					}
				}
			} else if (entity instanceof SpiderEntity) {
				// A spider is shrunk only when this check is false; otherwise the else branch
				// handles it as a jockey.
				if (!entity.func_184207_aI()) {
					// This is the same one-time flag as in the cave spider branch, set before the
					// commands for the same reason.
					entity.getPersistentData().func_74757_a("Spawned", true);
					// Scale the entity through Pehkui's /scale command
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set 0.25");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:hitbox_width 1");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:hitbox_height 1");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:falling 0.1");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:motion 0.75");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:visibility 4");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:attack 0.5");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:defense 0.25");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.field_70170_p.field_72995_K && _ent.field_70170_p.func_73046_m() != null) {
							_ent.field_70170_p
									.func_73046_m().func_195571_aL().func_197059_a(_ent.func_195051_bN()
											.func_197031_a().func_197033_a(4), "scale set pehkui:drops 4");
						}
					}
					// Half the time, spawn an additional spider at the same position
					if (Math.random() <= 0.5) {
						// A spider is added only when the world is a ServerWorld, since the spawn
						// call below needs that type.
						if (world instanceof ServerWorld) {
							Entity entityToSpawn = new SpiderEntity(EntityType.field_200748_an, (World) world);
							// The spider is placed at the map's x, y and z with a random yaw
							// between 0 and 360 degrees and a pitch of 0.
							entityToSpawn.func_70012_b(x, y, z, world.func_201674_k().nextFloat() * 360F, 0);
							// This is true for a SpiderEntity. The call passes MOB_SUMMONED as the
							// reason and null for its last two arguments.
							if (entityToSpawn instanceof MobEntity)
								((MobEntity) entityToSpawn).func_213386_a((ServerWorld) world,
										world.func_175649_E(entityToSpawn.func_233580_cy_()), SpawnReason.MOB_SUMMONED,
										null, null);
							world.func_217376_c(entityToSpawn);
						}
					}
				} else {
					// Riding spiders (jockeys) are removed unless the gamerule allows them
					if (!world.func_72912_H().func_82574_x()
							.func_223586_b(DoJockeySpawnGameRule.gamerule)) {
						// Removal happens only when this world check is false.
						if (!entity.field_70170_p.func_201670_d())
							entity.func_70106_y();
					} else {
						// Flagging the kept jockey makes the check at the top skip it on later
						// joins, so it is not scaled.
						entity.getPersistentData().func_74757_a("Spawned", true);
					}
				}
			}
		}
	}

	/**
	 * The annotation registers this class's static handler on the Forge event bus, so every entity
	 * joining any world passes through executeProcedure.
	 */
	@Mod.EventBusSubscriber
	private static class GlobalTrigger {
		@SubscribeEvent
		public static void onEntitySpawned(EntityJoinWorldEvent event) {
			Entity entity = event.getEntity();
			// The coordinates are boxed as Double in the map, so executeProcedure takes its double
			// branch for each of them.
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			World world = event.getWorld();
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			executeProcedure(dependencies);
		}
	}
}
