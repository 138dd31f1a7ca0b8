/*
 * Registers the rotation speed and kinetic stress requirement types with EFab under efabcreate
 * IDs. Each registration is skipped when its ID is already present, so repeated init calls do not
 * register twice.
 */
package cn.belrafen.efabcreate.registry;

import cn.belrafen.efabcreate.EFabCreate;
import cn.belrafen.efabcreate.requirement.KineticStressRequirement;
import cn.belrafen.efabcreate.requirement.RotationSpeedRequirement;

import mcjty.efab.api.recipe.EFabRecipeRequirements;

public class ModRequirement {

    private static void registerRequirement() {
        if (!EFabRecipeRequirements.contains(EFabCreate.rl("rotation_speed"))) {
            EFabRecipeRequirements.register(EFabCreate.rl("rotation_speed"), RotationSpeedRequirement.TYPE);
        }
        if (!EFabRecipeRequirements.contains(EFabCreate.rl("kinetic_stress"))) {
            EFabRecipeRequirements.register(EFabCreate.rl("kinetic_stress"), KineticStressRequirement.TYPE);
        }
    }

    public static void init() {
        registerRequirement();
    }
}
