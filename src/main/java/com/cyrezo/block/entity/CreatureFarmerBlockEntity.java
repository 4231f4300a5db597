/*
 * A block entity that holds one captured mob as an id string and turns it into a timed loot
 * generator with five output slots. captureMob records the id and boss flag and removes the live
 * entity. serverTick counts ticks up to the cooldown, then calls generateLoot, which rolls the
 * mob's entity loot table with a temporary entity and shapes the result with stored enchantments,
 * custom lists, cooking and an XP block every fifth roll. Between rolls, pushItemsDown moves
 * single items into the block below, and every slot can be extracted from any face but nothing can
 * be inserted. The mob, timer, enchantments, owner and items are saved, while clients receive only
 * the mob id, boss flag and timer.
 */
package com.cyrezo.block.entity;

import com.cyrezo.ApotheosisCompat;
import com.cyrezo.CyreZoConfig;
import com.cyrezo.CyreZoMod;
import com.cyrezo.block.CreatureFarmerBlock;
import com.cyrezo.gui.CreatureFarmerMenu;

import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.HopperBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

import org.jetbrains.annotations.Nullable;

public class CreatureFarmerBlockEntity extends BlockEntity implements MenuProvider, WorldlyContainer {
    /**
     * Sizes the inventory, the slot loops and the list rebuilt in loadAdditional; SLOTS has to
     * list exactly the indices 0 to SLOT_COUNT-1 to match it.
     */
    private static final int SLOT_COUNT = 5;
    private static final int PUSH_INTERVAL = 8; // Push items every 8 ticks
    /**
     * The same array is returned for every face, so automation on any side sees all five slots.
     */
    private static final int[] SLOTS = {0, 1, 2, 3, 4};

    /**
     * Consulted only when the stored enchantments include Fire Aspect; any item with no entry
     * passes through unchanged.
     */
    private static final Map<Item, Item> COOKING_MAP = new HashMap<>();

    /**
     * These keys are skipped when the dummy sword is enchanted, so they stay stored but never take
     * part in the loot roll.
     */
    private static final Set<ResourceKey<Enchantment>> BANNED_ENCHANTMENTS = Set.of(
        Enchantments.UNBREAKING,
        Enchantments.MENDING,
        Enchantments.KNOCKBACK,
        Enchantments.SWEEPING_EDGE,
        Enchantments.VANISHING_CURSE,
        Enchantments.BINDING_CURSE
    );

    /**
     * Keyed by the full mob id string; when a key matches, its stacks replace the whole rolled
     * list, and they are copied each cycle so these shared templates are never changed.
     */
    private static final Map<String, List<ItemStack>> CUSTOM_LOOT = new HashMap<>();

    static {
        COOKING_MAP.put(Items.BEEF, Items.COOKED_BEEF);
        COOKING_MAP.put(Items.PORKCHOP, Items.COOKED_PORKCHOP);
        COOKING_MAP.put(Items.CHICKEN, Items.COOKED_CHICKEN);
        COOKING_MAP.put(Items.MUTTON, Items.COOKED_MUTTON);
        COOKING_MAP.put(Items.RABBIT, Items.COOKED_RABBIT);
        COOKING_MAP.put(Items.COD, Items.COOKED_COD);
        COOKING_MAP.put(Items.SALMON, Items.COOKED_SALMON);

        CUSTOM_LOOT.put("minecraft:bee", List.of(
            new ItemStack(Items.HONEYCOMB),
            new ItemStack(Items.HONEY_BOTTLE)
        ));
        CUSTOM_LOOT.put("minecraft:snow_golem", List.of(
            new ItemStack(Items.SNOWBALL, 3)
        ));
        CUSTOM_LOOT.put("minecraft:iron_golem", List.of(
            new ItemStack(Items.IRON_INGOT, 3),
            new ItemStack(Items.POPPY)
        ));
    }

