// Stand-in for the host's ModelFeatureRenderer.
package net.minecraft.client.renderer.feature;

public class ModelFeatureRenderer {
    public record CrumblingOverlay() {
    }
}
