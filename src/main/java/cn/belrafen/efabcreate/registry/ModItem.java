/*
 * Registers a plain block item for the kinetic interface block through a deferred item register.
 * init must receive the mod event bus for the item to exist.
 */
package cn.belrafen.efabcreate.registry;

import net.minecraft.world.item.BlockItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItem {
    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("efabcreate");

    public static final DeferredItem<BlockItem> KINETIC_INTERFACE_ITEM = ITEMS.registerSimpleBlockItem(ModBlock.KINETIC_INTERFACE);

    public static void init(IEventBus modEventBus) {
        ITEMS.register(modEventBus);
    }
}