    private NonNullList<ItemStack> items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
    /**
     * The empty string means no mob is held; hasMob and captureMob both rely on it.
     */
    private String mobId = "";
    /**
     * Set at capture from the configured boss list and used only to pick the longer cooldown.
     */
    private boolean isBoss = false;
    /**
     * Ticks since the last roll, reset to 0 each time loot is generated and saved so progress
     * survives reloads.
     */
    private long timer = 0;
    /**
     * Counts rolls for the XP block reward and goes back to 0 once the fifth roll pays out.
     */
    private int lootCycleCount = 0;
    /**
     * May hold any enchantments, not only Looting; they reach the loot roll through a sword on a
     * dummy attacker.
     */
    private ItemEnchantments storedEnchantments = ItemEnchantments.EMPTY;
    /**
     * Null until an owner is set; used to find the owner online for Apotheosis gear.
     */
    private UUID ownerUUID = null;

    public CreatureFarmerBlockEntity(BlockPos pos, BlockState state) {
        super(CyreZoMod.CREATURE_FARMER_BE.get(), pos, state);
    }

    // ---- Getters ----

    public boolean hasMob() { return !mobId.isEmpty(); }
    public String getMobId() { return mobId; }
    public long getTimer() { return timer; }

    /**
     * The block supplies both cooldowns; if the state is not a CreatureFarmerBlock, the fallback
     * is 9600 ticks for a boss and 4800 otherwise.
     */
    public int getCooldown() {
        if (getBlockState().getBlock() instanceof CreatureFarmerBlock farmerBlock) {
            return isBoss ? farmerBlock.getBossCooldown() : farmerBlock.getCooldown();
        }
        return isBoss ? 9600 : 4800;
    }

    public ItemEnchantments getStoredEnchantments() { return storedEnchantments; }

    public void setStoredEnchantments(ItemEnchantments enchantments) {
        this.storedEnchantments = enchantments;
        setChanged();
    }

