// Stand-in for Mojang's VertexConsumer: receives the vertices a renderer draws.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Vector3f;

public interface VertexConsumer {
    VertexConsumer addVertex(float x, float y, float z);

    VertexConsumer setColor(int r, int g, int b, int a);

    VertexConsumer setUv(float u, float v);

    VertexConsumer setLight(int light);

    VertexConsumer setOverlay(int overlay);

    VertexConsumer setNormal(float x, float y, float z);

    default VertexConsumer setNormal(PoseStack.Pose pose, float x, float y, float z) {
        // Uses the position matrix's normal matrix; Minecraft's Pose stores a separate one.
        Vector3f n = pose.pose().normal(new Matrix3f()).transform(x, y, z, new Vector3f()).normalize();
        return setNormal(n.x, n.y, n.z);
    }

    default VertexConsumer addVertex(PoseStack.Pose pose, float x, float y, float z) {
        Vector3f v = pose.pose().transformPosition(x, y, z, new Vector3f());
        return addVertex(v.x, v.y, v.z);
    }
}
