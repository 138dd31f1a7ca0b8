// Minecraft stand-in.
package net.minecraft.core.registries;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class Registries<T> {
    /**
     * Plain markers here; Minecraft's are registry keys.
     */
    public static final Registries<Block> BLOCK = new Registries<>();
    public static final Registries<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registries<>();
    public static final Registries<Item> ITEM = new Registries<>();
}
