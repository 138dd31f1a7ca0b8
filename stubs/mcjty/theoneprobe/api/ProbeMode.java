// The One Probe stand-in.
package mcjty.theoneprobe.api;

public enum ProbeMode {
    NORMAL
}
