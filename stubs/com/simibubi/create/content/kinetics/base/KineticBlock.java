// Create stand-in.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.world.level.block.Block;

/**
 * A plain Block here; Create's KineticBlock adds rotation behaviour.
 */
public abstract class KineticBlock extends Block {
    public KineticBlock(Properties properties) {
        super(properties);
    }
}
