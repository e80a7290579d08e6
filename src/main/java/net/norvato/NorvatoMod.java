/*
 * Constructing the mod builds its elements, including the doJockeySpawn gamerule; LOGGER carries
 * procedure warnings.
 */
package net.norvato;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.Mod;

@Mod("norvato")
public class NorvatoMod {
	public static final Logger LOGGER = LogManager.getLogger(NorvatoMod.class);
	public final NorvatoModElements elements;

	public NorvatoMod() {
		elements = new NorvatoModElements();
	}
}
