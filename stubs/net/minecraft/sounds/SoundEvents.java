// Host stand-in.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public final class SoundEvents {
    public static final SoundEvent FOX_TELEPORT = SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace("entity.fox.teleport"));
}
