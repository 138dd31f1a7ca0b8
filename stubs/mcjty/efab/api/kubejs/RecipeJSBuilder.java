// EFab stand-in.
package mcjty.efab.api.kubejs;

import java.util.*;

import mcjty.efab.api.recipe.EFabRecipeRequirement;

public class RecipeJSBuilder {
    public final List<EFabRecipeRequirement> requirements = new ArrayList<>();

    public RecipeJSBuilder addRequirement(EFabRecipeRequirement requirement) {
        requirements.add(requirement);
        return this;
    }
}
