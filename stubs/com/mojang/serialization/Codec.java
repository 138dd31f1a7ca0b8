// DataFixerUpper stand-in: decodes gson's JSON (nothing here encodes).
package com.mojang.serialization;

import com.google.gson.JsonElement;

import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> decoder) {
    public static final Codec<String> STRING = new Codec<>(JsonElement::getAsString);
    public static final Codec<Float> FLOAT = new Codec<>(JsonElement::getAsFloat);

    /**
     * Ignores from; DataFixerUpper uses it when encoding.
     */
    public <B> Codec<B> xmap(Function<A, B> to, Function<B, A> from) {
        return new Codec<>(json -> to.apply(decoder.apply(json)));
    }

    public MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return new MapCodec<>(json -> json.has(name) ? decoder.apply(json.get(name)) : defaultValue);
    }
}
