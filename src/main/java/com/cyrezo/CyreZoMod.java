/*
 * The mod's entry point. It declares one deferred register per registry type and holds each
 * registered object as a static supplier. Each of the six farmer tiers gets a block from
 * registerFarmer, with a base and a boss cooldown, and an item from registerFarmerItem, which
 * looks up the block of the same name. All six blocks share one block entity type and one menu
 * type. Suppliers resolve lazily, so cross-references such as the block entity's block set or the
 * creative tab's item list are only read once the registry events fire. The constructor attaches
 * the registers to the mod bus, subscribes the event handlers and registers the config.
 */
package com.cyrezo;

import com.cyrezo.block.CreatureFarmerBlock;
import com.cyrezo.block.entity.CreatureFarmerBlockEntity;
import com.cyrezo.gui.CreatureFarmerMenu;
import com.cyrezo.item.BlockOfXpItem;
import com.cyrezo.item.CreatureFarmerItem;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod("easy_creatures")
public class CyreZoMod {
    public static final String MOD_ID = "easy_creatures";

    // Deferred Registries
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, MOD_ID);
    /**
     * A register holds no live objects until the constructor attaches it to the mod event bus.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, MOD_ID);
    public static final DeferredRegister<MenuType<?>> MENUS = DeferredRegister.create(Registries.MENU, MOD_ID);
    public static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZERS = DeferredRegister.create(Registries.RECIPE_SERIALIZER, MOD_ID);
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, MOD_ID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MOD_ID);

    // Block of XP item
    public static final Supplier<BlockOfXpItem> BLOCK_OF_XP = ITEMS.register("block_of_xp",
        () -> new BlockOfXpItem(new Item.Properties().stacksTo(64).setId(ResourceKey.create(Registries.ITEM, id("block_of_xp")))));

    // Recipe serializer
    public static final Supplier<RecipeSerializer<UpgradeRecipe>> UPGRADE_RECIPE_SERIALIZER =
        RECIPE_SERIALIZERS.register("upgrade", () -> new RecipeSerializer<>(UpgradeRecipe.CODEC, UpgradeRecipe.STREAM_CODEC));

    // Sound for creature capture
    public static final Supplier<SoundEvent> CREATURE_CAPTURE_SOUND = SOUND_EVENTS.register("creature_capture",
        () -> SoundEvent.createVariableRangeEvent(Identifier.fromNamespaceAndPath(MOD_ID, "creature_capture")));

    // Registered blocks
    // Tier 1 - Copper: base cooldown
    public static final Supplier<CreatureFarmerBlock> COPPER_FARMER = registerFarmer("creature_farmer", 4800, 9600);
    /**
     * Its name must equal the block's name, because registerFarmerItem finds the block by that
     * path.
     */
    public static final Supplier<BlockItem> COPPER_FARMER_ITEM = registerFarmerItem("creature_farmer");

    // Tier 2 - Iron: 87.5% cooldown
    public static final Supplier<CreatureFarmerBlock> IRON_FARMER = registerFarmer("iron_creature_farmer", 4200, 8400);
    /**
     * Iron's cooldowns 4200/8400 are 87.5% of copper's 4800/9600; each later tier drops another
     * 12.5% of copper's value.
     */
    public static final Supplier<BlockItem> IRON_FARMER_ITEM = registerFarmerItem("iron_creature_farmer");

    // Tier 3 - Gold: 75% cooldown
    public static final Supplier<CreatureFarmerBlock> GOLD_FARMER = registerFarmer("gold_creature_farmer", 3600, 7200);
    public static final Supplier<BlockItem> GOLD_FARMER_ITEM = registerFarmerItem("gold_creature_farmer");

    // Tier 4 - Diamond: 62.5% cooldown
    public static final Supplier<CreatureFarmerBlock> DIAMOND_FARMER = registerFarmer("diamond_creature_farmer", 3000, 6000);
    public static final Supplier<BlockItem> DIAMOND_FARMER_ITEM = registerFarmerItem("diamond_creature_farmer");

    // Tier 5 - Emerald: 50% cooldown
    public static final Supplier<CreatureFarmerBlock> EMERALD_FARMER = registerFarmer("emerald_creature_farmer", 2400, 4800);
    public static final Supplier<BlockItem> EMERALD_FARMER_ITEM = registerFarmerItem("emerald_creature_farmer");

    // Tier 6 - Netherite: 37.5% cooldown
    public static final Supplier<CreatureFarmerBlock> NETHERITE_FARMER = registerFarmer("netherite_creature_farmer", 1800, 3600);
    /**
     * Netherite's 1800 is 37.5% of copper's 4800.
     */
    public static final Supplier<BlockItem> NETHERITE_FARMER_ITEM = registerFarmerItem("netherite_creature_farmer");

    // Single block entity type that all tiers use
    public static final Supplier<BlockEntityType<CreatureFarmerBlockEntity>> CREATURE_FARMER_BE =
        BLOCK_ENTITIES.register("creature_farmer", () -> {
            // Only blocks in this set may hold the shared block entity, so a new tier must be
            // added here as well.
            Set<Block> blocks = new HashSet<>();
            blocks.add(COPPER_FARMER.get());
            blocks.add(IRON_FARMER.get());
            blocks.add(GOLD_FARMER.get());
            blocks.add(DIAMOND_FARMER.get());
            blocks.add(EMERALD_FARMER.get());
            blocks.add(NETHERITE_FARMER.get());
            // CreatureFarmerBlockEntity::new serves as the factory whenever any of these blocks
            // creates its block entity.
            return new BlockEntityType<>(CreatureFarmerBlockEntity::new, blocks);
        });

    // Menu - shared across all tiers
    public static final Supplier<MenuType<CreatureFarmerMenu>> CREATURE_FARMER_MENU =
        MENUS.register("creature_farmer", () -> IMenuTypeExtension.create(
            (windowId, inv, data) -> new CreatureFarmerMenu(windowId, inv)));

    // Creative mode tab
    public static final Supplier<CreativeModeTab> TAB = CREATIVE_TABS.register("tab", () ->
            CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.easy_creatures"))
                    .icon(() -> COPPER_FARMER_ITEM.get().getDefaultInstance())
                    .displayItems((params, output) -> {
                        // Items appear in the tab in this order: the six tiers from copper up,
                        // then the Block of XP.
                        output.accept(COPPER_FARMER_ITEM.get());
                        output.accept(IRON_FARMER_ITEM.get());
                        output.accept(GOLD_FARMER_ITEM.get());
                        output.accept(DIAMOND_FARMER_ITEM.get());
                        output.accept(EMERALD_FARMER_ITEM.get());
                        output.accept(NETHERITE_FARMER_ITEM.get());
                        output.accept(BLOCK_OF_XP.get());
                    })
                    .build());

    public CyreZoMod(IEventBus modEventBus) {
        // Each register has to be attached here; an unattached one never creates its entries, and
        // any get() on them fails.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
        BLOCK_ENTITIES.register(modEventBus);
        MENUS.register(modEventBus);
        RECIPE_SERIALIZERS.register(modEventBus);
        SOUND_EVENTS.register(modEventBus);
        CREATIVE_TABS.register(modEventBus);

        // Registering a class subscribes its static @SubscribeEvent methods, here on the game
        // event bus, where player interactions are posted.
        NeoForge.EVENT_BUS.register(CaptureHandler.class);
        // ClientRegistration goes on the mod bus, where its registration events are posted.
        modEventBus.register(ClientRegistration.class);

        // orElseThrow fails startup at once if this mod's own container cannot be found.
        ModContainer container = ModList.get().getModContainerById(MOD_ID).orElseThrow();
        // COMMON type, so the values in CyreZoConfig are loaded under that config kind.
        container.registerConfig(ModConfig.Type.COMMON, CyreZoConfig.SPEC);
    }

    /**
     * name is both the registry path and the block id given to setId. strength 2.0 sets hardness
     * and resistance. noOcclusion keeps neighbouring faces rendered. requiresCorrectToolForDrops
     * means the block drops nothing without a suitable tool. The block keeps cooldown and
     * bossCooldown.
     */
    private static Supplier<CreatureFarmerBlock> registerFarmer(String name, int cooldown, int bossCooldown) {
        return BLOCKS.register(name, () -> new CreatureFarmerBlock(
            BlockBehaviour.Properties.of()
                .strength(2.0f)
                .noOcclusion()
                .requiresCorrectToolForDrops()
                .setId(ResourceKey.create(Registries.BLOCK, id(name))),
            cooldown, bossCooldown));
    }

    /**
     * The lookup runs inside the supplier, at item registration time, and takes the first BLOCKS
     * entry whose path equals name. If there is no such entry, findFirst().get() throws.
     * stacksTo(1) keeps one farmer per stack, and enchantable(1) gives an enchantment value of 1.
     */
    private static Supplier<BlockItem> registerFarmerItem(String name) {
        return ITEMS.register(name,
            () -> new CreatureFarmerItem(
                BLOCKS.getEntries().stream().filter(e -> e.getId().getPath().equals(name)).findFirst().get().get(),
                new Item.Properties().stacksTo(1).enchantable(1)
                    .setId(ResourceKey.create(Registries.ITEM, id(name)))));
    }

    /**
     * Builds an id in the easy_creatures namespace, such as easy_creatures:creature_farmer.
     */
    public static Identifier id(String name) {
        return Identifier.fromNamespaceAndPath(MOD_ID, name);
    }
}
