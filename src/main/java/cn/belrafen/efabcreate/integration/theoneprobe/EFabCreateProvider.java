/*
 * Supplies The One Probe tooltip lines for the kinetic interface block. It looks up the block
 * entity at the probed position and, only if it is a kinetic interface, shows its speed. It also
 * shows its stress capacity when positive and a notice when overstressed. Numbers are rounded to
 * two decimals before they are shown.
 */
package cn.belrafen.efabcreate.integration.theoneprobe;

import cn.belrafen.efabcreate.EFabCreate;
import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;

import mcjty.theoneprobe.api.IProbeHitData;
import mcjty.theoneprobe.api.IProbeInfo;
import mcjty.theoneprobe.api.IProbeInfoProvider;
import mcjty.theoneprobe.api.ProbeMode;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class EFabCreateProvider implements IProbeInfoProvider {

    @Override
    public ResourceLocation getID() {
        return EFabCreate.rl("efabcreate");
    }

    @Override
    public void addProbeInfo(ProbeMode probeMode, IProbeInfo iProbeInfo, Player player, Level level, BlockState blockState, IProbeHitData iProbeHitData) {
        // The block entity is fetched from the hit position instead of being derived from
        // blockState, so the instanceof check alone decides whether anything is shown.
        BlockEntity blockEntity = level.getBlockEntity(iProbeHitData.getPos());

        if (blockEntity instanceof KineticInterfaceBlockEntity kineticInterface) {
            float speed = kineticInterface.getSpeed();
            float stressCapacity = kineticInterface.getStressCapacity();

            // 显示旋转速度
            iProbeInfo.text(Component.translatable("info.efabcreate.speed", Math.round(speed * 100.0) / 100.0));

            // 显示应力容量
            if (stressCapacity > 0) {
                // Uses the same two-decimal rounding as speed, e.g. 256.789 becomes
                // Math.round(25678.9) = 25679, then 256.79. A capacity of zero or below adds no
                // line at all.
                iProbeInfo.text(Component.translatable("info.efabcreate.stress_capacity", Math.round(stressCapacity * 100.0) / 100.0));
            }

            // 显示是否超应力
            if (kineticInterface.isOverStressed()) {
                iProbeInfo.text(Component.translatable("info.efabcreate.overstressed"));
            }
        }
    }
}
