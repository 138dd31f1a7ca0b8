/*
 * A recipe requirement that needs a total amount of Create stress from kinetic interfaces in the
 * crafting area, checked only in its own phase. It is read from data via CODEC, synced via
 * STREAM_CODEC, and both are bundled in TYPE for registration. apply keeps one non-overstressed
 * interface per kinetic network and sums their capacity for the machine. When not simulating, it
 * reserves the required amount across them in order.
 */
package cn.belrafen.efabcreate.requirement;

import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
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

public record KineticStressRequirement(EFabRequirementPhase phase, float minStress) implements EFabRecipeRequirement {
    /**
     * Phase names are written in lower case and read case-insensitively, so "tick" and "TICK" both
     * map to TICK. An unknown name makes valueOf throw.
     */
    private static final Codec<EFabRequirementPhase> PHASE_CODEC = Codec.STRING.xmap(
            name -> EFabRequirementPhase.valueOf(name.toUpperCase(Locale.ROOT)),
            phase -> phase.name().toLowerCase(Locale.ROOT)
    );
    /**
     * A missing phase defaults to TICK, and a missing min_stress defaults to 0.
     */
    public static final MapCodec<KineticStressRequirement> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            PHASE_CODEC.optionalFieldOf("phase", EFabRequirementPhase.TICK).forGetter(KineticStressRequirement::phase),
            Codec.FLOAT.optionalFieldOf("min_stress", 0f).forGetter(KineticStressRequirement::minStress)
    ).apply(instance, KineticStressRequirement::new));

    /**
     * Encodes the phase and then the float; decode must read them in that same order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, KineticStressRequirement> STREAM_CODEC = new StreamCodec<>() {
        @Override
        @NotNull
        public KineticStressRequirement decode(RegistryFriendlyByteBuf buf) {
            return new KineticStressRequirement(buf.readEnum(EFabRequirementPhase.class), buf.readFloat());
        }

        @Override
        public void encode(RegistryFriendlyByteBuf buf, KineticStressRequirement value) {
            buf.writeEnum(value.phase());
            buf.writeFloat(value.minStress());
        }
    };

    public static final EFabRecipeRequirementType<KineticStressRequirement> TYPE = EFabRecipeRequirements.type(CODEC, STREAM_CODEC);

    /**
     * Runs for every construction path (data, network, script); zero is allowed.
     */
    public KineticStressRequirement {
        if (minStress < 0) {
            throw new IllegalArgumentException("Kinetic stress requirement must not be negative");
        }
    }

    @Override
    public EFabRecipeRequirementType<? extends EFabRecipeRequirement> type() {
        return TYPE;
    }

    @Override
    public boolean apply(EFabCraftingContext context, EFabRequirementPhase requestedPhase, int count, boolean simulate) {
        // Other phases report success, so this requirement does not block them.
        if (requestedPhase != phase) {
            return true;
        }

        List<KineticInterfaceBlockEntity> interfaces = findInterfaces(context);
        // With no interfaces at all this fails, even when minStress is 0.
        if (interfaces.isEmpty()) {
            return false;
        }

        // Only one interface per kinetic network counts, so shared stress isn't counted twice
        Map<Long, KineticInterfaceBlockEntity> interfacesByNetwork = new LinkedHashMap<>();
        for (KineticInterfaceBlockEntity iface : interfaces) {
            // Interfaces with no network ID or that are overstressed are dropped. putIfAbsent
            // keeps the first interface per network, in crafting-area order.
            Long networkId = iface.getKineticNetworkId();
            if (networkId != null && !iface.isOverStressed()) {
                interfacesByNetwork.putIfAbsent(networkId, iface);
            }
        }

        BlockPos machinePos = context.machine().getBlockPos();
        float available = 0;
        for (KineticInterfaceBlockEntity iface : interfacesByNetwork.values()) {
            // For example, two networks offering 64 and 32 for this machine give 96, so a
            // minStress of 80 passes.
            available += iface.getAvailableStressCapacity(machinePos);
        }
        if (available < minStress) {
            return false;
        }

        if (simulate) {
            return true;
        }

        // Reserves greedily in the same order: with 64 and 32 available and 80 required, the first
        // gets 64, the second 16, then the loop exits. Capacity is queried again here rather than
        // reused from the sum.
        float remaining = minStress;
        for (KineticInterfaceBlockEntity iface : interfacesByNetwork.values()) {
            float share = Math.min(remaining, iface.getAvailableStressCapacity(machinePos));
            if (share > 0) {
                iface.reserveStress(machinePos, share);
                remaining -= share;
            }
            if (remaining <= 0) {
                break;
            }
        }

        return true;
    }

    @Override
    public Component description() {
        return Component.translatable("requirement.efab.kinetic_stress", minStress);
    }

    /**
     * Gathers kinetic interfaces at each crafting-area position. The identity set drops a block
     * entity found more than once.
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
