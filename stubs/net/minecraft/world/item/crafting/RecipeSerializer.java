// Host stand-in.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.*;

import net.minecraft.network.*;
import net.minecraft.network.codec.*;

public record RecipeSerializer<T>(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
}
