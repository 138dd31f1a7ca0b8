/*
 * Builds the add-on when the loader constructs it with the mod bus. Its block, block entity and
 * item registers are hooked onto that bus, ModRequirement.init runs straight away, and a message
 * is queued for The One Probe that registers the probe provider once it is read. Nothing in the
 * registers is bound until the bus posts its registration event.
 */
package cn.belrafen.efabcreate;

import cn.belrafen.efabcreate.integration.theoneprobe.EFabCreateProvider;
import cn.belrafen.efabcreate.registry.ModBlock;
import cn.belrafen.efabcreate.registry.ModBlockEntity;
import cn.belrafen.efabcreate.registry.ModItem;
import cn.belrafen.efabcreate.registry.ModRequirement;

import java.util.function.Function;

import mcjty.theoneprobe.api.ITheOneProbe;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.InterModComms;
import net.neoforged.fml.common.Mod;

@Mod("efabcreate")
public class EFabCreate {
    public EFabCreate(IEventBus modEventBus) {
        // The block first: the block entity type and the item read it.
        ModBlock.init(modEventBus);
        ModBlockEntity.init(modEventBus);
        ModItem.init(modEventBus);
        ModRequirement.init();
        InterModComms.sendTo("theoneprobe", "getTheOneProbe", () -> (Function<ITheOneProbe, Void>) probe -> {
            probe.registerProvider(new EFabCreateProvider());
            return null;
        });
    }

    /**
     * For example, rl("kinetic_stress") gives efabcreate:kinetic_stress.
     */
    public static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("efabcreate", path);
    }
}
