// Stand-in for Minecraft 1.16's CaveSpiderEntity.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * Empty; Minecraft's version poisons.
 */
public class CaveSpiderEntity extends SpiderEntity {
	public CaveSpiderEntity(EntityType<?> type, World world) {
		super(type, world);
	}
}
