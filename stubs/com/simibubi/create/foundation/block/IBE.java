// Create stand-in.
package com.simibubi.create.foundation.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Create's IBE also requires getBlockEntityClass and has many helpers; this stub does not.
 */
public interface IBE<T extends BlockEntity> {
    BlockEntityType<? extends T> getBlockEntityType();

    default BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return getBlockEntityType().create(pos, state);
    }
}