    /**
     * Gives 0 with no level or without Looting; ItemEnchantments is keyed by registry holders, so
     * the key has to be resolved through the level's registry first.
     */
    public int getLootingLevel() {
        Registry<Enchantment> enchantRegistry =
            level != null ? level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT) : null;
        if (enchantRegistry == null) return 0;
        return storedEnchantments.getLevel(enchantRegistry.getOrThrow(Enchantments.LOOTING));
    }

    /**
     * The parameter shadows the field, so this.level is the world; it does nothing before a level
     * is attached, and other stored enchantments are kept because the mutable copy starts from the
     * current set.
     */
    public void setLootingLevel(int level) {
        if (this.level == null) return;
        Registry<Enchantment> enchantRegistry =
            this.level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        Holder.Reference<Enchantment> lootingHolder = enchantRegistry.getOrThrow(Enchantments.LOOTING);
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(storedEnchantments);
        mutable.set(lootingHolder, level);
        storedEnchantments = mutable.toImmutable();
        setChanged();
    }

    /**
     * Returns the live list, so callers that change it bypass setChanged.
     */
    public NonNullList<ItemStack> getItems() { return items; }

    public void setOwner(UUID uuid) { this.ownerUUID = uuid; setChanged(); }
    public UUID getOwnerUUID() { return ownerUUID; }

    // ---- Capture & Ticking ----

    public boolean captureMob(Mob mob) {
        // A second capture is refused until the held id is empty again.
        if (hasMob()) return false;

        // The namespace:path string form is what the config lists, CUSTOM_LOOT keys and the saved
        // MobId all use.
        String id = EntityType.getKey(mob.getType()).toString();

        // Check blacklist
        if (CyreZoConfig.BLACKLISTED_MOBS.get().contains(id)) return false;

        this.mobId = id;
        this.isBoss = CyreZoConfig.BOSS_MOBS.get().contains(id);
        this.timer = 0;

        // Reached only after the blacklist check passes, so a rejected mob stays in the world.
        mob.discard(); // Remove entity from world

        setChanged();
        // Clients need the new mob id for display, so the update is sent right away.
        syncToClient();
        return true;
    }

    /**
     * Order matters here: on the tick the timer reaches the cooldown (say 4800), loot rolls and
     * the timer resets to 0, and because 0 is a multiple of both 8 and 20 the same tick also
     * pushes an item and syncs again.
     */
    public void serverTick() {
        if (!hasMob()) return;
        if (!(level instanceof ServerLevel serverLevel)) return;

        timer++;

        if (timer >= getCooldown()) {
            generateLoot(serverLevel);
            timer = 0;
            syncToClient();
        }

        // Push items out periodically
        if (timer % PUSH_INTERVAL == 0) {
            pushItemsDown();
        }

        // Sync timer to client for GUI display
        if (timer % 20 == 0) {
            syncToClient();
        }

        // Marks the entity dirty on every ticking tick so the advancing timer is saved.
        setChanged();
    }

    // ---- Loot Generation ----

    private void generateLoot(ServerLevel serverLevel) {
        // Builds the entity loot table path from the mob id, e.g. "minecraft:zombie" becomes
        // "minecraft:entities/zombie".
        Identifier mobIdentifier = Identifier.parse(mobId);
        Identifier lootId = Identifier.fromNamespaceAndPath(
            mobIdentifier.getNamespace(), "entities/" + mobIdentifier.getPath());
        ResourceKey<LootTable> lootTableKey = ResourceKey.create(Registries.LOOT_TABLE, lootId);
        LootTable lootTable = serverLevel.getServer().reloadableRegistries().getLootTable(lootTableKey);

        EntityType<?> entityType = EntityType.byString(mobId).orElse(null);
        // An id that no longer resolves to a type yields no loot, though serverTick still resets
        // the timer.
        if (entityType == null) return;

        // This entity is never added to the level; it only supplies loot context and gear and is
        // discarded after the roll.
        Entity fakeEntity = entityType.create(serverLevel, EntitySpawnReason.LOAD);
        if (fakeEntity == null) return;

        fakeEntity.setSilent(true);
        fakeEntity.setNoGravity(true);
        fakeEntity.setPos(Vec3.atCenterOf(getBlockPos()));

        // The slime is pinned to size 1 before the roll so its loot context reads that size.
        if (fakeEntity instanceof Slime slime) {
            slime.setSize(1, false);
        }

        // True for any Monster, not only armored ones; it gates both the Apotheosis gear and the
        // copying of equipment into the drops.
        boolean isHostileWithArmor = fakeEntity instanceof Monster;
        if (isHostileWithArmor && fakeEntity instanceof Mob fakeMob) {
            // Apoth integration: apply affix gear on Gold+ tier
            if (isGoldTierOrAbove() && CyreZoConfig.ENABLE_APOTHEOSIS.get() && ApotheosisCompat.isLoaded()) {
                int chance = CyreZoConfig.APOTHEOSIS_CHANCE.get();
                // All of tier, config, mod presence, this roll and an online owner must hold; with
                // a chance of 25, values 0 to 24 out of 0 to 99 pass, so about one roll in four.
                if (serverLevel.getRandom().nextInt(100) < chance) {
                    ServerPlayer ownerPlayer = null;
                    if (ownerUUID != null) {
                        ownerPlayer = serverLevel.getServer().getPlayerList().getPlayer(ownerUUID);
                    }
                    if (ownerPlayer != null) {
                        ApotheosisCompat.applyAffixGear(fakeMob, ownerPlayer);
                    }
                }
            }
        }

        // The first online player stands in as the killer so player-kill loot conditions can pass;
        // with nobody online, a generic damage source is used and no player parameters are set.
        Player fakePlayer = null;
        List<ServerPlayer> playerList = serverLevel.getServer().getPlayerList().getPlayers();
        if (!playerList.isEmpty()) {
            fakePlayer = playerList.getFirst();
        }

        LootParams.Builder builder = new LootParams.Builder(serverLevel)
                .withParameter(LootContextParams.THIS_ENTITY, fakeEntity)
                .withParameter(LootContextParams.ORIGIN, Vec3.atCenterOf(getBlockPos()))
                .withParameter(LootContextParams.DAMAGE_SOURCE, fakePlayer != null
                    ? serverLevel.damageSources().playerAttack(fakePlayer)
                    : serverLevel.damageSources().generic());

        if (fakePlayer != null) {
            builder.withParameter(LootContextParams.LAST_DAMAGE_PLAYER, fakePlayer);
            builder.withParameter(LootContextParams.ATTACKING_ENTITY, fakePlayer);
        }

        // Apply stored enchantments to a dummy weapon
        if (!storedEnchantments.isEmpty()) {
            Entity attacker = EntityType.ZOMBIE.create(serverLevel, EntitySpawnReason.LOAD);
            if (attacker instanceof Mob attackerMob) {
                ItemStack sword = new ItemStack(Items.IRON_SWORD);
                Registry<Enchantment> enchantRegistry =
                    serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);

                for (Object2IntMap.Entry<Holder<Enchantment>> entry : storedEnchantments.entrySet()) {
                    Holder<Enchantment> holder = entry.getKey();
                    int lvl = entry.getIntValue();
                    // Each stored enchantment keeps its level on the sword unless its key is in
                    // BANNED_ENCHANTMENTS.
                    if (!isBannedEnchantment(holder, enchantRegistry)) {
                        sword.enchant(holder, lvl);
                    }
                }

                attackerMob.setItemSlot(EquipmentSlot.MAINHAND, sword);
                attackerMob.setSilent(true);
                builder.withParameter(LootContextParams.ATTACKING_ENTITY, attackerMob);
            }
        }

        // The ENTITY parameter set needs THIS_ENTITY, ORIGIN and DAMAGE_SOURCE, all of which are
        // set above on every path.
        LootParams params = builder.create(LootContextParamSets.ENTITY);
        ObjectArrayList<ItemStack> randomItems = lootTable.getRandomItems(params);

        // Drop equipped armor/gear
        if (fakeEntity instanceof Mob fakeMob && isHostileWithArmor) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                ItemStack equipped = fakeMob.getItemBySlot(slot);
                if (!equipped.isEmpty()) {
                    randomItems.add(equipped.copy());
                }
            }
        }

        fakeEntity.discard();

        // Custom loot overrides
        if (mobId.equals("minecraft:wither")) {
            randomItems.add(new ItemStack(Items.NETHER_STAR));
        }
        if (CUSTOM_LOOT.containsKey(mobId)) {
            // Clearing also discards the copied equipment and the table roll, so only the custom
            // list is kept.
            randomItems.clear();
            for (ItemStack custom : CUSTOM_LOOT.get(mobId)) {
                randomItems.add(custom.copy());
            }
        }

        // Fire Aspect auto-cooking
        if (hasFireAspect(serverLevel)) {
            // Runs after the overrides, so custom stacks are cooked too; a cooked result is a new
            // stack that keeps only the count.
            randomItems.replaceAll(stack -> tryCookItem(serverLevel, stack));
        }

        // Block of XP
        lootCycleCount++;
        if (CyreZoConfig.XP_BLOCKS_ENABLED.get() && lootCycleCount >= 5) {
            lootCycleCount = 0;
            randomItems.add(new ItemStack(CyreZoMod.BLOCK_OF_XP.get()));
        }

        // Insert into internal inventory slots
        for (ItemStack drop : randomItems) {
            if (drop.isEmpty()) continue;

            // Fill the first empty slot or merge into matching stacks, in slot order
            for (int i = 0; i < SLOT_COUNT; i++) {
                ItemStack existing = items.get(i);
                if (existing.isEmpty()) {
                    // A copy is stored so the slot never shares a stack with the loot list.
                    items.set(i, drop.copy());
                    drop = ItemStack.EMPTY;
                    break;
                }
                if (ItemStack.isSameItemSameComponents(existing, drop) &&
                    existing.getCount() < existing.getMaxStackSize()) {
                    int space = existing.getMaxStackSize() - existing.getCount();
                    int toAdd = Math.min(space, drop.getCount());
                    existing.grow(toAdd);
                    drop.shrink(toAdd);
                    if (drop.isEmpty()) break;
                }
            }
        }
    }

    /**
     * Matches the holder against each banned key; the registry argument is not consulted.
     */
    private boolean isBannedEnchantment(Holder<Enchantment> holder, HolderLookup.RegistryLookup<Enchantment> registry) {
        for (ResourceKey<Enchantment> banned : BANNED_ENCHANTMENTS) {
            if (holder.is(banned)) return true;
        }
        return false;
    }

    private boolean hasFireAspect(ServerLevel serverLevel) {
        Registry<Enchantment> enchantRegistry =
            serverLevel.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // Any Fire Aspect level of 1 or more turns on cooking.
        return storedEnchantments.getLevel(enchantRegistry.getOrThrow(Enchantments.FIRE_ASPECT)) > 0;
    }

    /**
     * The tier is read from the block's base cooldown: e.g. with a gold cooldown of 2400, a block
     * with a cooldown of 1200 or 2400 counts as gold or above, and 3600 does not.
     */
    private boolean isGoldTierOrAbove() {
        if (getBlockState().getBlock() instanceof CreatureFarmerBlock farmerBlock) {
            return farmerBlock.getCooldown() <= CyreZoConfig.GOLD_COOLDOWN.get();
        }
        return false;
    }

    private ItemStack tryCookItem(ServerLevel serverLevel, ItemStack input) {
        if (input.isEmpty()) return input;
        // Unmapped items come back as the same stack instance.
        Item cooked = COOKING_MAP.get(input.getItem());
        if (cooked != null) {
            return new ItemStack(cooked, input.getCount());
        }
        return input;
    }

    // ---- Push Items Down ----

    private void pushItemsDown() {
        if (level == null) return;
        BlockPos below = worldPosition.below();

        // Try NeoForge capability-based push first
        ResourceHandler<ItemResource> handler = level.getCapability(Capabilities.Item.BLOCK, below, Direction.UP);
        // When a capability handler exists, the Container fallback is skipped even if nothing
        // could be inserted.
        if (handler != null) {
            for (int i = 0; i < SLOT_COUNT; i++) {
                ItemStack stack = items.get(i);
                if (stack.isEmpty()) continue;

                ItemResource resource = ItemResource.of(stack);
                // The insert only takes effect on commit; when nothing fits, the transaction
                // closes uncommitted and the loop tries the next slot.
                try (Transaction transaction = Transaction.openRoot()) {
                    int inserted = handler.insert(resource, 1, transaction);
                    if (inserted > 0) {
                        transaction.commit();
                        // The local stack is shrunk only after the commit, so the two sides stay
                        // in step.
                        stack.shrink(1);
                        if (stack.isEmpty()) {
                            items.set(i, ItemStack.EMPTY);
                        }
                        break; // push one item per interval
                    }
                }
            }
            return;
        }

        // Fallback: use HopperBlockEntity.addItem for vanilla containers
        BlockEntity belowBe = level.getBlockEntity(below);
        if (belowBe instanceof Container target) {
            for (int i = 0; i < SLOT_COUNT; i++) {
                ItemStack stack = items.get(i);
                if (stack.isEmpty()) continue;

                ItemStack single = stack.copyWithCount(1);
                // Only a one-item copy is offered; a non-empty remainder means the target took
                // nothing, so the slot is left untouched and the next slot is tried.
                ItemStack remainder = HopperBlockEntity.addItem(this, target, single, Direction.UP);
                if (remainder.isEmpty()) {
                    stack.shrink(1);
                    if (stack.isEmpty()) {
                        items.set(i, ItemStack.EMPTY);
                    }
                    break; // push one item per interval
                }
            }
        }
    }

    // ---- Client Sync ----

    private void syncToClient() {
        // Calls on the client side are ignored, since only the server sends updates.
        if (level != null && !level.isClientSide()) {
            // UPDATE_ALL notifies neighbours and also sends the block entity update to clients.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    // ---- NBT ----

    @Override
    protected void saveAdditional(ValueOutput output) {
        super.saveAdditional(output);
        output.putString("MobId", mobId);
        output.putBoolean("IsBoss", isBoss);
        output.putLong("Timer", timer);
        output.putInt("LootCycleCount", lootCycleCount);
        // Stored as a string that loadAdditional parses back; the key is left out when there is no
        // owner.
        if (ownerUUID != null) {
            output.putString("OwnerUUID", ownerUUID.toString());
        }

        // Left out when empty, so loadAdditional keeps its default; if encoding fails, nothing is
        // written for this field either.
        if (!storedEnchantments.isEmpty()) {
            // Enchantments are saved as an SNBT string with the codec output under "levels".
            // loadAdditional parses the same shape. Ids are written through the level's registries.
            Tag enchTag = ItemEnchantments.CODEC.encodeStart(level != null
                ? level.registryAccess().createSerializationContext(NbtOps.INSTANCE) : NbtOps.INSTANCE,
                storedEnchantments).result().orElse(null);
            if (enchTag != null) {
                CompoundTag wrapper = new CompoundTag();
                wrapper.put("levels", enchTag);
                output.putString("StoredEnchantments", wrapper.toString());
            }
        }

        // With false, the item list is skipped when every slot is empty.
        ContainerHelper.saveAllItems(output, items, false);
    }

    @Override
    protected void loadAdditional(ValueInput input) {
        super.loadAdditional(input);
        this.mobId = input.getStringOr("MobId", "");
        this.isBoss = input.getBooleanOr("IsBoss", false);
        this.timer = input.getLongOr("Timer", 0);
        this.lootCycleCount = input.getIntOr("LootCycleCount", 0);

        // A missing key leaves ownerUUID as it was, and a malformed string sets it to null.
        String uuidStr = input.getStringOr("OwnerUUID", "");
        if (!uuidStr.isEmpty()) {
            try {
                this.ownerUUID = UUID.fromString(uuidStr);
            } catch (Exception e) {
                this.ownerUUID = null;
            }
        }

        String enchStr = input.getStringOr("StoredEnchantments", "");
        if (!enchStr.isEmpty()) {
            try {
                // Any parse or decode failure is swallowed and leaves storedEnchantments
                // unchanged.
                CompoundTag wrapper = TagParser.parseCompoundFully(enchStr);
                Tag levelsTag = wrapper.get("levels");
                if (levelsTag != null) {
                    ItemEnchantments.CODEC.parse(input.lookup().createSerializationContext(NbtOps.INSTANCE), levelsTag)
                        .result()
                        .ifPresent(e -> this.storedEnchantments = e);
                }
            } catch (Exception ignored) {}
        }

        // Backward compat: old saves with LootingLevel int but no enchantments keep it as Looting.
        int legacyLooting = input.getIntOr("LootingLevel", 0);
        // An older integer Looting level is converted only when no enchantments were loaded, and
        // the timer restarts at 0 when that happens.
        if (legacyLooting > 0 && this.storedEnchantments.isEmpty()) {
            ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
            mutable.set(input.lookup().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(Enchantments.LOOTING),
                legacyLooting);
            this.storedEnchantments = mutable.toImmutable();
            this.timer = 0;
        }

        // A fresh list makes any slot missing from the save come back empty instead of keeping old
        // contents.
        this.items = NonNullList.withSize(SLOT_COUNT, ItemStack.EMPTY);
        ContainerHelper.loadAllItems(input, items);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet is built from getUpdateTag, so clients receive only those three fields.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Items, enchantments, owner and loot count are left out, so client-side copies only see
        // the mob and timer.
        CompoundTag tag = new CompoundTag();
        tag.putString("MobId", mobId);
        tag.putBoolean("IsBoss", isBoss);
        tag.putLong("Timer", timer);
        return tag;
    }

    // ---- MenuProvider ----

    @Override
    public Component getDisplayName() {
        return Component.translatable("container.easy_creatures.creature_farmer");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInv, Player player) {
        // The menu is given this container directly, so it shows and edits the live slots.
        return new CreatureFarmerMenu(containerId, playerInv, this);
    }

    // ---- WorldlyContainer ----

    @Override
    public int[] getSlotsForFace(Direction direction) { return SLOTS; }

    @Override
    public boolean canPlaceItemThroughFace(int slot, ItemStack stack, @Nullable Direction direction) {
        // This only blocks outside automation, since generateLoot writes into items directly.
        return false; // inventory is output-only
    }

    @Override
    public boolean canTakeItemThroughFace(int slot, ItemStack stack, Direction direction) {
        // Any slot can be pulled from any face, which lets hoppers and pipes drain the output.
        return true;
    }

    // ---- Container ----

    @Override
    public int getContainerSize() { return SLOT_COUNT; }

    @Override
    public boolean isEmpty() {
        // True only when all five slots are empty.
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        return ContainerHelper.removeItem(items, slot, amount);
    }

    @Override
    public ItemStack removeItemNoUpdate(int slot) {
        return ContainerHelper.takeItem(items, slot);
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Replaces the slot outright and marks the entity for saving.
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public boolean stillValid(Player player) {
        // Uses the standard block entity reach check for open menus.
        return Container.stillValidBlockEntity(this, player);
    }

    /**
     * NonNullList clear refills every slot with EMPTY, so the list keeps its five entries.
     */
    @Override
    public void clearContent() { items.clear(); }
}
