// EFab stand-in.
package mcjty.efab.compat.kubejs;

import mcjty.efab.api.kubejs.RecipeJSBuilder;

public class EFabGridShapedRecipeJSBuilder extends RecipeJSBuilder {
}
