/*
 * Rewrites one string literal in packFinder, replacing the translation key
 * fml.modloading.brokenresources with fml.modloadingissue.brokenresources.
 */
package net.lantanex.warborncore.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;

/**
 * 把 ResourcePackLoader.packFinder 中的翻译键常量
 * "fml.modloading.brokenresources" 替换为 "fml.modloadingissue.brokenresources"。
 */
@Mixin(targets = "net.neoforged.neoforge.resource.ResourcePackLoader", remap = false)
public class ResourcePackLoaderBrokenKeyMixin {

    @ModifyConstant(
            method = "packFinder",
            remap = false,
            constant = @Constant(stringValue = "fml.modloading.brokenresources")
    )
    private static String wsc$fixBrokenResourcesKeyPrefix(String original) {
        // The original value is ignored. Every occurrence of that literal within packFinder gets
        // the same key, and other methods are untouched.
        return "fml.modloadingissue.brokenresources";
    }
}
