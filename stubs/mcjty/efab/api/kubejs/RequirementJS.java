// EFab stand-in.
package mcjty.efab.api.kubejs;

import mcjty.efab.api.recipe.EFabRecipeRequirement;

public interface RequirementJS {
    RecipeJSBuilder addRequirement(EFabRecipeRequirement requirement);
}
