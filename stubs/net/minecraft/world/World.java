// Stand-in for Minecraft 1.16's World: a client world when it has no server; it keeps its entities.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.storage.IWorldInfo;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World implements IWorld {
	public final boolean field_72995_K;
	private final MinecraftServer server;
	private final Random random = new Random();
	private final GameRules gameRules = new GameRules();
	public final List<Entity> entities = new ArrayList<>();

	public World(MinecraftServer server) {
		this.server = server;
		field_72995_K = server == null;
	}

	public boolean func_201670_d() {
		return field_72995_K;
	}

	public MinecraftServer func_73046_m() {
		return server;
	}

	public Random func_201674_k() {
		return random;
	}

	public DifficultyInstance func_175649_E(BlockPos pos) {
		return new DifficultyInstance();
	}

	public boolean func_217376_c(Entity entity) {
		// Listeners cannot stop the add here, while Forge's worlds skip a canceled join.
		MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
		return entities.add(entity);
	}

	public IWorldInfo func_72912_H() {
		return () -> gameRules;
	}
}
