// Stand-in for NeoForge's DeferredHolder: a key whose value is looked up once its registry holds it.
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;

    public DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public boolean isBound() {
        Registry<?> reg = Registry.ROOT.get(key.registry());
        return reg != null && reg.containsKey(key.location());
    }

    @SuppressWarnings("unchecked")
    public R value() {
        if (!isBound()) throw new IllegalStateException("Registry object not present: " + key);
        return (R) Registry.ROOT.get(key.registry()).get(key.location());
    }

    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }

    public Optional<ResourceKey<R>> unwrapKey() {
        return Optional.of(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Holder<?> h && h.unwrapKey().equals(unwrapKey());
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
