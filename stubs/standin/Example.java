// Stand-in for playing the game: the example game, driven by typed commands (see README).
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import net.minecraft.class_10185;
import net.minecraft.class_1296;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1303;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1676;
import net.minecraft.class_1688;
import net.minecraft.class_1690;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_315;
import net.minecraft.class_437;
import net.minecraft.class_5354;
import net.minecraft.class_5498;
import org.lwjgl.glfw.GLFW;

public class Example {
	public final Game game;

	public Example() throws Exception {
		game = new Game();
	}

	public static void main(String[] args) throws Exception {
		Example example = new Example();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			String command = line.replaceAll("#.*", "").trim();
			if (command.isEmpty()) continue;
			System.out.println("> " + command);
			try {
				System.out.print(example.run(command));
			} catch (RuntimeException mistake) {
				System.out.println("error: " + mistake);
			}
		}
	}

	/** Runs one command; returns what it prints, ending with the status line. */
	public String run(String command) throws Exception {
		String[] words = command.split("\\s+");
		class_310 client = game.client;
		class_315 options = client.field_1690;
		StringBuilder out = new StringBuilder();
		switch (words[0]) {
			case "spawn" -> client.field_1687.add(spawn(words[1], words[2], Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
			case "remove" -> client.field_1687.remove(entity(words[1]));
			case "look" -> {
				client.field_1724.yaw = Float.parseFloat(words[1]);
				client.field_1724.pitch = Float.parseFloat(words[2]);
			}
			case "walk", "stop" -> client.field_1724.field_3913.field_54155 = new class_10185(words[0].equals("walk"));
			case "press" -> game.press(key(words[1]));
			case "release" -> game.release(key(words[1]));
			case "tick" -> {
				// Time passes only on tick commands, one client tick each, rather than at the
				// game's twenty ticks a second.
				for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) game.tick();
			}
			case "cursor" -> game.mouse.method_22688(0, Double.parseDouble(words[1]), Double.parseDouble(words[2]));
			case "click" -> game.mouse.click(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
			case "scroll" -> game.mouse.scroll(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			case "perspective" -> options.method_31043(Arrays.stream(class_5498.values()).filter(p -> p.label.equals(words[1])).findFirst().orElseThrow());
			case "cinematic" -> options.field_1914 = words[1].equals("on");
			case "leave" -> {
				client.field_1687 = null;
				client.field_1724 = null;
			}
			case "modmenu" -> game.openModMenu();
			case "frame" -> {
				// A frame is drawn only when this command asks for one, not continuously as in the
				// game.
				var draws = game.frame();
				out.append(String.format("camera %.2f %.2f %.2f yaw %.1f pitch %.1f%n", game.camera.x, game.camera.y, game.camera.z, game.camera.yaw, game.camera.pitch));
				draws.forEach(draw -> out.append("  ").append(draw).append('\n'));
			}
			default -> throw new IllegalArgumentException("unknown command " + words[0]);
		}
		class_437 screen = client.field_1755;
		String shown = screen == null ? "none" : screen.getClass().isAnonymousClass() ? screen.field_22785.getString() : screen.getClass().getSimpleName();
		String player = client.field_1724 == null ? "none" : String.format("%.2f %.2f %.2f", client.field_1724.x, client.field_1724.y, client.field_1724.z);
		return out + String.format("[screen %s | perspective %s | cinematic %s | player %s]%n", shown, options.method_31044().label, options.field_1914 ? "on" : "off", player);
	}

	public class_1297 entity(String name) {
		for (class_1297 entity : game.client.field_1687.method_18112()) {
			if (entity.name.equals(name)) return entity;
		}
		throw new IllegalArgumentException("no entity " + name);
	}

	private static class_1297 spawn(String kind, String name, double x, double y, double z) {
		class Neutral extends class_1296 implements class_5354 {
		}
		class_1297 entity = switch (kind) {
			case "player" -> new class_1657();
			case "hostile" -> new class_1588();
			case "friendly" -> new class_1296();
			case "neutral" -> new Neutral();
			case "projectile" -> new class_1676();
			case "xp" -> new class_1303();
			case "item" -> new class_1542();
			case "boat" -> new class_1690();
			case "minecart" -> new class_1688();
			default -> throw new IllegalArgumentException("unknown kind " + kind);
		};
		entity.name = name;
		if (!(entity instanceof class_1657)) entity.type = new class_1299(name);
		// Living entities show their model; XP orbs have no item to pick.
		if (!(entity instanceof class_1309 || entity instanceof class_1303)) entity.pickStack = new class_1799(kind);
		entity.x = x;
		entity.y = y;
		entity.z = z;
		return entity;
	}

	private static int key(String name) {
		return switch (name) {
			// GLFW numbers letter keys by their uppercase ASCII codes, so a letter must be named
			// in uppercase to match them.
			case "ESCAPE" -> GLFW.GLFW_KEY_ESCAPE;
			case "F1" -> GLFW.GLFW_KEY_F1;
			// GLFW's codes for letters and digits are their ASCII codes.
			default -> {
				if (name.length() != 1) throw new IllegalArgumentException("unknown key " + name);
				yield name.charAt(0);
			}
		};
	}
}
