// Stand-in for the host's CameraRenderState.
package net.minecraft.client.renderer.state.level;

public class CameraRenderState {
    public boolean initialized;
}
