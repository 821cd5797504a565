/*
 * Draws the circle on the client as one upward-facing quad two blocks across, centred on the
 * entity, with a translucent render type. The texture path is built from the configured style on
 * every render call, so changing the style swaps the texture of circles already in the world.
 */
package net.lantanex.warborncore.magiccircles.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Locale;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.lantanex.warborncore.magiccircles.config.CircleSettings;

/**
 * Draws a magic circle as one flat textured quad, with the texture of the configured style.
 */
public class MagicCircleEntityRenderer extends EntityRenderer<MagicCircleEntity> {

    /** Half the side of the quad, in blocks. */
    private static final float HALF_SIZE = 1.0f;

    public MagicCircleEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public ResourceLocation getTextureLocation(MagicCircleEntity entity) {
        // Locale.ROOT keeps the lowercasing independent of the user's locale; a style named FOO
        // maps to warborn_spell_core:textures/entity/magic_circle/foo.png.
        return ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "textures/entity/magic_circle/"
                + CircleSettings.CIRCLES_STYLE.name.toLowerCase(Locale.ROOT) + ".png");
    }

    @Override
    public void render(MagicCircleEntity entity, float entityYaw, float partialTick, PoseStack poseStack,
                       MultiBufferSource buffer, int packedLight) {
        VertexConsumer consumer = buffer.getBuffer(RenderType.entityTranslucent(getTextureLocation(entity)));
        // The pose already carries the entity's position, so the corners below are offsets from
        // it.
        PoseStack.Pose pose = poseStack.last();
        // Counter-clockwise seen from above, lying flat at the entity's height.
        vertex(consumer, pose, -HALF_SIZE, -HALF_SIZE, 0f, 0f, packedLight);
        vertex(consumer, pose, -HALF_SIZE, HALF_SIZE, 0f, 1f, packedLight);
        vertex(consumer, pose, HALF_SIZE, HALF_SIZE, 1f, 1f, packedLight);
        vertex(consumer, pose, HALF_SIZE, -HALF_SIZE, 1f, 0f, packedLight);
        super.render(entity, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * y is fixed at 0 and the normal points up, so the quad lies flat. Opaque white leaves the
     * texture's own colours and alpha unchanged. Corner (-1,-1) takes uv (0,0) and corner (1,1)
     * takes uv (1,1).
     */
    private static void vertex(VertexConsumer consumer, PoseStack.Pose pose, float x, float z, float u, float v,
                               int packedLight) {
        consumer.addVertex(pose, x, 0f, z).setColor(255, 255, 255, 255).setUv(u, v).setOverlay(OverlayTexture.NO_OVERLAY)
                .setLight(packedLight).setNormal(pose, 0f, 1f, 0f);
    }
}
