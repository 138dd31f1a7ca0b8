// DataFixerUpper stand-in.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.function.*;

public class RecordCodecBuilder {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static class Instance<O> {
        /**
         * Only a two-field group here; DataFixerUpper offers up to sixteen.
         */
        public <A, B> Group<O, A, B> group(MapCodec<A> a, MapCodec<B> b) {
            return new Group<>(a, b);
        }
    }

    public record Group<O, A, B>(MapCodec<A> a, MapCodec<B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> constructor) {
            return new MapCodec<>(json -> constructor.apply(a.decoder().apply(json), b.decoder().apply(json)));
        }
    }
}
