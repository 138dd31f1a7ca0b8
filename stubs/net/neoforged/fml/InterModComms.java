// FML stand-in.
package net.neoforged.fml;

import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
    private static final Map<String, List<IMCMessage>> QUEUES = new HashMap<>();

    /**
     * Unlike FML's IMCMessage, no sender or target mod id is kept.
     */
    public record IMCMessage(String method, Supplier<?> messageSupplier) {
    }

    public static void sendTo(String modId, String method, Supplier<?> thing) {
        QUEUES.computeIfAbsent(modId, key -> new ArrayList<>()).add(new IMCMessage(method, thing));
    }

    public static Stream<IMCMessage> getMessages(String modId) {
        return Optional.ofNullable(QUEUES.remove(modId)).stream().flatMap(List::stream);
    }
}
