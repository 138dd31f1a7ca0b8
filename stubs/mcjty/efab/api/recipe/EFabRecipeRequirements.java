// EFab stand-in.
package mcjty.efab.api.recipe;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.util.*;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public class EFabRecipeRequirements {
    private static final Map<String, EFabRecipeRequirementType<?>> TYPES = new HashMap<>();

    public static <T extends EFabRecipeRequirement> EFabRecipeRequirementType<T> type(MapCodec<T> codec, StreamCodec<RegistryFriendlyByteBuf, T> streamCodec) {
        return new EFabRecipeRequirementType<>(codec, streamCodec);
    }

    public static boolean contains(ResourceLocation id) {
        return TYPES.containsKey(id.toString());
    }

    public static void register(ResourceLocation id, EFabRecipeRequirementType<?> type) {
        if (TYPES.putIfAbsent(id.toString(), type) != null) {
            throw new IllegalStateException(id + " is already registered");
        }
    }

    public static EFabRecipeRequirement fromJson(JsonObject json) {
        return TYPES.get(json.get("type").getAsString()).codec().decoder().apply(json);
    }
}
