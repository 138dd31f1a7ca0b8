/*
 * A Create kinetic block for the kinetic interface. IBE's newBlockEntity creates through the type
 * returned here, so placing one yields a KineticInterfaceBlockEntity. The block entity holder must
 * already be bound when that happens.
 */
package cn.belrafen.efabcreate.block;

import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;
import cn.belrafen.efabcreate.registry.ModBlockEntity;

import com.simibubi.create.content.kinetics.base.KineticBlock;
import com.simibubi.create.foundation.block.IBE;

import net.minecraft.world.level.block.entity.BlockEntityType;

public class KineticInterfaceBlock extends KineticBlock implements IBE<KineticInterfaceBlockEntity> {
    public KineticInterfaceBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntityType<? extends KineticInterfaceBlockEntity> getBlockEntityType() {
        return ModBlockEntity.KINETIC_INTERFACE_BE.get();
    }
}
