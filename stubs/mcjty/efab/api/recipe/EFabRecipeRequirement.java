// EFab stand-in.
package mcjty.efab.api.recipe;

import net.minecraft.network.chat.Component;

public interface EFabRecipeRequirement {
    EFabRecipeRequirementType<? extends EFabRecipeRequirement> type();

    boolean apply(EFabCraftingContext context, EFabRequirementPhase phase, int count, boolean simulate);

    Component description();
}
