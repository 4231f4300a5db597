package com.cyrezo.block;

import com.cyrezo.CyreZoConfig;
import com.cyrezo.CyreZoMod;
import com.cyrezo.block.entity.CreatureFarmerBlockEntity;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.TypedEntityData;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.ModConfigSpec;

import org.jetbrains.annotations.Nullable;

/**
 * One farmer tier. The cooldowns passed in are the tier's defaults; the configured ones win.
 */
public class CreatureFarmerBlock extends Block implements EntityBlock {
    private final int cooldown;
    private final int bossCooldown;

    public CreatureFarmerBlock(BlockBehaviour.Properties properties, int cooldown, int bossCooldown) {
        super(properties);
        this.cooldown = cooldown;
        this.bossCooldown = bossCooldown;
    }

    public int getCooldown() {
        ModConfigSpec.IntValue tier = tierCooldown();
        return tier != null ? tier.get() : cooldown;
    }

    public int getBossCooldown() {
        ModConfigSpec.IntValue tier = tierCooldown();
        return tier != null ? (int) (tier.get() * CyreZoConfig.BOSS_MULTIPLIER.get()) : bossCooldown;
    }

    /**
     * The tier's config value is the one whose default is this block's cooldown, so a tier finds
     * its setting without knowing its own name.
     */
    private ModConfigSpec.IntValue tierCooldown() {
        for (ModConfigSpec.IntValue tier : List.of(CyreZoConfig.COPPER_COOLDOWN, CyreZoConfig.IRON_COOLDOWN, CyreZoConfig.GOLD_COOLDOWN,
                CyreZoConfig.DIAMOND_COOLDOWN, CyreZoConfig.EMERALD_COOLDOWN, CyreZoConfig.NETHERITE_COOLDOWN)) {
            if (tier.getDefault() == cooldown) return tier;
        }
        return null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new CreatureFarmerBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Loot is made on the server alone; the client only shows the synced timer.
        if (level.isClientSide()) return null;
        return (lvl, pos, st, be) -> ((CreatureFarmerBlockEntity) be).serverTick();
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof CreatureFarmerBlockEntity be
                && player instanceof ServerPlayer serverPlayer) {
            serverPlayer.openMenu(be);
        }
        return InteractionResult.SUCCESS;
    }

    /**
     * The slots always spill. The farmer itself drops only for the right tool, holding its mob in
     * the same data CaptureHandler writes, and its enchantments, so it can be moved.
     */
    @Override
    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof CreatureFarmerBlockEntity be) {
            for (ItemStack stack : be.getItems()) {
                popResource(level, pos, stack.copy());
            }
            if (player.hasCorrectToolForDrops(state)) {
                ItemStack farmer = new ItemStack(this);
                if (be.hasMob()) {
                    CompoundTag tag = be.getUpdateTag(level.registryAccess());
                    tag.putString("id", "easy_creatures:creature_farmer");
                    farmer.set(DataComponents.BLOCK_ENTITY_DATA, TypedEntityData.of(CyreZoMod.CREATURE_FARMER_BE.get(), tag));
                }
                farmer.set(DataComponents.ENCHANTMENTS, be.getStoredEnchantments());
                popResource(level, pos, farmer);
            }
        }
        return super.playerWillDestroy(level, pos, state, player);
    }
}
