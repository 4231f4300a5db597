// NeoForge stand-in.
package net.neoforged.neoforge.capabilities;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;

public class BlockCapability<T, C> {
    public interface IBlockCapabilityProvider<T, C> {
        T getCapability(Level level, BlockPos pos, BlockState state, C context);
    }

    private final Map<Block, IBlockCapabilityProvider<T, C>> providers = new HashMap<>();
    /**
     * Registers straight on the capability; NeoForge takes providers through
     * RegisterCapabilitiesEvent.
     */
    public void registerBlock(IBlockCapabilityProvider<T, C> provider, Block block) { providers.put(block, provider); }

    public T getCapability(Level level, BlockPos pos, C context) {
        BlockState state = level.getBlockState(pos);
        IBlockCapabilityProvider<T, C> provider = state == null ? null : providers.get(state.getBlock());
        return provider == null ? null : provider.getCapability(level, pos, state, context);
    }
}
