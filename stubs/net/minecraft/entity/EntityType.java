// Stand-in for Minecraft 1.16's EntityType: only the spider type.
package net.minecraft.entity;

import net.minecraft.entity.monster.SpiderEntity;

public class EntityType<T extends Entity> {
	public static final EntityType<SpiderEntity> field_200748_an = new EntityType<>();
}
