// Host stand-in.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import org.joml.*;

public class SubmitNodeCollector {
    public record Node(String what, Matrix4f pose, int light) {
    }

    public final List<Node> nodes = new ArrayList<>();
    /**
     * Only logs a label and a copy of the pose; Minecraft's collector queues draw work.
     */
    public void submit(String what, PoseStack poseStack, int light) { nodes.add(new Node(what, new Matrix4f(poseStack.last()), light)); }
}
