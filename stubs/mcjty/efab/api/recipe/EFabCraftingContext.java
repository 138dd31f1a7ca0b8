// EFab stand-in.
package mcjty.efab.api.recipe;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record EFabCraftingContext(Level level, BlockEntity machine, List<BlockPos> craftingArea) {
}
