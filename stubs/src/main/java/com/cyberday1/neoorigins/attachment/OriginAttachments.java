// Stand-in for NeoOrigins' OriginAttachments: the player attachment holding the origin data.
package com.cyberday1.neoorigins.attachment;

import net.neoforged.neoforge.attachment.AttachmentType;

public final class OriginAttachments {
    private static final AttachmentType<PlayerOriginData> ORIGIN_DATA = AttachmentType.builder(() -> new PlayerOriginData()).build();

    public static AttachmentType<PlayerOriginData> originData() {
        return ORIGIN_DATA;
    }
}
