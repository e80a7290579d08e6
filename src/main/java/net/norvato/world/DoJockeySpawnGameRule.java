/*
 * Registers a boolean game rule named doJockeySpawn in the PLAYER category with a default of
 * false, which the spider procedure reads to decide whether jockey spiders stay in the world.
 */
package net.norvato.world;

import java.lang.reflect.Method;

import net.minecraft.world.GameRules;
import net.minecraftforge.fml.common.ObfuscationReflectionHelper;
import net.norvato.NorvatoModElements;

@NorvatoModElements.ModElement.Tag
public class DoJockeySpawnGameRule extends NorvatoModElements.ModElement {

	/**
	 * The rule key is built once during class initialization from the rule type that create(false)
	 * returns.
	 */
	public static final GameRules.RuleKey<GameRules.BooleanValue> gamerule = GameRules.func_234903_a_("doJockeySpawn", GameRules.Category.PLAYER, create(false));

	public DoJockeySpawnGameRule(NorvatoModElements instance) {
		super(instance, 2);
	}

	// The boolean rule type factory is not public, so it is invoked via reflection
	public static GameRules.RuleType<GameRules.BooleanValue> create(boolean defaultValue) {
		try {
			Method createGameruleMethod = ObfuscationReflectionHelper.findMethod(GameRules.BooleanValue.class, "func_223568_b",
					new Class[] {boolean.class});
			createGameruleMethod.setAccessible(true);
			return (GameRules.RuleType<GameRules.BooleanValue>) createGameruleMethod.invoke(null, defaultValue);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

}
