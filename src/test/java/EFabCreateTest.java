/*
 * Drives the add-on through Example's helpers. It checks registration, the block entity, the JSON
 * and byte codecs of both requirements, how each requirement decides and reserves stress, the lang
 * texts, the probe lines and the KubeJS grid builders. JUnit makes a new instance per test, so
 * each test gets a fresh Level. Machines A at (0, 1, 0) and B at (0, 2, 0) work over the same two
 * interface positions.
 */
import static mcjty.efab.api.recipe.EFabRequirementPhase.*;

import static org.junit.jupiter.api.Assertions.*;

import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;
import cn.belrafen.efabcreate.integration.kubejs.CreateRequirementJS;
import cn.belrafen.efabcreate.registry.*;
import cn.belrafen.efabcreate.requirement.*;

import io.netty.buffer.Unpooled;

import java.util.List;

import mcjty.efab.api.recipe.EFabCraftingContext;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

class EFabCreateTest {
    static {
        // Runs once, when the class loads and before any test.
        Example.start();
    }

    final Level level = new Level();
    final EFabCraftingContext machineA = Example.machine(level, 1);
    final EFabCraftingContext machineB = Example.machine(level, 2);

    @Test
    void startRegistersEverythingOnce() {
        // The same instance shows the item's holder was bound after the block's.
        assertSame(ModBlock.KINETIC_INTERFACE.get(), ModItem.KINETIC_INTERFACE_ITEM.get().block);
        // A second init must not throw, even though EFabRecipeRequirements.register refuses an id
        // it already holds.
        assertDoesNotThrow(ModRequirement::init);
    }

    @Test
    void placedBlockMakesAKineticBlockEntity() {
        assertEquals(7L, Example.place(level, 0, 7, 32, 100, 40).getKineticNetworkId());
    }

    @Test
    void codecsTakeDefaultsAndAnyCaseAndRefuseBadData() {
        // A missing phase and a missing min_speed fall back to TICK and 0.
        assertEquals(new RotationSpeedRequirement(TICK, 0), Example.decode("rotation_speed", ""));
        // The phase name is matched whatever its case.
        assertEquals(new KineticStressRequirement(START, 5), Example.decode("kinetic_stress", ", phase: 'sTaRt', min_stress: 5"));
        assertThrows(IllegalArgumentException.class, () -> Example.decode("kinetic_stress", ", min_stress: -1"));
        assertThrows(IllegalArgumentException.class, () -> Example.decode("rotation_speed", ", phase: 'dusk'"));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        // Round trip through a Netty buffer: the phase and the float must come back equal.
        KineticStressRequirement.STREAM_CODEC.encode(buf, new KineticStressRequirement(END, 2.5f));
        assertEquals(new KineticStressRequirement(END, 2.5f), KineticStressRequirement.STREAM_CODEC.decode(buf));
    }

    @Test
    void rotationSpeedNeedsAnInterfaceTurningFastEnough() {
        RotationSpeedRequirement requirement = new RotationSpeedRequirement(TICK, 64);
        // No interface has been placed in this level, so the TICK check fails.
        assertFalse(requirement.apply(machineA, TICK, 1, false));
        // Asked at START, a TICK requirement passes.
        assertTrue(requirement.apply(machineA, START, 1, false));
        KineticInterfaceBlockEntity backwards = Example.place(level, 1, 1, -128, 10, 20);
        // Stress 20 over capacity 10 marks this interface over-stressed, so it doesn't count even
        // though |-128| ≥ 64.
        assertFalse(requirement.apply(machineA, TICK, 1, false));
        backwards.capacity = 30;
        // With capacity 30 it is no longer over-stressed, and the backwards speed now satisfies
        // 64.
        assertTrue(requirement.apply(machineA, TICK, 1, false));
    }

    @Test
    void kineticStressCountsEachNetworkOnceAndReservesOnRealRuns() {
        KineticStressRequirement requirement = new KineticStressRequirement(TICK, 80);
        KineticInterfaceBlockEntity first = Example.place(level, 0, 1, 16, 64, 0);
        Example.place(level, 1, 1, 16, 64, 0);
        // Both interfaces sit on network 1, which is counted once: 64 < 80.
        assertFalse(requirement.apply(machineA, TICK, 1, true));
        // Placing at x = 1 replaces the earlier interface with network 2, which has 32 spare: 64 +
        // 32 = 96 ≥ 80.
        KineticInterfaceBlockEntity second = Example.place(level, 1, 2, 16, 32, 0);
        assertTrue(requirement.apply(machineA, TICK, 1, true));
        // A simulated run reserves nothing.
        assertEquals(64, first.getAvailableStressCapacity(new BlockPos(0, 2, 0)));
        assertTrue(requirement.apply(machineA, TICK, 1, false));
        // The real run took 64 + 16 = 80, leaving 16 of the second interface's 32.
        assertEquals(16, second.getAvailableStressCapacity(new BlockPos(0, 2, 0)));
        // B sees 0 + 16 = 16 < 80.
        assertFalse(requirement.apply(machineB, TICK, 1, false));
        // A's own reservations don't count against it.
        assertTrue(requirement.apply(machineA, TICK, 1, false));
        first.tick();
        // The tick frees the first interface's 64, so B sees 64 + 16 = 80.
        assertTrue(requirement.apply(machineB, TICK, 1, false));
    }

    @Test
    void descriptionsReadFromTheLangFile() {
        assertEquals("Rotation speed: at least 64.0 RPM", Example.text(new RotationSpeedRequirement(TICK, 64).description()));
        assertEquals("Spare stress capacity: at least 80.0 SU", Example.text(new KineticStressRequirement(TICK, 80).description()));
    }

    @Test
    void probeShowsSpeedSpareCapacityAndOverStress() {
        Example.place(level, 0, 1, 12.3456f, 100, 40);
        Example.place(level, 1, 2, -12.3456f, 10, 20);
        // The speed is shown to two decimals, and the spare is 100 - 40 = 60.
        assertEquals(List.of("Speed: 12.35 RPM", "Spare stress capacity: 60.0 SU"), Example.probe(level, 0));
        // Stress 20 exceeds capacity 10, so "Over-stressed" replaces the spare line.
        assertEquals(List.of("Speed: -12.35 RPM", "Over-stressed"), Example.probe(level, 1));
        assertEquals(List.of(), Example.probe(level, 2));
    }

    @Test
    void gridBuildersGetTheKineticHelpers() throws Exception {
        for (String kind : List.of("Shaped", "Shapeless")) {
            CreateRequirementJS builder = Example.gridBuilder(kind);
            // The builders reject a negative stress as the codec does.
            assertThrows(IllegalArgumentException.class, () -> builder.kineticStress(-1));
            builder.rotationSpeed(64);
            // Requirements keep call order and default to the TICK phase.
            assertEquals(List.of(new RotationSpeedRequirement(TICK, 64), new KineticStressRequirement(TICK, 128)), builder.kineticStress(128).requirements);
        }
    }
}
