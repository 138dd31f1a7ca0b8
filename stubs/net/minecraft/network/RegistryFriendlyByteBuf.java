// Minecraft stand-in.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public record RegistryFriendlyByteBuf(ByteBuf source) {
    public <T extends Enum<T>> T readEnum(Class<T> type) {
        return type.getEnumConstants()[source.readInt()];
    }

    /**
     * Writes a fixed int; Minecraft writes a VarInt.
     */
    public void writeEnum(Enum<?> value) {
        source.writeInt(value.ordinal());
    }

    public float readFloat() {
        return source.readFloat();
    }

    public void writeFloat(float value) {
        source.writeFloat(value);
    }
}
