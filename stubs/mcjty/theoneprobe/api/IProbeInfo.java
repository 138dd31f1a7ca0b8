// The One Probe stand-in.
package mcjty.theoneprobe.api;

import net.minecraft.network.chat.Component;

public interface IProbeInfo {
    IProbeInfo text(Component text);
}
