// Stand-in for the host's ServerLevel.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    public DamageSources damageSources() { return new DamageSources(); }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        Level client = Minecraft.getInstance().level;
        BlockEntity be = getBlockEntity(pos);
        if (client == null || be == null) return;
        if (client.getBlockState(pos) != newState) client.setBlock(pos, newState);

        if (be.getUpdatePacket() instanceof ClientboundBlockEntityDataPacket packet) {
            client.getBlockEntity(pos).loadWithComponents(new ValueInput(packet.tag()));
        }
    }
}
