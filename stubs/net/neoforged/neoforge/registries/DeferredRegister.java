// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final String namespace;
    final List<DeferredHolder<T, ?>> holders = new ArrayList<>();

    DeferredRegister(String namespace) {
        this.namespace = namespace;
    }

    /**
     * Ignores the registry; NeoForge registers into it.
     */
    public static <T> DeferredRegister<T> create(Registries<T> registry, String namespace) {
        return new DeferredRegister<>(namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<I> factory) {
        return add(new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory));
    }

    <H extends DeferredHolder<T, ?>> H add(H holder) {
        holders.add(holder);
        return holder;
    }

    public void register(IEventBus bus) {
        // Binds on every RegisterEvent; NeoForge acts only on the event for its own registry.
        bus.addListener(RegisterEvent.class, event -> holders.forEach(DeferredHolder::bind));
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) {
            super(namespace);
        }

        public DeferredItem<BlockItem> registerSimpleBlockItem(DeferredHolder<Block, ?> block) {
            return add(new DeferredItem<>(block.id, () -> new BlockItem(block.get())));
        }
    }
}
