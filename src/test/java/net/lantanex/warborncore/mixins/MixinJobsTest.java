/*
 * Checks behaviour the mod alters in other mods and in the game, against the game started on the
 * client with every optional mod. Most tests build a small object, call the altered method and
 * compare with a fixed value. Helpers make throwaway spells with a chosen school and minimum
 * rarity, register them, and collect the particles a level recorded. Tests share TestGame's level
 * and registries, so spells and players added in one test remain for the rest.
 */
package net.lantanex.warborncore.mixins;

import static io.redspace.ironsspellbooks.api.spells.SpellRarity.*;
import static org.junit.jupiter.api.Assertions.*;

import com.benji.netherman.common.item.AzazelArmorItem;
import com.cyberday1.neoorigins.power.builtin.TameMobPower;
import com.github.L_Ender.cataclysm.items.CuriosItem.CuriosItem;
import com.google.common.collect.ImmutableListMultimap;
import com.relimer.ironsrestrictions.gui.SchoolResearchScreen;
import com.relimer.ironsrestrictions.util.ConfigurableRarity;
import com.relimer.ironsrestrictions.util.SchoolUtils;
import dev.hybridlabs.aquatic.platform.services.ForgePlatformHelper;
import io.github.mortuusars.envelope.client.gui.screen.AddressTagScreen;
import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns;
import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;
import io.redspace.ironsspellbooks.entity.spells.ender_chain.ArcaneShackleProjectile;
import io.redspace.ironsspellbooks.entity.spells.ender_chain.EnderChain;
import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;
import io.redspace.ironsspellbooks.entity.spells.shield.ShieldEntity;
import io.redspace.ironsspellbooks.network.particles.FieryExplosionParticlesPacket;
import io.redspace.ironsspellbooks.player.ClientSpellCastHelper;
import io.redspace.ironsspellbooks.registries.SoundRegistry;
import io.redspace.ironsspellbooks.spells.evocation.ShieldSpell;
import it.crystalnest.prometheus.api.FireManager;
import java.nio.file.Path;
import java.util.*;
import net.alshanex.tunes_n_tomes.spells.*;
import net.hazen.hazennstuff.Spells.Schools.Nature.ShardSwordSpell;
import net.lantanex.warborncore.TestGame;
import net.lantanex.warborncore.hybridaquatic.DeferredEventBusProxy;
import net.lantanex.warborncore.particle.UmbralShacklesParticles;
import net.lantanex.warborncore.particle.WarbornParticles;
import net.mehvahdjukaar.amendments.common.entity.MediumFireball;
import net.mehvahdjukaar.amendments.reg.ModRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.resource.ResourcePackLoader;
import net.warphan.iss_magicfromtheeast.MagicFromTheEast;
import net.warphan.iss_magicfromtheeast.events.MFTEClientEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class MixinJobsTest {
    /**
     * The shared level, so players and entities added here stay for later tests.
     */
    static final Level LEVEL = TestGame.LEVEL;

    @BeforeAll
    static void start() {
        TestGame.start();
    }

    /**
     * Anonymous instant-cast spell whose default config has the given school, minimum rarity and a
     * 0.75 second cooldown; it is only in the registry once passed to reg.
     */
    static AbstractSpell spell(String id, ResourceLocation school, SpellRarity min) {
        DefaultConfig c = new DefaultConfig().setSchoolResource(school).setMinRarity(min).setCooldownSeconds(0.75);
        return new AbstractSpell() {
            public ResourceLocation getSpellResource() { return ResourceLocation.parse(id); }
            public DefaultConfig getDefaultConfig() { return c; }
            public CastType getCastType() { return CastType.INSTANT; }
        };
    }

    /**
     * Registers under the spell's own id and returns it, so a spell can be made and registered in
     * one expression.
     */
    static AbstractSpell reg(AbstractSpell s) {
        SpellRegistry.REGISTRY.register(s.getSpellResource(), s);
        return s;
    }

    /**
     * A bare entity type, enough to build the entities under test directly with new.
     */
    static <T extends Entity> EntityType<T> type() {
        return new EntityType<>(null, 1, 1);
    }

    /**
     * Copied into a set, so counts and order of spawned particles are ignored and only which types
     * appeared is compared.
     */
    static Set<Object> particles(Level l) {
        return new HashSet<>(l.particles);
    }

    /**
     * The two particle types the shackle and chain effects are expected to emit, and nothing else.
     */
    static Set<Object> umbral() {
        return Set.of(WarbornParticles.UMBRAL_ENDER.get(), UmbralShacklesParticles.BLACK_SPARK);
    }

    @Test
    void cooldownScaledAndRounded() {
        // The config holds 0.75 seconds, 15 ticks, yet the cooldown is expected as 23, so
        // getSpellCooldown scales the tick count and rounds it to a whole number.
        assertEquals(23, spell("test:cd", SchoolRegistry.EVOCATION_RESOURCE, COMMON).getSpellCooldown());
    }

    @Test
    void schoolRemapAndDisabledCastRefused() {
        // Built with the evocation school, yet once the shadow school is registered, even after
        // buildConfig, getSchoolType reports that shadow school, so the remap is resolved when the
        // school is asked for.
        AbstractSpell s = spell("irons_spellbooks:shadow_slash", SchoolRegistry.EVOCATION_RESOURCE, COMMON);
        s.buildConfig();
        SchoolType shadow = new SchoolType(ResourceLocation.parse("hazentouvelib:shadow"));
        SchoolRegistry.register(shadow);
        assertSame(shadow, s.getSchoolType());
        assertTrue(s.attemptInitiateCast(ItemStack.EMPTY, 1, LEVEL, TestGame.player(), CastSource.SCROLL, false, "mainhand"));
        // The same cast arguments that let shadow_slash start are refused for the frostwave id, so
        // that id counts as disabled.
        AbstractSpell off = spell("irons_spellbooks:frostwave", SchoolRegistry.EVOCATION_RESOURCE, COMMON);
        assertFalse(off.attemptInitiateCast(ItemStack.EMPTY, 1, LEVEL, TestGame.player(), CastSource.SCROLL, false, "mainhand"));
    }

    @Test
    void arcaneShackleParticlesUmbral() {
        Level l = new Level(true);
        ArcaneShackleProjectile p = new ArcaneShackleProjectile(type(), l);
        p.trailParticles();
        p.impactParticles(0, 0, 0);
        // Both the trail and the impact particles must come only from the two umbral types.
        assertEquals(umbral(), particles(l));
    }

    @Test
    void azazelFlightOffAndBoostLineHidden() {
        AzazelArmorItem item = new AzazelArmorItem(new Item.Properties());
        ItemStack stack = new ItemStack(item);
        // Elytra flight is refused for the armour even with a player given.
        assertFalse(item.canElytraFly(stack, TestGame.player()));
        List<Component> tip = new ArrayList<>();
        item.appendHoverText(stack, Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
        // Exactly four tooltip lines are expected, and the boost line must not be one of them.
        assertEquals(4, tip.size());
        assertFalse(tip.contains(Component.translatable("tooltip.netherman.azazel_armor.boost")));
    }

    @Test
    void cataclysmCurioAttributeLines() {
        // Worked example: the flat +2 attack damage gives plus.0 with 2 in blue, and the -0.15
        // multiplied-base health gives take.1 with 15, its size as a percent, in red, in multimap
        // order.
        CuriosItem item = new CuriosItem(new Item.Properties(), slot -> ImmutableListMultimap.of(
                Attributes.ATTACK_DAMAGE, new AttributeModifier(ResourceLocation.parse("t:a"), 2, AttributeModifier.Operation.ADD_VALUE),
                Attributes.MAX_HEALTH, new AttributeModifier(ResourceLocation.parse("t:b"), -0.15, AttributeModifier.Operation.ADD_MULTIPLIED_BASE)));
        List<Component> tip = new ArrayList<>();
        item.appendHoverText(new ItemStack(item), Item.TooltipContext.EMPTY, tip, TooltipFlag.NORMAL);
        assertEquals(List.of(
                Component.translatable("attribute.modifier.plus.0", "2", Component.translatable("attribute.name.generic.attack_damage")).withStyle(ChatFormatting.BLUE),
                Component.translatable("attribute.modifier.take.1", "15", Component.translatable("attribute.name.generic.max_health")).withStyle(ChatFormatting.RED)), tip);
    }

    @Test
    void clamorNoteRarityCappedAtUncommon() {
        // getMaxRarity returns a rarity's numeric value, here uncommon's.
        assertEquals(UNCOMMON.getValue(), new ClamorNoteSpell().getMaxRarity());
    }

    @Test
    void fieryExplosionUsesAmendmentsParticles() {
        Level l = new ClientLevel();
        // The particles land in the client player's level, so a player is put in place for the
        // call and cleared right after so later tests see none.
        Minecraft.getInstance().player = new Player(l, "Client");
        ClientSpellCastHelper.handleClientboundFieryExplosion(Vec3.ZERO, 2f);
        Minecraft.getInstance().player = null;
        assertTrue(l.particles.contains(ModRegistry.FIREBALL_EMITTER_PARTICLE.get()));
        // Strength 2 must give the amendments emitter particle plus exactly 36 flames.
        assertEquals(36, Collections.frequency(l.particles, ParticleTypes.FLAME));
    }

    @Test
    void enderChainParticlesUmbral() {
        Level l = new Level(false);
        EnderChain c = new EnderChain(type(), l);
        // Covers both the particles drawn around the chain and those from breaking it.
        c.chainParticlesAround(c);
        c.breakChain();
        assertEquals(umbral(), particles(l));
    }

    @Test
    void editBoxScissorOnlyOnEnvelopeScreen() {
        EditBox box = new EditBox(0, 0, 10, 10);
        GuiGraphics g = new GuiGraphics();
        // Outside the envelope screen the widget records no scissor calls.
        box.renderWidget(g, 0, 0, 0);
        assertTrue(g.calls.isEmpty());
        // With the address tag screen open the drawing is wrapped in a scissor over the box's own
        // 0,0,10,10 bounds; the screen is reset afterwards so later tests start with none.
        Minecraft.getInstance().screen = new AddressTagScreen();
        box.renderWidget(g, 0, 0, 0);
        Minecraft.getInstance().screen = null;
        assertEquals(List.of("enableScissor 0,0,10,10", "disableScissor"), g.calls);
    }

    @Test
    void hybridAquaticBusDeferredWithoutModList() {
        ModList list = ModList.get();
        // With no mod list the lookup must still return the proxy; finally restores the list
        // because other tests read it.
        ModList.set(null);
        try {
            assertSame(DeferredEventBusProxy.INSTANCE, ForgePlatformHelper.getEventBus());
        } finally {
            ModList.set(list);
        }
    }

    @Test
    void emptySchoolsLeftOutOfLoop() {
        // A freshly registered wind school with no spells must be left out of the loop, while the
        // holy school stays in.
        SchoolRegistry.register(new SchoolType(ResourceLocation.parse("wind_spellbooks:wind")));
        List<String> ids = SchoolUtils.getLoopSchools().stream().map(h -> h.key().location().toString()).toList();
        assertFalse(ids.contains("wind_spellbooks:wind"));
        assertTrue(ids.contains("irons_spellbooks:holy"));
    }

    @Test
    void invisibleVictimHiddenInDeathMessage() {
        ServerPlayer victim = TestGame.player(), killer = new ServerPlayer(TestGame.LEVEL, "Alex");
        victim.setInvisible(true);
        CombatTracker t = new CombatTracker(victim);
        t.recordDamage(LEVEL.damageSources().mobAttack(killer), 1);
        Object[] args = ((TranslatableContents) t.getDeathMessage().getContents()).getArgs();
        assertEquals(Component.literal("Someone").withStyle(ChatFormatting.OBFUSCATED), args[0]);
        assertEquals(Component.literal("Alex"), args[1]);
    }

    @Test
    void magicFireballAmendmentsTrail() {
        Level l = new ClientLevel();
        MagicFireball f = new MagicFireball(type(), l);
        // Moving one block along x for one tick must emit exactly two amendments trail particles
        // and nothing else.
        f.setDeltaMovement(new Vec3(1, 0, 0));
        f.tick();
        Object trail = ModRegistry.FIREBALL_TRAIL_PARTICLE.get();
        assertEquals(List.of(trail, trail), l.particles);
    }

    @Test
    void mediumFireballHitSendsExplosionPacket() {
        MediumFireball f = new MediumFireball(type(), LEVEL);
        // A hit at the origin must send the explosion packet 0.15 above it with strength 1; only
        // the last sent packet is checked.
        f.onHit(new HitResult(Vec3.ZERO));
        assertEquals(new PacketDistributor.Sent(f, new FieryExplosionParticlesPacket(new Vec3(0, 0.15, 0), 1f)),
                PacketDistributor.SENT.get(PacketDistributor.SENT.size() - 1));
    }

    @Test
    void piercingSoloRadius8Damage4() {
        PiercingSoloSpell s = new PiercingSoloSpell();
        // At level 5 with no caster the radius is 8 and the damage 4.
        assertEquals(8.0, s.getRadius(5, null));
        assertEquals(4f, s.getDamage(5, null));
    }

    @Test
    void brokenResourcesKeyFixed() {
        List<Component> issues = new ArrayList<>();
        // A missing pack folder must raise an issue whose text is the brokenresources key itself.
        ResourcePackLoader.packFinder(Map.of("gone", Path.of("/nonexistent/gone")), issues);
        assertEquals("fml.modloadingissue.brokenresources", issues.get(0).getString());
    }

    @Test
    void rhapsodyLasts600Ticks() {
        // Duration is 600 ticks at level 1, with no caster given.
        assertEquals(600, new RhapsodySpell().getDuration(1, null));
    }

    @Test
    void researchScreenListsEveryEnabledSpellOfSchool() {
        // A legendary nature spell is listed even though the screen is opened at common, while the
        // evocation spell is not, so only the school filters the list.
        AbstractSpell epic = reg(spell("test:nature_legendary", SchoolRegistry.NATURE_RESOURCE, LEGENDARY));
        AbstractSpell other = reg(spell("test:evocation_common", SchoolRegistry.EVOCATION_RESOURCE, COMMON));
        List<AbstractSpell> listed = new SchoolResearchScreen(Component.literal("r"), InteractionHand.MAIN_HAND,
                SchoolRegistry.NATURE.get(), ConfigurableRarity.COMMON).learnableSpells;
        assertTrue(listed.contains(epic));
        assertFalse(listed.contains(other));
    }

    @Test
    void shardSwordBloodSounds() {
        ShardSwordSpell s = new ShardSwordSpell();
        // Both sounds come wrapped in Optional and must be the blood cast and blood explosion
        // sounds.
        assertEquals(Optional.of(SoundRegistry.BLOOD_CAST.get()), s.getCastStartSound());
        assertEquals(Optional.of(SoundRegistry.BLOOD_EXPLOSION.get()), s.getCastFinishSound());
    }

    @Test
    void shieldCooldownCutByLevelSeconds() {
        ServerPlayer p = TestGame.player();
        new ShieldSpell().castSpell(LEVEL, 3, p, CastSource.SPELLBOOK, true);
        // Worked example: level 3 takes 60 ticks, three seconds at 20 ticks each, off the 1050
        // tick cooldown.
        assertEquals(1050 - 60, MagicData.getPlayerMagicData(p).getPlayerCooldowns().getSpellCooldowns()
                .get("irons_spellbooks:shield").getCooldownRemaining());
    }

    @Test
    void shieldCooldownRules() {
        ShieldSpell shield = new ShieldSpell();
        String id = shield.getSpellId();
        ServerPlayer p = TestGame.player();
        MagicData md = MagicData.getPlayerMagicData(p);
        PlayerCooldowns cds = md.getPlayerCooldowns();
        // Starts at 200 ticks; a cancelled level 3 cast, a level -1 cast and a different spell
        // object with the shield id must all leave it unchanged.
        cds.addCooldown(id, 200);
        shield.onServerCastComplete(LEVEL, 3, p, md, true);
        shield.onServerCastComplete(LEVEL, -1, p, md, false);
        spell(id, SchoolRegistry.EVOCATION_RESOURCE, COMMON).onServerCastComplete(LEVEL, 3, p, md, false);
        assertEquals(200, cds.getSpellCooldowns().get(id).getCooldownRemaining());
        // A completed level 10 cast removes the cooldown entry entirely.
        shield.onServerCastComplete(LEVEL, 10, p, md, false);
        assertFalse(cds.getSpellCooldowns().containsKey(id));
        // With no entry left, a level 1 completion must not add one back.
        shield.onServerCastComplete(LEVEL, 1, p, md, false);
        assertFalse(cds.getSpellCooldowns().containsKey(id));
    }

    /**
     * Casts from a player at 0,64,0 with the given look, sneak and vertical motion into a fresh
     * level, and expects the shield to be the only entity spawned there.
     */
    static ShieldEntity castShield(boolean sneak, float xRot, float yRot, double dy, int level) {
        Level l = new Level(false);
        ServerPlayer p = TestGame.player();
        p.setPos(0, 64, 0);
        p.setRot(yRot, xRot);
        p.setShiftKeyDown(sneak);
        p.setDeltaMovement(new Vec3(0, dy, 0));
        new ShieldSpell().onCast(l, level, p, CastSource.SPELLBOOK, MagicData.getPlayerMagicData(p));
        assertEquals(1, l.entities.size());
        return (ShieldEntity) l.entities.get(0);
    }

    static void assertAt(Entity e, double x, double y, double z) {
        assertEquals(x, e.getX(), 1e-4);
        assertEquals(y, e.getY(), 1e-4);
        assertEquals(z, e.getZ(), 1e-4);
    }

    @Test
    void sneakingCastLaysShieldFlatAtFeet() {
        ShieldEntity s = castShield(true, 0, 0, 0, 1);
        // Sneaking while looking level lays the shield flat one block below the feet and half a
        // block along positive z.
        assertAt(s, 0, 63, 0.5);
        assertEquals(-90, s.getXRot());
    }

    @Test
    void shieldPlacementBranches() {
        // Not sneaking, yaw 90 and rising: the shield stands upright 1.7 blocks along negative x
        // at height 64 + 1.53 - 1 = 64.53, with 25 health at level 3.
        ShieldEntity v = castShield(false, 0, 90, 0.5, 3);
        assertAt(v, -1.7, 64 + 1.8 * 0.85 - 1.0, 0);
        assertEquals(0, v.getXRot());
        assertEquals(90, v.getYRot());
        assertEquals(25, v.health);
        // Sneaking, looking straight down and falling: flat shield centred below at 62.5, with 15
        // health at level 1.
        ShieldEntity h = castShield(true, 90, 0, -0.5, 1);
        assertAt(h, 0, 62.5, 0);
        assertEquals(-90, h.getXRot());
        assertEquals(15, h.health);
    }

    @Test
    void modArmourRefusedByTrimRecipes() {
        Item template = new Item(new Item.Properties()), addition = new Item(new Item.Properties());
        Item mod = new ArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties()), plain = new ArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties());
        BuiltInRegistries.ITEM.register(ResourceLocation.parse("irons_spellbooks:wizard_chestplate"), mod);
        BuiltInRegistries.ITEM.register(ResourceLocation.parse("test:plain_chestplate"), plain);
        // Both chestplates fit the base ingredient, so refusing the one registered under
        // irons_spellbooks rests on its id, not on the ingredient.
        SmithingTrimRecipe r = new SmithingTrimRecipe(Ingredient.of(template), Ingredient.of(mod, plain), Ingredient.of(addition));
        assertFalse(r.matches(new SmithingRecipeInput(new ItemStack(template), new ItemStack(mod), new ItemStack(addition)), LEVEL));
        assertTrue(r.matches(new SmithingRecipeInput(new ItemStack(template), new ItemStack(plain), new ItemStack(addition)), LEVEL));
    }

    @Test
    void soulFireShowsSoulHeart() {
        Player p = new Player(new ClientLevel(), "Client");
        // The soul fire type alone gives the soul heart; a plain player shows normal until the
        // soulburn effect is added.
        p.setFireType(FireManager.SOUL_FIRE_TYPE);
        assertEquals("soul", MFTEClientEvent.effectChangeHeartType(p));
        Player burning = new Player(new ClientLevel(), "Client");
        assertEquals("normal", MFTEClientEvent.effectChangeHeartType(burning));
        burning.addEffect(new MobEffectInstance(MagicFromTheEast.SOULBURN, 100));
        assertEquals("soul", MFTEClientEvent.effectChangeHeartType(burning));
    }

    @Test
    void nullSpellSlotsFilledWithEmpty() {
        SpellContainer c = new SpellContainer(3);
        // Only slot 1 is filled; slots 0 and 2 must come back as empty spell data at their own
        // index.
        c.addSpellAtIndex(new ShieldSpell(), 1, 1, false);
        SpellSlot[] slots = c.getAllSpells();
        assertEquals(SpellSlot.of(SpellData.EMPTY, 0), slots[0]);
        assertEquals(SpellSlot.of(SpellData.EMPTY, 2), slots[2]);
    }

    @Test
    void rarityWeightsRebuiltOverRarityRange() {
        // Uncommon must start at level 3 once the weights are built over the spell's own rarity
        // range.
        assertEquals(3, new ClamorNoteSpell().getMinLevelForRarity(UNCOMMON));
    }

    @Test
    void rarityWeightIndexClamp() {
        // Rarities outside the range clamp to level 5: legendary lies above the uncommon cap, and
        // epic does too for a copy whose minimum is raised to rare.
        assertEquals(5, new ClamorNoteSpell().getMinLevelForRarity(LEGENDARY));
        DefaultConfig rare = new ClamorNoteSpell().getDefaultConfig().copy().setMinRarity(RARE);
        // The subclass only swaps in the edited config, so the rest of the spell stays the same.
        ClamorNoteSpell empty = new ClamorNoteSpell() {
            public DefaultConfig getDefaultConfig() { return rare; }
        };
        assertEquals(5, empty.getMinLevelForRarity(EPIC));
    }

    @Test
    void disabledSpellsNotEnabled() {
        // black_hole is registered like any other spell yet must be missing from the enabled list,
        // while the test id stays.
        AbstractSpell off = reg(spell("irons_spellbooks:black_hole", SchoolRegistry.EVOCATION_RESOURCE, COMMON));
        AbstractSpell on = reg(spell("test:kept", SchoolRegistry.EVOCATION_RESOURCE, COMMON));
        List<AbstractSpell> enabled = SpellRegistry.getEnabledSpells();
        assertFalse(enabled.contains(off));
        assertTrue(enabled.contains(on));
    }

    @Test
    void tamedMobNamedAfterOwner() {
        Creeper c = EntityType.CREEPER.create(LEVEL);
        // Taming names the mob after its owner plus the creeper's translation key and makes the
        // name visible.
        TameMobPower.applyTame(TestGame.player(), c, 100, 1f);
        assertEquals("Steve's entity.minecraft.creeper", c.getCustomName().getString());
        assertTrue(c.isCustomNameVisible());
    }
}
