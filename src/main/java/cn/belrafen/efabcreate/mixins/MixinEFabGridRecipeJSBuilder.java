/*
 * Injects CreateRequirementJS into both EFab grid recipe builders, shaped and shapeless, so
 * scripts using either builder can call rotationSpeed and kineticStress.
 */
package cn.belrafen.efabcreate.mixins;

import cn.belrafen.efabcreate.integration.kubejs.CreateRequirementJS;

import mcjty.efab.compat.kubejs.EFabGridShapedRecipeJSBuilder;
import mcjty.efab.compat.kubejs.EFabGridShapelessRecipeJSBuilder;

import org.spongepowered.asm.mixin.Mixin;

@Mixin({
        EFabGridShapedRecipeJSBuilder.class,
        EFabGridShapelessRecipeJSBuilder.class
})
public abstract class MixinEFabGridRecipeJSBuilder implements CreateRequirementJS {
}
