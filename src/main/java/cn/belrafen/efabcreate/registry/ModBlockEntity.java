/*
 * Registers the kinetic interface block entity type under the efabcreate namespace. The deferred
 * register takes effect only after init attaches it to the mod event bus.
 */
package cn.belrafen.efabcreate.registry;

import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;

import com.mojang.datafixers.DSL;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntity {
    private static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "efabcreate");

    /**
     * The supplier runs at registration time, so ModBlock.KINETIC_INTERFACE must already be
     * registered by then. The type is valid only for that block and carries no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<KineticInterfaceBlockEntity>> KINETIC_INTERFACE_BE = BLOCK_ENTITY_TYPES.register("kinetic_interface",
            () -> BlockEntityType.Builder.of(KineticInterfaceBlockEntity::new, ModBlock.KINETIC_INTERFACE.get()).build(DSL.emptyPartType()));


    public static void init(IEventBus modEventBus) {
        BLOCK_ENTITY_TYPES.register(modEventBus);
    }
}
