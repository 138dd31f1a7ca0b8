// DataFixerUpper stand-in.
package com.mojang.datafixers;

public interface DSL {
    /**
     * Returns null here, whereas DataFixerUpper returns a Type.
     */
    static Object emptyPartType() {
        return null;
    }
}
