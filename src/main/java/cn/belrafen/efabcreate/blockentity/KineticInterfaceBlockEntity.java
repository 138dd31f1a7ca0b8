/*
 * Exposes a Create kinetic network's speed and spare stress to EFab machines, and lets each
 * machine reserve part of that spare so two machines in one tick don't both spend it. A machine
 * asks getAvailableStressCapacity with its own position, records its share with reserveStress, and
 * the interface's tick drops every reservation.
 */
package cn.belrafen.efabcreate.blockentity;

import cn.belrafen.efabcreate.registry.ModBlockEntity;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class KineticInterfaceBlockEntity extends KineticBlockEntity {
    // Stress reserved by each machine until this interface's next tick.
    private final Map<BlockPos, Float> reservations = new HashMap<>();

    public KineticInterfaceBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntity.KINETIC_INTERFACE_BE.get(), pos, state);
    }

    public Long getKineticNetworkId() {
        return network;
    }

    /**
     * Negative when the network is over-stressed, e.g. capacity 10 and stress 20 give -10.
     */
    public float getStressCapacity() {
        return capacity - stress;
    }

    /**
     * A machine's own reservation is left out, so re-running it never counts against itself. The
     * result is clamped at zero. For example, with 32 spare and A holding 16, B sees 16 while A
     * still sees 32.
     */
    public float getAvailableStressCapacity(BlockPos machinePos) {
        double reservedByOthers = reservations.entrySet().stream().filter(r -> !r.getKey().equals(machinePos)).mapToDouble(Map.Entry::getValue).sum();
        return Math.max(0, getStressCapacity() - (float) reservedByOthers);
    }

    public void reserveStress(BlockPos machinePos, float amount) {
        // put replaces the machine's earlier reservation rather than adding to it.
        reservations.put(machinePos, amount);
    }

    @Override
    public void tick() {
        super.tick();
        // Cleared after Create's own tick, so each new tick starts with the full spare.
        reservations.clear();
    }
}
