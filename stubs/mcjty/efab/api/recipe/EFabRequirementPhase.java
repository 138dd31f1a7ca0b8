// EFab stand-in.
package mcjty.efab.api.recipe;

public enum EFabRequirementPhase {
    START, TICK, END
}
