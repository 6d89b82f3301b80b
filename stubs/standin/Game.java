// Stand-in for the game itself: its start, keyboard, client ticks and frames, and Mod Menu's opening of a config screen.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.util.ArrayList;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_332;
import net.minecraft.class_4184;
import net.minecraft.class_437;
import net.minecraft.class_5498;
import net.minecraft.class_638;
import net.minecraft.class_746;
import org.lwjgl.glfw.GLFW;

public class Game {
	/** The mods start once a process, as in the game; each new Game is a new client and world. */
	private static boolean modsStarted;
	public final class_310 client = new class_310();
	public final class_4184 camera = new class_4184();
	public final class_312 mouse = new class_312(client);

	public Game() throws Exception {
		client.field_1687 = new class_638();
		client.field_1724 = new class_746();
		client.field_1724.name = "Player";
		client.field_1724.y = 64;
		client.field_1687.add(client.field_1724);
		if (!modsStarted) {
			modsStarted = true;
			for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
		}
	}

	static List<Object> entrypoints(String kind) throws Exception {
		List<Object> found = new ArrayList<>();
		for (JsonObject mod : Agent.mods()) {
			JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
			if (entrypoints == null || !entrypoints.has(kind)) continue;
			// Fabric Loader also accepts entrypoint objects with a language adapter and member
			// references; here each entry must be a class name with a public no-argument
			// constructor.
			for (JsonElement name : entrypoints.getAsJsonArray(kind)) found.add(Class.forName(name.getAsString()).getConstructor().newInstance());
		}
		return found;
	}

	public void openModMenu() throws Exception {
		// Mod Menu opens the config screen of the one mod a user picks; here every modmenu
		// entrypoint's screen opens in turn, each over the one before.
		for (Object entrypoint : entrypoints("modmenu")) {
			client.method_1507(((ModMenuApi) entrypoint).getModConfigScreenFactory().create(client.field_1755));
		}
	}

	public void press(int key) {
		client.method_22683().heldKeys.add(key);
		class_437 screen = client.field_1755;
		if (screen != null) {
			if (key == GLFW.GLFW_KEY_ESCAPE && screen.method_25422()) screen.method_25419();
		} else if (key == GLFW.GLFW_KEY_ESCAPE) {
			client.method_1507(new class_437(class_2561.method_43470("Game Menu")) {});
		} else {
			for (class_304 binding : class_304.ALL) {
				if (binding.keyCode == key) binding.presses++;
			}
		}
	}

	public void release(int key) {
		client.method_22683().heldKeys.remove(key);
	}

	public void tick() {
		if (client.field_1755 != null) client.field_1755.method_25393();
		if (client.field_1724 != null) client.field_1724.method_6007();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
	}

	/** Updates the camera and renders the current screen; returns the recorded draws. */
	public List<String> frame() {
		class_5498 perspective = client.field_1690.method_31044();
		if (client.field_1724 != null) {
			camera.method_19321(client.field_1687, client.field_1724, perspective != class_5498.field_26664, perspective == class_5498.field_26666, 1.0f);
		}
		mouse.consumeDeltas();
		class_332 context = new class_332();
		if (client.field_1755 != null) client.field_1755.method_25394(context, 0, 0, 1.0f);
		return context.draws;
	}
}
