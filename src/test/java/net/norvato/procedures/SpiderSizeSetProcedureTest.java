/*
 * Runs SpiderSizeSetProcedure through the stub host. Each test gets a fresh server world and adds
 * spiders, so the world posts EntityJoinWorldEvent to the registered GlobalTrigger. The test then
 * checks the Spawned flag, the scales map and the entity list. The last two tests call
 * executeProcedure directly with a dependency map.
 */
package net.norvato.procedures;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.layout.PatternLayout;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.CaveSpiderEntity;
import net.minecraft.entity.monster.SpiderEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.GameRules;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.norvato.NorvatoMod;
import net.norvato.world.DoJockeySpawnGameRule;

public class SpiderSizeSetProcedureTest {
	/**
	 * The entries are in key order because Entity.scales is a TreeMap, whose toString lists
	 * entries by key.
	 */
	private static final String SHRUNK = "{pehkui:attack=0.5, pehkui:base=0.25, pehkui:defense=0.25, pehkui:drops=4.0, "
			+ "pehkui:falling=0.1, pehkui:hitbox_height=1.0, pehkui:hitbox_width=1.0, pehkui:motion=0.75, pehkui:visibility=4.0}";
	private World world;

	/**
	 * Runs once, before any makeWorld: a world's GameRules copies only the rules registered by
	 * then, so reading doJockeySpawn in a world built earlier would unbox null and throw. The $
	 * name is the nested listener class's binary name, which Class.forName needs.
	 */
	@BeforeClass
	public static void loadMod() throws ClassNotFoundException {
		new NorvatoMod();
		MinecraftForge.EVENT_BUS.register(Class.forName("net.norvato.procedures.SpiderSizeSetProcedure$GlobalTrigger"));
	}

	@Before
	public void makeWorld() {
		world = new ServerWorld(new MinecraftServer());
	}

	/**
	 * Sets height 64 and zero yaw and pitch before adding, so the join event sees this position.
	 */
	private SpiderEntity add(SpiderEntity spider, double x) {
		spider.func_70012_b(x, 64, 0, 0, 0);
		world.func_217376_c(spider);
		return spider;
	}

	private SpiderEntity addSpider(double x) {
		return add(new SpiderEntity(EntityType.field_200748_an, world), x);
	}

	private SpiderEntity addJockey() {
		SpiderEntity jockey = new SpiderEntity(EntityType.field_200748_an, world);
		jockey.passengers.add(new Entity(null, world));
		return add(jockey, 0);
	}

	private static boolean flagged(Entity entity) {
		return entity.getPersistentData().func_74767_n("Spawned");
	}

	@Test
	public void loadingTheModRegistersDoJockeySpawnBeforeAnyWorld() {
		assertFalse(world.func_72912_H().func_82574_x().func_223586_b(DoJockeySpawnGameRule.gamerule));
		assertEquals("doJockeySpawn", DoJockeySpawnGameRule.gamerule.name);
		assertEquals(GameRules.Category.PLAYER, DoJockeySpawnGameRule.gamerule.category);
	}

	@Test
	public void spiderIsShrunkOnceAndFlagged() {
		SpiderEntity spider = addSpider(0);
		assertTrue(flagged(spider));
		assertEquals(SHRUNK, spider.scales.toString());

		// This spider is already flagged; empty scales and a count up by exactly one show it was
		// neither shrunk nor twinned.
		SpiderEntity reloaded = new SpiderEntity(EntityType.field_200748_an, world);
		reloaded.getPersistentData().func_74757_a("Spawned", true);
		int before = world.entities.size();
		add(reloaded, 0);
		assertTrue(reloaded.scales.isEmpty());
		assertEquals(before + 1, world.entities.size());
	}

	@Test
	public void spidersBringShrunkTwinsWhereTheyJoined() {
		List<Entity> spiders = new ArrayList<>();
		// Spiders sit at x = 0, 10, ..., 390, so a twin whose x is a multiple of 10 stands where a
		// spider joined; the test needs at least one twin among the forty.
		for (int i = 0; i < 40; i++)
			spiders.add(addSpider(10 * i));
		assertTrue(world.entities.size() > spiders.size());
		for (Entity twin : world.entities) {
			if (spiders.contains(twin))
				continue;
			assertTrue(twin instanceof SpiderEntity && flagged(twin));
			assertEquals(SHRUNK, twin.scales.toString());
			assertEquals(0, twin.x % 10, 0);
			assertEquals(64, twin.y, 0);
			assertTrue(twin.yaw >= 0 && twin.yaw < 360 && twin.pitch == 0);
		}
	}

