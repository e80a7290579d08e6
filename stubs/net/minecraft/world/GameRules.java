// Stand-in for Minecraft 1.16's GameRules: boolean rules only.
package net.minecraft.world;

import java.util.HashMap;
import java.util.Map;

public class GameRules {
	private static final Map<String, RuleType<?>> RULES = new HashMap<>();
	private final Map<String, Boolean> values = new HashMap<>();

	public GameRules() {
		RULES.forEach((name, type) -> values.put(name, type.defaultValue));
	}

	public static <T> RuleKey<T> func_234903_a_(String name, Category category, RuleType<T> type) {
		// A repeated name replaces the earlier type here, while Minecraft's GameRules throws on a
		// duplicate registration.
		RULES.put(name, type);
		return new RuleKey<>(name, category);
	}

	public boolean func_223586_b(RuleKey<BooleanValue> key) {
		return values.get(key.name);
	}

	// Host: what "/gamerule NAME VALUE" does; an unknown name changes nothing
	public void set(String name, boolean value) {
		values.replace(name, value);
	}

	public enum Category {
		PLAYER
	}

	public static class RuleKey<T> {
		public final String name;
		public final Category category;

		RuleKey(String name, Category category) {
			this.name = name;
			this.category = category;
		}
	}

	public static class RuleType<T> {
		final boolean defaultValue;

		RuleType(boolean defaultValue) {
			this.defaultValue = defaultValue;
		}
	}

	public static class BooleanValue {
		private static RuleType<BooleanValue> func_223568_b(boolean defaultValue) {
			return new RuleType<>(defaultValue);
		}
	}
}
