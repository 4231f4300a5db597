// Host stand-in.
package net.minecraft.server.level;

import net.minecraft.server.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.level.*;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }
    /**
     * Builds new sources on each call, where the real level keeps one instance.
     */
    public DamageSources damageSources() { return new DamageSources(); }
}
