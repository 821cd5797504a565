// Stand-in for NeoForge's AttachmentType: a kind of data attached to a holder, with its default value.
package net.neoforged.neoforge.attachment;

import java.util.function.Function;
import java.util.function.Supplier;

public class AttachmentType<T> {
    private final Function<IAttachmentHolder, T> defaultValue;

    private AttachmentType(Function<IAttachmentHolder, T> defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T create(IAttachmentHolder holder) {
        return defaultValue.apply(holder);
    }

    public static <T> Builder<T> builder(Supplier<T> defaultValue) {
        return new Builder<>(holder -> defaultValue.get());
    }

    public static <T> Builder<T> builder(Function<IAttachmentHolder, T> defaultValue) {
        return new Builder<>(defaultValue);
    }

    /**
     * Unlike NeoForge's builder, this one has no serialize or copyOnDeath options; build() keeps
     * only the default.
     */
    public static class Builder<T> {
        private final Function<IAttachmentHolder, T> defaultValue;

        private Builder(Function<IAttachmentHolder, T> defaultValue) {
            this.defaultValue = defaultValue;
        }

        public AttachmentType<T> build() {
            return new AttachmentType<>(defaultValue);
        }
    }
}
