// Create stand-in.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    public Long network;
    public float speed, capacity, stress;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public float getSpeed() {
        return speed;
    }

    /**
     * Derived here; Create reads a flag the network sets.
     */
    public boolean isOverStressed() {
        return stress > capacity;
    }

    public void tick() {
    }
}
