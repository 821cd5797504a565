/*
 * Drives the mod's event handlers inside one shared test game that TestGame.start builds once for
 * the class. Each test either posts an event or calls ordinary game code, then asserts what the
 * handlers changed. Helpers create throwaway spells with fixed defaults, scrolls, and items and
 * attributes registered under chosen ids, so a test can aim at a handler that keys on an id. Every
 * test shares the registries and the level, which is why each item, attribute and effect id
 * registered here is used only once.
 */
package net.lantanex.warborncore;

import static net.lantanex.warborncore.TestGame.*;
import static net.minecraft.world.entity.ai.attributes.Attributes.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.util.*;
import java.util.stream.*;

import com.cyberday1.neoorigins.api.event.OriginChangedEvent;
import com.cyberday1.neoorigins.attachment.*;
import com.google.common.collect.*;
import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.affix.*;
import io.redspace.ironsspellbooks.api.config.*;
import io.redspace.ironsspellbooks.api.item.ISpellbook;
import io.redspace.ironsspellbooks.api.registry.*;
import io.redspace.ironsspellbooks.api.spells.*;
import io.redspace.ironsspellbooks.entity.spells.shield.ShieldEntity;
import io.redspace.ironsspellbooks.registries.ItemRegistry;
import it.crystalnest.prometheus.api.FireManager;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.library.ingredients.IngredientManager;
import net.lantanex.warborncore.jei.WarbornJeiPlugin;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.*;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.LootModifierManager;
import net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent;
import net.warphan.iss_magicfromtheeast.MagicFromTheEast;
import net.warphan.iss_magicfromtheeast.registries.MFTEItemRegistries;
import org.junit.jupiter.api.*;
import sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil;
import top.theillusivec4.curios.api.*;

class HandlersTest {
    @BeforeAll
    static void start() {
        TestGame.start();
    }

    static ResourceLocation rl(String id) {
        return ResourceLocation.parse(id);
    }

