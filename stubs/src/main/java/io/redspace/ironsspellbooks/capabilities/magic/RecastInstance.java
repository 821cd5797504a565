// Stand-in for Iron's Spells' RecastInstance: an open recast window of a spell with its remaining recasts and cast data.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;

public class RecastInstance {
    public final String spellId;
    public final int spellLevel;
    public int remainingRecasts;
    public int ticksRemaining;
    public final CastSource castSource;
    public final ICastDataSerializable castData;

    public RecastInstance(String spellId, int spellLevel, int remainingRecasts, int ticksToLive, CastSource castSource, ICastDataSerializable castData) {
        this.spellId = spellId;
        this.spellLevel = spellLevel;
        this.remainingRecasts = remainingRecasts;
        this.ticksRemaining = ticksToLive;
        this.castSource = castSource;
        this.castData = castData;
    }
}
