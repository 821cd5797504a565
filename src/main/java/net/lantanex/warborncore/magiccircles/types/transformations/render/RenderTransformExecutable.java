/*
 * Declares a render-time transform callback taking a pose stack, origin snapshot, circle data and
 * partial tick; one abstract method permits lambdas.
 */
package net.lantanex.warborncore.magiccircles.types.transformations.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.lantanex.warborncore.magiccircles.types.EntitySnapshot;
import net.lantanex.warborncore.magiccircles.types.magiccircle.MagicCircleData;

public interface RenderTransformExecutable {
    void execute(PoseStack poseStack, EntitySnapshot originEntity, MagicCircleData data, float partialTick);
}
