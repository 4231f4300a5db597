// Host stand-in.
package net.minecraft.world.item.component;

import net.minecraft.nbt.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.storage.*;

public record TypedEntityData<IdType>(IdType type, CompoundTag tag) {
    public static <IdType> TypedEntityData<IdType> of(IdType type, CompoundTag tag) { return new TypedEntityData<>(type, tag); }
    public CompoundTag getUnsafe() { return tag; }
    public void loadInto(BlockEntity be) { be.loadWithComponents(new ValueInput(tag)); }
}
