// The One Probe stand-in.
package mcjty.theoneprobe.api;

import net.minecraft.core.BlockPos;

public interface IProbeHitData {
    BlockPos getPos();
}