	@Test
	public void caveSpidersAreShrunkAndNeverTwinned() {
		// All forty join at x = 0, so exactly 40 entities afterwards means none brought a twin.
		for (int i = 0; i < 40; i++) {
			CaveSpiderEntity caveSpider = new CaveSpiderEntity(EntityType.field_200748_an, world);
			add(caveSpider, 0);
			assertEquals(SHRUNK, caveSpider.scales.toString());
		}
		assertEquals(40, world.entities.size());
	}

	@Test
	public void jockeysFollowDoJockeySpawn() {
		// doJockeySpawn is still off here, so the ridden spider is removed and left unflagged.
		SpiderEntity removed = addJockey();
		assertTrue(removed.removed);
		assertFalse(flagged(removed));

		world.func_72912_H().func_82574_x().set("doJockeySpawn", true);
		SpiderEntity kept = addJockey();
		assertFalse(kept.removed);
		assertTrue(flagged(kept));
		assertTrue(removed.scales.isEmpty() && kept.scales.isEmpty());
		// The removed jockey still counts, since the stub world lists each entity after posting
		// the event; a count of 2 also shows that neither jockey was twinned.
		assertEquals(2, world.entities.size());
	}

	@Test
	public void clientWorldsOnlyFlag() {
		// With no server this is a client world, where spiders are only flagged: 20 spiders plus
		// one jockey give 21 entities, none removed or scaled.
		world = new World(null);
		for (int i = 0; i < 20; i++)
			assertTrue(flagged(addSpider(0)));
		SpiderEntity jockey = addJockey();
		assertFalse(jockey.removed);
		for (Entity entity : world.entities)
			assertTrue(entity.scales.isEmpty());
		assertEquals(21, world.entities.size());
	}

	private Map<String, Object> dependencies(Entity entity) {
		Map<String, Object> dependencies = new HashMap<>();
		dependencies.put("world", world);
		// x and z are Integers and y is a Double; the last test checks that both kinds end up as
		// twin coordinates.
		dependencies.put("x", 1);
		dependencies.put("y", 2.5);
		dependencies.put("z", 3);
		dependencies.put("entity", entity);
		return dependencies;
	}

	@Test
	public void executeProcedureWarnsOfMissingKeysOnly() {
		StringWriter log = new StringWriter();
		WriterAppender appender = WriterAppender.newBuilder().setName("test").setTarget(log)
				.setLayout(PatternLayout.newBuilder().withPattern("%p %m%n").build()).build();
		appender.start();
		// The cast to log4j-core's Logger is what allows adding the capturing appender.
		Logger logger = (Logger) NorvatoMod.LOGGER;
		logger.addAppender(appender);
		logger.setLevel(Level.WARN);
		try {
			for (String key : new String[] {"world", "x", "y", "z", "entity"}) {
				SpiderEntity spider = new SpiderEntity(EntityType.field_200748_an, world);
				Map<String, Object> dependencies = dependencies(spider);
				// A key that is present but null logs nothing, while a removed key logs one
				// warning naming it; neither call flags the spider.
				dependencies.put(key, null);
				SpiderSizeSetProcedure.executeProcedure(dependencies);
				assertEquals("", log.toString());
				dependencies.remove(key);
				SpiderSizeSetProcedure.executeProcedure(dependencies);
				assertEquals("WARN Failed to load dependency " + key + " for procedure SpiderSizeSet!\n", log.toString());
				// Clears the capture so each key's warning is compared alone.
				log.getBuffer().setLength(0);
				assertFalse(flagged(spider));
			}
		} finally {
			logger.removeAppender(appender);
		}
	}

	@Test
	public void executeProcedureTakesIntegerAndDoubleCoordinates() {
		SpiderEntity spider = new SpiderEntity(EntityType.field_200748_an, world);
		for (int i = 0; i < 40; i++) {
			// Spawned is reset each round so every call does the full work on the same spider,
			// which is never added, so world.entities holds only twins.
			spider.getPersistentData().func_74757_a("Spawned", false);
			SpiderSizeSetProcedure.executeProcedure(dependencies(spider));
		}
		assertEquals(SHRUNK, spider.scales.toString());
		assertFalse(world.entities.isEmpty());
		for (Entity twin : world.entities)
			assertTrue(twin.x == 1 && twin.y == 2.5 && twin.z == 3);
	}
}