    /**
     * Each call builds a new anonymous instant evocation spell with max level 3 and a 5-second
     * cooldown; the config assertions below compare against these defaults.
     */
    static AbstractSpell spell(String id) {
        return new AbstractSpell() {
            public ResourceLocation getSpellResource() {
                return rl(id);
            }

            public DefaultConfig getDefaultConfig() {
                return new DefaultConfig().setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE).setMaxLevel(3).setCooldownSeconds(5);
            }

            public CastType getCastType() {
                return CastType.INSTANT;
            }
        };
    }

    static ItemStack scroll(AbstractSpell spell, int level) {
        ItemStack s = new ItemStack(ItemRegistry.SCROLL.get());
        ISpellContainer.set(s, ISpellContainer.createScrollContainer(spell, level, s));
        return s;
    }

    /**
     * Registers the item in the global item registry so handlers that look at its id can see it;
     * the given modifiers become its default attribute component.
     */
    static Item item(String id, ItemAttributeModifiers mods) {
        Item i = new Item(new Item.Properties().component(DataComponents.ATTRIBUTE_MODIFIERS, mods));
        BuiltInRegistries.ITEM.register(rl(id), i);
        return i;
    }

    static Holder<Attribute> attr(String id) {
        return BuiltInRegistries.ATTRIBUTE.register(rl(id), new RangedAttribute(id, 0, 0, 99));
    }

    static AttributeModifier mod(String id, double amount) {
        return new AttributeModifier(rl(id), amount, AttributeModifier.Operation.ADD_VALUE);
    }

    /**
     * Flattens a fresh stack's final modifiers into path=amount strings, so the set shows in any
     * order which attributes the handlers renamed or rescaled.
     */
    static Set<String> mods(String id, ItemAttributeModifiers in) {
        return new ItemStack(item(id, in)).getAttributeModifiers().modifiers().stream()
                .map(e -> e.attribute().unwrapKey().get().location().getPath() + "=" + e.modifier().amount()).collect(Collectors.toSet());
    }

    /**
     * Asks Curios for the modifiers of the item in index 0 of the named slot type on a fresh
     * player, starting from the given map.
     */
    static Multimap<Holder<Attribute>, AttributeModifier> curio(String slot, Item item, Multimap<Holder<Attribute>, AttributeModifier> in) {
        return CuriosApi.getAttributeModifiers(new SlotContext(slot, player(), 0), new ItemStack(item), in);
    }

    /**
     * Returns the posted event so a test can read what the handlers wrote into it.
     */
    static <E extends Event> E post(E e) {
        return NeoForge.EVENT_BUS.post(e);
    }

    @Test
    void lootLosesScrollsOfDisabledSpells() throws Exception {
        // The frostwave scroll is dropped from the loot, while the fireball scroll and the scroll
        // without a spell stay in their order.
        ItemStack kept = scroll(spell("irons_spellbooks:fireball"), 1), plain = new ItemStack(ItemRegistry.SCROLL.get());
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>(List.of(scroll(spell("irons_spellbooks:frostwave"), 2), kept, plain));
        assertEquals(List.of(kept, plain), LootModifierManager.load(getClass().getClassLoader()).apply(loot, new LootContext()));
    }

    DefaultConfig tweak(String id) {
        AbstractSpell s = spell(id);
        // Reads the config off the event after every handler has run.
        return post(new ModifyDefaultConfigValuesEvent(s, s.getDefaultConfig())).config;
    }

    @Test
    void spellTweaksDefaultConfig() {
        DefaultConfig off = tweak("irons_spellbooks:frostwave"), all = tweak("hazennstuff:evercomet_barrage");
        assertFalse(off.allowCrafting);
        // Frostwave only loses crafting; every other value equals the helper's defaults, with
        // multipliers of 1.0, common rarity and the spell still enabled.
        assertEquals(List.of(SchoolRegistry.EVOCATION_RESOURCE, 3, 5.0, 1.0, 1.0, SpellRarity.COMMON, true),
                List.of(off.schoolResource, off.maxLevel, off.cooldownInSeconds, off.manaMultiplier, off.powerMultiplier, off.minRarity, off.enabled));
        // Evercomet barrage is forced to one level, a 120-second cooldown, four times the mana, a
        // quarter of the power and legendary rarity.
        assertEquals(List.of(1, 120.0, 4.0, 0.25, SpellRarity.LEGENDARY, true),
                List.of(all.maxLevel, all.cooldownInSeconds, all.manaMultiplier, all.powerMultiplier, all.minRarity, all.allowCrafting));
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Standard error is captured so the warning can be checked; the finally block restores it
        // even if a handler throws, so later tests keep their output.
        System.setErr(new PrintStream(log, true));
        DefaultConfig unknown;
        try {
            unknown = tweak("irons_spellbooks:arcane_shackle");
        } finally {
            System.setErr(err);
        }
        // While the wanted school is unregistered, a message names it and the school stays
        // evocation, but the rest of the tweak (one level, mana ×2) is still applied.
        assertTrue(log.toString().contains("school 'hazentouvelib:shadow' not found"), log.toString());
        assertEquals(List.of(SchoolRegistry.EVOCATION_RESOURCE, 1, 5.0, 2.0, 1.0), List.of(unknown.schoolResource,
                unknown.maxLevel, unknown.cooldownInSeconds, unknown.manaMultiplier, unknown.powerMultiplier));
        // Once the school exists, the same event sets it, so the lookup happens on each event and
        // is not fixed after the first miss.
        SchoolRegistry.register(new SchoolType(rl("hazentouvelib:shadow")));
        assertEquals(rl("hazentouvelib:shadow"), tweak("irons_spellbooks:arcane_shackle").schoolResource);
    }

    @Test
    void spellPowerModifiersMoved() {
        // The astral and radiance attributes are registered here; nature power already exists in
        // the registry.
        Holder<Attribute> astral = attr("asterismarcanum:astral_spell_power"), radiance = attr("hazentouvelib:radiance_spell_power"),
                nature = BuiltInRegistries.ATTRIBUTE.getHolder(rl("irons_spellbooks:nature_spell_power")).orElseThrow();
        // Cosmic power must exist as the target of the astral move.
        attr("hazentouvelib:cosmic_spell_power");
        ItemAttributeModifiers in = ItemAttributeModifiers.builder().add(astral, mod("x:a", 1), EquipmentSlotGroup.ANY)
                .add(radiance, mod("x:r", 2), EquipmentSlotGroup.ANY).add(nature, mod("x:n", 3), EquipmentSlotGroup.ANY).build();
        // On any item, astral power becomes cosmic with its amount kept, while radiance and nature
        // stay as they are.
        assertEquals(Set.of("cosmic_spell_power=1.0", "radiance_spell_power=2.0", "nature_spell_power=3.0"), mods("x:wand", in));
        // On this helmet nature power is also renamed to holy, still at 3.0.
        assertEquals(Set.of("cosmic_spell_power=1.0", "radiance_spell_power=2.0", "holy_spell_power=3.0"), mods("hazennstuff:lemon_god_helmet", in));
    }

    @Test
    void dragonsteelAttackDamageScaled() {
        ItemAttributeModifiers in = ItemAttributeModifiers.builder().add(ATTACK_DAMAGE, mod("x:d", 10), EquipmentSlotGroup.MAINHAND)
                .add(MAX_HEALTH, mod("x:h", 2), EquipmentSlotGroup.MAINHAND).build();
        // Attack damage on the dragonsteel fire sword drops from 10 to 4, a factor of 0.4, and
        // health is left alone; the silver sword keeps 10.
        assertEquals(Set.of("generic.attack_damage=4.0", "generic.max_health=2.0"), mods("iceandfire:dragonsteel_fire_sword", in));
        assertEquals(Set.of("generic.attack_damage=10.0", "generic.max_health=2.0"), mods("iceandfire:silver_sword", in));
    }

    static class Book extends Item implements ISpellbook {
        Book() {
            super(new Item.Properties());
        }
    }

    @Test
    void spellbookSlotCutsAttackDamage() {
        Item book = new Book();
        // Minus 25% of the total attack damage.
        AttributeModifier nerf = new AttributeModifier(rl("warborn_spell_core:spellbook_melee_nerf"), -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
        assertEquals(ImmutableSetMultimap.of(ATTACK_DAMAGE, nerf), curio("spellbook", book, ImmutableSetMultimap.of()));
        // No nerf in another slot, nor for an item in the spellbook slot that is not an
        // ISpellbook.
        assertTrue(curio("ring", book, ImmutableSetMultimap.of()).isEmpty());
        assertTrue(curio("spellbook", ItemRegistry.SCROLL.get(), ImmutableSetMultimap.of()).isEmpty());
    }

    @Test
    void cataclysmBeltTalismanBecomesCharm() {
        Holder<Attribute> talisman = SlotAttribute.getOrCreate("talisman");
        Multimap<Holder<Attribute>, AttributeModifier> in = ImmutableSetMultimap.of(talisman, mod("x:t", 1), ATTACK_DAMAGE, mod("x:d", 2));
        // The talisman slot bonus is moved to the charm slot with the same modifier and the attack
        // damage entry passes through unchanged; a different belt comes back exactly as it went
        // in.
        assertEquals(ImmutableSetMultimap.of(SlotAttribute.getOrCreate("charm"), mod("x:t", 1), ATTACK_DAMAGE, mod("x:d", 2)),
                curio("belt", item("cataclysm:belt_of_beginner", ItemAttributeModifiers.EMPTY), in));
        assertEquals(in, curio("belt", item("cataclysm:other_belt", ItemAttributeModifiers.EMPTY), in));
    }

    @Test
    void mageSetBonusNeverApplied() {
        // The blocked effect is registered here; Soulburn is the effect that must still apply.
        Holder<MobEffect> blocked = BuiltInRegistries.MOB_EFFECT.register(rl("hazennstuff:mage_set_bonus"), new MobEffect(MobEffectCategory.BENEFICIAL, 0)),
                other = MagicFromTheEast.SOULBURN;
        ServerPlayer p = player();
        p.addEffect(new MobEffectInstance(blocked, 100));
        p.addEffect(new MobEffectInstance(other, 100));
        // The blocked effect is refused when added, while the other one stays.
        assertFalse(p.hasEffect(blocked));
        assertTrue(p.hasEffect(other));
    }

    @Test
    void soulwardRingBlocksSoulFireDamage() {
        // Two players wear the ring, one burning with soul fire and one with ordinary fire; the
        // third burns with soul fire and wears nothing.
        ServerPlayer ring = player(), bare = player(), fire = player();
        for (ServerPlayer p : List.of(ring, fire)) CuriosApi.equip(p, "ring", new ItemStack(MFTEItemRegistries.SOULWARD_RING.get()));
        FireManager.setOnFire(ring, 5, FireManager.SOUL_FIRE_TYPE);
        FireManager.setOnFire(bare, 5, FireManager.SOUL_FIRE_TYPE);
        FireManager.setOnFire(fire, 5, rl("minecraft:fire"));
        // hurt returns false when the damage is cancelled, so both burning sources are blocked for
        // the ringed soul-fire player while generic damage still lands.
        assertFalse(ring.hurt(ring.damageSources().onFire(), 4));
        assertFalse(ring.hurt(ring.damageSources().inFire(), 4));
        assertTrue(ring.hurt(ring.damageSources().generic(), 4));
        // Without the ring, or with ordinary fire, burning damage goes through.
        assertTrue(bare.hurt(bare.damageSources().onFire(), 4));
        assertTrue(fire.hurt(fire.damageSources().onFire(), 4));
    }

    @Test
    void spellShieldCushionsFall() {
        // q is moved 50 blocks along x, out of the shield's reach; p stays where player() put it.
        ServerPlayer p = player(), q = player();
        q.setPos(50, 0, 0);
        ShieldEntity shield = new ShieldEntity(LEVEL, 100);
        shield.setPos(0, -0.5, 0);
        LEVEL.addFreshEntity(shield);
        // Both players fall eight blocks with multiplier 1.
        p.causeFallDamage(8, 1, p.damageSources().fall());
        q.causeFallDamage(8, 1, q.damageSources().fall());
        // q loses 5 health (20 to 15), while p loses only 1.5 and the shield's health drops from
        // 100 to 90.
        assertEquals(18.5f, p.getHealth(), 1e-4);
        assertEquals(90f, shield.health, 1e-4);
        assertEquals(15f, q.getHealth(), 1e-4);
    }

    @Test
    void creeperBreaksNoBlocks() {
        BlockPos block = new BlockPos(100, 0, 100);
        LEVEL.blocks.add(block);
        Creeper creeper = EntityType.CREEPER.create(LEVEL);
        creeper.setPos(100, 0, 100);
        LEVEL.addFreshEntity(creeper);
        // The creeper's explosion leaves the block in place.
        creeper.explodeCreeper();
        assertTrue(LEVEL.blocks.contains(block));
        // An explosion at the same spot caused by a player removes the block, so only creeper
        // blasts are held back.
        LEVEL.explode(player(), 100, 0, 100, 3);
        assertFalse(LEVEL.blocks.contains(block));
    }

    @Test
    void wingedAffixStrippedFromChest() {
        ResourceKey<Registry<Affix>> reg = ResourceKey.createRegistryKey(rl("apotheosis:affix"));
        Holder<Affix> winged = new Holder.Reference<>(ResourceKey.create(reg, rl("apotheosis:armor/attribute/winged")), new Affix()),
                other = new Holder.Reference<>(ResourceKey.create(reg, rl("apotheosis:armor/attribute/other")), new Affix());
        // both holds the winged affix plus another; rest holds the other alone.
        ItemAffixes both = new ItemAffixes(Map.of(winged, 1f, other, 1f)), rest = new ItemAffixes(Map.of(other, 1f));
        ItemStack chest = new ItemStack(ItemRegistry.SCROLL.get()), legs = chest.copy();
        chest.set(Apoth.Components.AFFIXES, both);
        legs.set(Apoth.Components.AFFIXES, both);
        ServerPlayer p = player();
        // Putting on affixed gear strips winged from the chest slot only.
        p.setItemSlot(EquipmentSlot.CHEST, chest);
        p.setItemSlot(EquipmentSlot.LEGS, legs);
        assertEquals(rest, chest.get(Apoth.Components.AFFIXES));
        assertEquals(both, legs.get(Apoth.Components.AFFIXES));
        // Winged is put back, and logging in strips it again.
        chest.set(Apoth.Components.AFFIXES, both);
        post(new PlayerLoggedInEvent(p));
        assertEquals(rest, chest.get(Apoth.Components.AFFIXES));
    }

    @Test
    void melodiesItemsLoadedOnce() {
        // Integer.getInteger reads the system property named by INIT_COUNT; the test wants it to
        // be exactly 1.
        assertEquals(1, Integer.getInteger(immersive_melodies.Items.INIT_COUNT));
    }

    @Test
    void sirenOriginTogglesThirst() {
        ServerPlayer p = player();
        PlayerOriginData data = p.getData(OriginAttachments.originData());
        ResourceLocation layer = rl("neoorigins:origin");
        data.setOrigin(layer, rl("warbornorigins:siren"));
        // A change on another layer leaves thirst on.
        post(new OriginChangedEvent(p, rl("neoorigins:other")));
        assertFalse(ThirstUtil.THIRST_OFF.contains(p.getUUID()));
        // The siren origin on the origin layer turns thirst off for this player's UUID.
        post(new OriginChangedEvent(p, layer));
        assertTrue(ThirstUtil.THIRST_OFF.contains(p.getUUID()));
        data.setOrigin(layer, rl("neoorigins:human"));
        // Switching to human turns thirst back on.
        post(new OriginChangedEvent(p, layer));
        assertFalse(ThirstUtil.THIRST_OFF.contains(p.getUUID()));
        data.setOrigin(layer, rl("warbornorigins:siren"));
        // Logging in as a siren applies the same rule without any origin change event.
        post(new PlayerLoggedInEvent(p));
        assertTrue(ThirstUtil.THIRST_OFF.contains(p.getUUID()));
    }

    @Test
    void disabledScrollsHiddenFromJei() {
        AbstractSpell off = spell("irons_spellbooks:frostwave"), on = spell("irons_spellbooks:fireball");
        SpellRegistry.REGISTRY.register(off.getSpellResource(), off);
        SpellRegistry.REGISTRY.register(on.getSpellResource(), on);
        IngredientManager jei = new IngredientManager();
        ItemStack kept = scroll(on, 1);
        // Three frostwave scrolls at levels 1 to 3 and one fireball scroll are added to JEI.
        jei.addIngredientsAtRuntime(VanillaTypes.ITEM_STACK, Stream.concat(IntStream.rangeClosed(1, 3).mapToObj(l -> scroll(off, l)), Stream.of(kept)).toList());
        new WarbornJeiPlugin().onRuntimeAvailable(() -> jei);
        // Once the plugin has run, only the fireball scroll is left.
        assertEquals(List.of(kept), jei.getAllIngredients(VanillaTypes.ITEM_STACK));
    }
}
