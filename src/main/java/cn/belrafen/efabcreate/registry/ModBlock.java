/*
 * Declares the add-on's single block, the kinetic interface, in a deferred block register under
 * the efabcreate namespace. init hooks that register onto the mod bus. The holder's get works only
 * after the bus's registration event has bound it, which then runs the supplier with default
 * properties.
 */
package cn.belrafen.efabcreate.registry;

import cn.belrafen.efabcreate.block.KineticInterfaceBlock;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlock {
    private static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(Registries.BLOCK, "efabcreate");

    public static final DeferredHolder<Block, KineticInterfaceBlock> KINETIC_INTERFACE = BLOCKS.register("kinetic_interface",
            () -> new KineticInterfaceBlock(BlockBehaviour.Properties.of()));

    public static void init(IEventBus modEventBus) {
        BLOCKS.register(modEventBus);
    }
}
