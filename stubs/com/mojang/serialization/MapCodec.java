// DataFixerUpper stand-in.
package com.mojang.serialization;

import com.google.gson.JsonObject;

import java.util.function.Function;

public record MapCodec<A>(Function<JsonObject, A> decoder) {
    /**
     * Ignores getter, unlike DataFixerUpper.
     */
    public <O> MapCodec<A> forGetter(Function<O, A> getter) {
        return this;
    }
}
