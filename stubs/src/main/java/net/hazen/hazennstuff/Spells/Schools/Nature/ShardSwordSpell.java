// Stand-in for HazenNStuff's ShardSwordSpell: a silent instant nature spell.
package net.hazen.hazennstuff.Spells.Schools.Nature;

import java.util.Optional;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class ShardSwordSpell extends AbstractSpell {
    private final DefaultConfig config = new DefaultConfig().setSchoolResource(SchoolRegistry.NATURE_RESOURCE).setMaxLevel(5).setCooldownSeconds(15);

    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("hazennstuff", "shard_sword");
    }

    public DefaultConfig getDefaultConfig() {
        return config;
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public Optional<SoundEvent> getCastStartSound() {
        return Optional.empty();
    }

    @Override
    public Optional<SoundEvent> getCastFinishSound() {
        return Optional.empty();
    }
}
