// Host stand-in: plays the game around the add-on and prints what comes back.
import cn.belrafen.efabcreate.EFabCreate;
import cn.belrafen.efabcreate.blockentity.KineticInterfaceBlockEntity;
import cn.belrafen.efabcreate.integration.kubejs.CreateRequirementJS;
import cn.belrafen.efabcreate.registry.ModBlock;

import com.google.gson.*;

import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Function;

import mcjty.efab.api.recipe.*;
import mcjty.theoneprobe.api.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.*;
import net.neoforged.fml.InterModComms;
import net.neoforged.fml.loading.MixinClassLoader;
import net.neoforged.neoforge.registries.RegisterEvent;

public class Example {
    /**
     * Filled by start() with each provider The One Probe message registers; probe() asks all of
     * them in turn.
     */
    static final List<IProbeInfoProvider> PROBE = new ArrayList<>();
    /**
     * Loaded once at class initialisation. A key missing from the file makes text() fail on the
     * null element.
     */
    static final JsonObject LANG = JsonParser.parseReader(new InputStreamReader(Example.class.getResourceAsStream("/assets/efabcreate/lang/en_us.json"))).getAsJsonObject();

    /**
     * Order matters here. The EFabCreate constructor only hooks its registers onto the new bus,
     * and posting RegisterEvent is what binds their holders. The queued One Probe messages are
     * then read: each one supplies a function that is handed PROBE::add as the probe API, so every
     * provider it registers lands in PROBE.
     */
    static void start() {
        IEventBus modEventBus = BusBuilder.builder().build();
        new EFabCreate(modEventBus);
        modEventBus.post(new RegisterEvent());
        InterModComms.getMessages("theoneprobe").forEach(m -> ((Function<ITheOneProbe, Void>) m.messageSupplier().get()).apply(PROBE::add));
    }

    // An interface at (x, 0, 0); Create sets its network's figures.
    static KineticInterfaceBlockEntity place(Level level, int x, long network, float speed, float capacity, float stress) {
        // Goes through the block's newBlockEntity and so through the registered type, which means
        // start() must have run first.
        KineticInterfaceBlockEntity iface = (KineticInterfaceBlockEntity) ModBlock.KINETIC_INTERFACE.get().newBlockEntity(new BlockPos(x, 0, 0), new BlockState());
        iface.network = network;
        iface.speed = speed;
        iface.capacity = capacity;
        iface.stress = stress;
        // Level keys block entities by position, so placing again at the same x replaces the
        // earlier interface.
        level.setBlockEntity(iface);
        return iface;
    }

    // A machine at (0, y, 0) crafting over (0, 0, 0) and (1, 0, 0).
    static EFabCraftingContext machine(Level level, int y) {
        // The machine's position is the key its stress reservations are filed under. Two different
        // y values therefore act as two machines competing for the same interfaces.
        return new EFabCraftingContext(level, new BlockEntity(null, new BlockPos(0, y, 0), null), List.of(new BlockPos(0, 0, 0), new BlockPos(1, 0, 0)));
    }

    // EFab's crafting tick: simulate, then the real run.
    static boolean craftTick(List<EFabRecipeRequirement> recipe, EFabCraftingContext machine) {
        // allMatch stops at the first false, and the && runs the real pass only when every
        // simulation passed.
        return recipe.stream().allMatch(r -> r.apply(machine, EFabRequirementPhase.TICK, 1, true))
                && recipe.stream().allMatch(r -> r.apply(machine, EFabRequirementPhase.TICK, 1, false));
    }

    static EFabRecipeRequirement decode(String type, String fields) {
        // fields must be empty or begin with a comma, because it is pasted after the type entry.
        // Gson's parser accepts the unquoted keys and single quotes. For example, ", min_speed:
        // 64" gives {type: 'efabcreate:rotation_speed', min_speed: 64}.
        return EFabRecipeRequirements.fromJson(JsonParser.parseString("{type: 'efabcreate:" + type + "'" + fields + "}").getAsJsonObject());
    }

    static String text(Component component) {
        // The lang entry serves as a String.format pattern, so an entry with more placeholders
        // than the component has arguments throws.
        return String.format(LANG.get(component.key()).getAsString(), component.args());
    }

    static List<String> probe(Level level, int x) {
        List<String> lines = new ArrayList<>();
        // The lambda acts as the IProbeInfo and turns each text a provider adds into one string.
        // The hit data reports (x, 0, 0).
        PROBE.forEach(p -> p.addProbeInfo(ProbeMode.NORMAL, c -> {
            lines.add(text(c));
            return null;
        }, new Player(), level, new BlockState(), () -> new BlockPos(x, 0, 0)));
        return lines;
    }

    static CreateRequirementJS gridBuilder(String kind) throws Exception {
        // Each call makes a fresh MixinClassLoader, which adds the add-on's mixin interfaces to
        // the grid builder class as it defines it; that is what makes the cast work. For example,
        // "Shaped" loads EFabGridShapedRecipeJSBuilder.
        return (CreateRequirementJS) new MixinClassLoader(Example.class.getClassLoader()).loadClass("mcjty.efab.compat.kubejs.EFabGrid" + kind + "RecipeJSBuilder").getConstructor().newInstance();
    }

    public static void main(String[] args) throws Exception {
        start();
        Level level = new Level();
        // Network 1 turns at 64 with 256 - 192 = 64 spare. Network 2 turns at -128 with 64 - 32 =
        // 32 spare. That is 96 against the required 80.
        KineticInterfaceBlockEntity first = place(level, 0, 1, 64, 256, 192);
        place(level, 1, 2, -128, 64, 32);
        List<EFabRecipeRequirement> recipe = List.of(decode("rotation_speed", ", min_speed: 64"), decode("kinetic_stress", ", phase: 'Tick', min_stress: 80"));
        recipe.forEach(r -> System.out.println(r + ": " + text(r.description())));
        // A passes and reserves 80 on its real run. B then sees 96 - 80 = 16, so it prints false.
        System.out.println("Machines A, B craft: " + craftTick(recipe, machine(level, 1)) + ", " + craftTick(recipe, machine(level, 2)));
        first.tick();
        // The tick clears only the first interface's 64. The second keeps the 16 left by A, so B
        // sees 64 + 16 = 80 and passes.
        System.out.println("After the first interface's tick, B crafts: " + craftTick(recipe, machine(level, 2)));
        for (int x = 0; x < 3; x++) {
            // x = 2 has no interface and prints an empty list.
            System.out.println("Probe at x = " + x + ": " + probe(level, x));
        }
        for (String kind : List.of("Shaped", "Shapeless")) {
            CreateRequirementJS builder = gridBuilder(kind);
            builder.rotationSpeed(64);
            System.out.println(kind + " grid builder: " + builder.kineticStress(128).requirements);
        }
    }
}
