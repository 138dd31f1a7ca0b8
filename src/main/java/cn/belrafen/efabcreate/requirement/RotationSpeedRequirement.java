/*
 * A recipe requirement that passes when any non-overstressed kinetic interface in the crafting
 * area spins at least minSpeed in either direction, checked only in its own phase. CODEC reads
 * data with phase defaulting to TICK and min_speed to 0, STREAM_CODEC handles the network, and
 * TYPE bundles both. Unlike the stress requirement it reserves nothing, so simulate and count
 * never change the result.
 */
package cn.belrafen.efabcreate.requirement;

import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import mcjty.efab.api.recipe.EFabCraftingContext;
import mcjty.efab.api.recipe.EFabRecipeRequirement;
import mcjty.efab.api.recipe.EFabRecipeRequirementType;
import mcjty.efab.api.recipe.EFabRecipeRequirements;
import mcjty.efab.api.recipe.EFabRequirementPhase;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

import org.jetbrains.annotations.NotNull;

public record RotationSpeedRequirement(EFabRequirementPhase phase, float minSpeed) implements EFabRecipeRequirement {
    /**
     * Phase names are written in lower case and read case-insensitively; an unknown name makes
     * valueOf throw.
     */
    private static final Codec<EFabRequirementPhase> PHASE_CODEC = Codec.STRING.xmap(
            name -> EFabRequirementPhase.valueOf(name.toUpperCase(Locale.ROOT)),
            phase -> phase.name().toLowerCase(Locale.ROOT)
    );
    public static final MapCodec<RotationSpeedRequirement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            PHASE_CODEC.optionalFieldOf("phase", EFabRequirementPhase.TICK).forGetter(RotationSpeedRequirement::phase),
            Codec.FLOAT.optionalFieldOf("min_speed", 0f).forGetter(RotationSpeedRequirement::minSpeed)
    ).apply(instance, RotationSpeedRequirement::new));

    /**
     * The phase is written before the float, and decode reads them in that order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RotationSpeedRequirement> STREAM_CODEC = new StreamCodec<>() {
        @Override
        @NotNull
        public RotationSpeedRequirement decode(RegistryFriendlyByteBuf buf) {
            return new RotationSpeedRequirement(buf.readEnum(EFabRequirementPhase.class), buf.readFloat());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, RotationSpeedRequirement value) {
            buf.writeEnum(value.phase());
            buf.writeFloat(value.minSpeed());
        }
    };

    public static final EFabRecipeRequirementType<RotationSpeedRequirement> TYPE = EFabRecipeRequirements.type(CODEC, STREAM_CODEC);

    /**
     * Rejects negative speeds. With zero, any non-overstressed interface qualifies, even a stopped
     * one.
     */
    public RotationSpeedRequirement {
        if (minSpeed < 0) {
            throw new IllegalArgumentException("Rotation speed requirement must not be negative");
        }
    }

    @Override
    public EFabRecipeRequirementType<? extends EFabRecipeRequirement> type() {
        return TYPE;
    }

    @Override
    public boolean apply(EFabCraftingContext context, EFabRequirementPhase requestedPhase, int count, boolean simulate) {
        // Other phases report success, so they are not blocked.
        if (requestedPhase != phase) {
            return true;
        }

        List<KineticInterfaceBlockEntity> interfaces = findInterfaces(context);
        // Having no interface fails regardless of minSpeed.
        if (interfaces.isEmpty()) {
            return false;
        }

        for (KineticInterfaceBlockEntity iface : interfaces) {
            // Direction is ignored: with minSpeed 32, an interface at -48 passes because |-48| =
            // 48 ≥ 32, while one at 16 fails.
            if (!iface.isOverStressed() && Math.abs(iface.getSpeed()) >= minSpeed) {
                return true;
            }
        }
        // Reached when every interface is overstressed or too slow.
        return false;
    }

    @Override
    public Component description() {
        return Component.translatable("requirement.efab.rotation_speed", minSpeed);
    }

    /**
     * Collects kinetic interfaces over the crafting area, with the identity set keeping each block
     * entity once.
     */
    private static List<KineticInterfaceBlockEntity> findInterfaces(EFabCraftingContext context) {
        Level level = context.level();
        Set<KineticInterfaceBlockEntity> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<KineticInterfaceBlockEntity> interfaces = new ArrayList<>();
        for (BlockPos pos : context.craftingArea()) {
            BlockEntity blockEntity = level.getBlockEntity(pos);
            if (blockEntity instanceof KineticInterfaceBlockEntity iface && seen.add(iface)) {
                interfaces.add(iface);
            }
        }
        return interfaces;
    }
}
