// Stand-in for Minecraft 1.16's MobEntity.
package net.minecraft.entity;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class MobEntity extends Entity {
	public MobEntity(EntityType<?> type, World world) {
		super(type, world);
	}

	/**
	 * Just returns spawnData; Minecraft's also randomizes attributes.
	 */
	public ILivingEntityData func_213386_a(ServerWorld world, DifficultyInstance difficulty, SpawnReason reason,
			ILivingEntityData spawnData, CompoundNBT dataTag) {
		return spawnData;
	}
}
