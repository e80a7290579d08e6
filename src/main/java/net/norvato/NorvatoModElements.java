/*
 * Building the holder constructs the doJockeySpawn gamerule element and passes itself in.
 * ModElement is a base class that keeps that holder and a sort id, and Tag is a marker kept at
 * runtime.
 */
package net.norvato;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.norvato.world.DoJockeySpawnGameRule;

public class NorvatoModElements {
	public NorvatoModElements() {
		new DoJockeySpawnGameRule(this);
	}

	public static class ModElement {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final NorvatoModElements elements;
		protected final int sortid;

		public ModElement(NorvatoModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}
	}
}
