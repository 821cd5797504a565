/*
 * Casts the mod's own spells through the spell registry on the shared level and checks what they
 * do: the magic circle a cast leaves, how it is drawn and when it goes, the umbral ender
 * particle's motion and life, taunt pulling hostiles, flower field's regeneration and werewolf
 * summoning. Each test puts its player at its own x, from 1000 to 5000, and filters by position or
 * owner, because entities from other tests stay in the level.
 */
package net.lantanex.warborncore.spells;

import static net.lantanex.warborncore.TestGame.LEVEL;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import de.teamlapen.vampirism.entity.factions.FactionPlayerHandler;
import de.teamlapen.werewolves.core.ModEntities;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.capabilities.magic.SummonManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.lantanex.warborncore.TestGame;
import net.lantanex.warborncore.magiccircles.entity.MagicCircleEntity;
import net.lantanex.warborncore.particle.UmbralEnderParticle;
import net.lantanex.warborncore.vampirism.entity.SummonedWerewolf;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.loading.standin.Launcher;
import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpellsAndCirclesTest {
    static Launcher.Started game;

    @BeforeAll
    static void start() {
        game = TestGame.start();
    }

    static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("warborn_spell_core", path);
    }

    /**
     * Casts from a spellbook with an empty stack in the main hand; true means the cast started.
     */
    static boolean cast(String id, int level, ServerPlayer p) {
        return SpellRegistry.getSpell(rl(id)).attemptInitiateCast(ItemStack.EMPTY, level, LEVEL, p, CastSource.SPELLBOOK, true, "mainhand");
    }

    /**
     * Adds a fresh player at height 64, z 0 and the given x.
     */
    static ServerPlayer at(double x) {
        ServerPlayer p = TestGame.player();
        p.setPos(x, 64, 0);
        return p;
    }

    /**
     * Spawns the mob into the shared level so casts and ticks can find it.
     */
    static <T extends Mob> T mob(EntityType<T> type, double x) {
        T m = type.create(LEVEL);
        m.setPos(x, 64, 0);
        LEVEL.addFreshEntity(m);
        return m;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    void castSpawnsCircleDrawnNeonGoneAfterLife() {
        ServerPlayer p = at(1000.5);
        assertTrue(cast("taunt", 1, p));
        // Filtered by x because circles from other tests' casts stay in the level.
        List<Entity> circles = LEVEL.entities.stream().filter(e -> e instanceof MagicCircleEntity && e.getX() == 1000.5).toList();
        assertEquals(1, circles.size());
        Entity circle = circles.get(0);
        assertEquals(64.01, circle.getY(), 1e-5);
        assertEquals(0, circle.getZ());
        List<RenderType> types = new ArrayList<>();
        List<Float> ys = new ArrayList<>();
        List<Integer> overlays = new ArrayList<>();
        List<Vector3f> normals = new ArrayList<>();
        // Records only each vertex's y, overlay and normal, enough to check a flat quad facing up.
        VertexConsumer vc = new VertexConsumer() {
            public VertexConsumer addVertex(float x, float y, float z) { ys.add(y); return this; }
            public VertexConsumer setColor(int r, int g, int b, int a) { return this; }
            public VertexConsumer setUv(float u, float v) { return this; }
            public VertexConsumer setLight(int l) { return this; }
            public VertexConsumer setOverlay(int o) { overlays.add(o); return this; }
            public VertexConsumer setNormal(float x, float y, float z) { normals.add(new Vector3f(x, y, z)); return this; }
        };
        EntityRenderer r = ((EntityRendererProvider) game.renderers().renderers.get(circle.getType())).create(new EntityRendererProvider.Context());
        r.render(circle, 0f, 0f, new PoseStack(), t -> { types.add(t); return vc; }, 15728880);
        ResourceLocation neon = rl("textures/entity/magic_circle/neon.png");
        // One translucent neon layer drawn as four vertices at y 0 in the pose, all with no
        // overlay and an upward normal.
        assertEquals(List.of(RenderType.entityTranslucent(neon)), types);
        assertEquals(List.of(0f, 0f, 0f, 0f), ys);
        assertEquals(Collections.nCopies(4, OverlayTexture.NO_OVERLAY), overlays);
        assertEquals(Collections.nCopies(4, new Vector3f(0, 1, 0)), normals);
        assertNotNull(ClassLoader.getSystemResource("assets/warborn_spell_core/" + neon.getPath()));
        // After LIFETIME - 1 level ticks the circle remains; the next tick removes it and the
        // level drops it from its list.
        for (int i = 1; i < MagicCircleEntity.LIFETIME; i++) LEVEL.tick();
        assertFalse(circle.isRemoved());
        LEVEL.tick();
        assertTrue(circle.isRemoved());
        assertFalse(LEVEL.entities.contains(circle));
    }

    @SuppressWarnings("unchecked")
    @Test
    void umbralEnderParticleMovesFadesExpires() {
        SimpleParticleType type = (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.get(rl("umbral_ender"));
        // Made through the provider registered for the type, on a fresh client level, with x speed
        // 0.1.
        Particle pt = ((ParticleProvider<SimpleParticleType>) game.particles().providers.get(type))
                .createParticle(type, new ClientLevel(), 0, 0, 0, 0.1, 0, 0);
        assertInstanceOf(UmbralEnderParticle.class, pt);
        assertTrue(pt.rCol < 0.1f && pt.gCol < 0.1f && pt.bCol < 0.1f);
        float size = pt.quadSize;
        pt.tick();
        // One tick moves it about its 0.1 x speed away from 0.
        assertEquals(0.1, pt.x, 0.011);
        assertTrue(pt.alpha < 1 && pt.quadSize < size);
        int ticks = 1;
        // Capped at 100 ticks so a particle that never dies fails the range check instead of
        // looping forever; it must die between tick 11 and 17.
        while (pt.isAlive() && ticks < 100) { pt.tick(); ticks++; }
        assertTrue(ticks > 10 && ticks <= 17, "expired after " + ticks);
    }

    @Test
    void tauntDrawsHostilesInRadius() {
        ServerPlayer p = at(2000);
        ServerPlayer other = at(2000);
        // near is 5 blocks away and already targets the other player; far is 10 blocks away.
        Mob near = mob(EntityType.CREEPER, 2005), far = mob(EntityType.CREEPER, 2010);
        near.setTarget(other);
        assertTrue(cast("taunt", 1, p));
        assertEquals(280, p.getEffect(WarbornEffects.TAUNT_EFFECT).getDuration());
        // The effect acts on the holder's tick: level 1 pulls the mob 5 blocks away but not the
        // one at 10.
        p.tick();
        assertSame(p, near.getTarget());
        assertNull(far.getTarget());
        // With amplifier 1 the next tick also pulls the mob 10 blocks away.
        p.addEffect(new MobEffectInstance(WarbornEffects.TAUNT_EFFECT, 100, 1));
        p.tick();
        assertSame(p, far.getTarget());
    }

    @Test
    void tauntSparesTheHoldersSummons() {
        ServerPlayer p = at(5000);
        assertTrue(cast("summon_werewolves", 1, p));
        // Summons only appear after the player's magic data has ticked, so it is ticked 30 times
        // first.
        for (int i = 0; i < 30; i++) MagicData.getPlayerMagicData(p).tick();
        Mob hostile = mob(EntityType.CREEPER, 5004);
        assertTrue(cast("taunt", 1, p));
        p.tick();
        assertSame(p, hostile.getTarget());
        assertEquals(2, wolves(p).size());
        // Taunt pulls the hostile but must not turn the holder's two werewolves against the
        // holder.
        for (SummonedWerewolf w : wolves(p)) assertNotSame(p, w.getTarget());
    }

    @Test
    void flowerFieldRegeneratesCasterAndAlliesOnly() {
        ServerPlayer p = at(4000);
        FactionPlayerHandler.join(p, "werewolves:werewolf", 1);
        LivingEntity ally = mob(ModEntities.WEREWOLF_SURVIVALIST.get(), 4003), farAlly = mob(ModEntities.WEREWOLF_SURVIVALIST.get(), 4009),
                enemy = mob(EntityType.CREEPER, 4002);
        // At level 3 the caster and the ally 3 blocks away get regeneration II for 220 ticks; the
        // ally 9 blocks away and the creeper get nothing.
        assertTrue(cast("flower_field", 3, p));
        for (LivingEntity e : List.of(p, ally)) {
            MobEffectInstance regen = e.getEffect(MobEffects.REGENERATION);
            assertEquals(220, regen.getDuration());
            assertEquals(1, regen.getAmplifier());
        }
        assertFalse(enemy.hasEffect(MobEffects.REGENERATION));
        assertFalse(farAlly.hasEffect(MobEffects.REGENERATION));
    }

    static List<SummonedWerewolf> wolves(ServerPlayer p) {
        // Matched by owner, so each test sees only its own player's summons.
        return LEVEL.entities.stream().filter(e -> e instanceof SummonedWerewolf && SummonManager.getOwner(e) == p).map(e -> (SummonedWerewolf) e).toList();
    }

    @Test
    void summonWerewolvesScaledAlliedRecastDismisses() {
        ServerPlayer p = at(3000);
        AbstractSpell spell = SpellRegistry.getSpell(rl("summon_werewolves"));
        MagicData data = MagicData.getPlayerMagicData(p);
        assertTrue(cast("summon_werewolves", 2, p));
        assertTrue(wolves(p).isEmpty());
        for (int i = 0; i < 30; i++) data.tick();
        List<SummonedWerewolf> w = wolves(p);
        assertEquals(2, w.size());
        // At level 2 each wolf has 28 health, 7 attack damage and stands within 3 blocks of the
        // caster.
        for (SummonedWerewolf x : w) {
            assertEquals(28, x.getMaxHealth());
            assertEquals(28, x.getHealth());
            assertEquals(7, x.getAttributeValue(Attributes.ATTACK_DAMAGE));
            assertTrue(x.position().distanceTo(p.position()) < 3);
            assertTrue(x.isAlliedTo(p));
        }
        assertTrue(w.get(0).isAlliedTo(w.get(1)));
        // Allied to the owner and each other, but not to another player at the same spot.
        assertFalse(w.get(0).isAlliedTo(at(3000)));
        TestGame.SERVER.runTasks();
        Mob enemy = mob(EntityType.CREEPER, 3004);
        // A mob hurt by the owner becomes the first wolf's target on the wolf's next tick.
        enemy.hurt(LEVEL.damageSources().mobAttack(p), 1);
        w.get(0).tick();
        assertSame(enemy, w.get(0).getTarget());
        // Casting again while the wolves are out removes them once the data ticks, and leaves the
        // spell on cooldown.
        assertTrue(cast("summon_werewolves", 2, p));
        for (int i = 0; i < 30; i++) data.tick();
        assertTrue(w.stream().allMatch(Entity::isRemoved));
        assertTrue(wolves(p).isEmpty());
        assertTrue(data.getPlayerCooldowns().isOnCooldown(spell));
    }
}
