// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> {
    final ResourceLocation id;
    final Supplier<? extends T> factory;
    T value;

    DeferredHolder(ResourceLocation id, Supplier<? extends T> factory) {
        this.id = id;
        this.factory = factory;
    }

    void bind() {
        value = factory.get();
    }

    public T get() {
        if (value == null) {
            // NeoForge's DeferredHolder throws NullPointerException when unbound; this stub throws
            // IllegalStateException.
            throw new IllegalStateException(id + " is not registered yet");
        }
        return value;
    }
}
