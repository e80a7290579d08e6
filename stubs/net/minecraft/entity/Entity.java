// Stand-in for Minecraft 1.16's Entity: the members the mod calls, plus host state (passengers, removed, scales).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandSource;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	private final CompoundNBT persistentData = new CompoundNBT();
	public final List<Entity> passengers = new ArrayList<>();
	public boolean removed;
	public final Map<String, Float> scales = new TreeMap<>();
	public double x, y, z;
	public float yaw, pitch;

	/**
	 * The type argument is ignored here, while Minecraft's Entity stores it.
	 */
	public Entity(EntityType<?> type, World world) {
		field_70170_p = world;
	}

	public CompoundNBT getPersistentData() {
		return persistentData;
	}

	public boolean func_184207_aI() {
		return !passengers.isEmpty();
	}

	public CommandSource func_195051_bN() {
		return new CommandSource(this, 0, true);
	}

	public void func_70106_y() {
		removed = true;
	}

	public double func_226277_ct_() {
		return x;
	}

	public double func_226278_cu_() {
		return y;
	}

	public double func_226281_cx_() {
		return z;
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public BlockPos func_233580_cy_() {
		return new BlockPos(x, y, z);
	}
}
