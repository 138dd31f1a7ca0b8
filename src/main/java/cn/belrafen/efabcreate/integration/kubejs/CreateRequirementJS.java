/*
 * Adds two recipe-builder methods that append Create kinetic requirements, both checked in the
 * TICK phase. Any builder implementing this interface gains them through addRequirement inherited
 * from RequirementJS.
 */
package cn.belrafen.efabcreate.integration.kubejs;

import cn.belrafen.efabcreate.requirement.KineticStressRequirement;
import cn.belrafen.efabcreate.requirement.RotationSpeedRequirement;

import mcjty.efab.api.kubejs.RecipeJSBuilder;
import mcjty.efab.api.kubejs.RequirementJS;
import mcjty.efab.api.recipe.EFabRequirementPhase;

public interface CreateRequirementJS extends RequirementJS {
    /**
     * A negative minSpeed makes the requirement's constructor throw IllegalArgumentException.
     */
    default RecipeJSBuilder rotationSpeed(float minSpeed) {
        return addRequirement(new RotationSpeedRequirement(EFabRequirementPhase.TICK, minSpeed));
    }

    /**
     * A negative minStress is rejected the same way.
     */
    default RecipeJSBuilder kineticStress(float minStress) {
        return addRequirement(new KineticStressRequirement(EFabRequirementPhase.TICK, minStress));
    }
}
