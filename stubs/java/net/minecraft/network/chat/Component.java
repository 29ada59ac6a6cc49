package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Map;

/** Stand-in: plain text, or a key translated through the lang file of its namespace or of Minecraft. */
public record Component(String text, boolean translatable) {
	public static Component translatable(String key) { return new Component(key, true); }
	public static Component literal(String text) { return new Component(text, false); }
	public static Component empty() { return literal(""); }

	public String getString() {
		if (!translatable) {
			return text;
		}
		// On each call, reads the lang file of the namespace in the key's second segment, then
		// Minecraft's; Minecraft uses one loaded language.
		for (String namespace : new String[] {text.replaceAll("^\\w+\\.(\\w+).*", "$1"), "minecraft"}) {
			InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json");
			Map<?, ?> language = in == null ? Map.of() : new Gson().fromJson(new InputStreamReader(in), Map.class);
			if (language.containsKey(text)) {
				return (String) language.get(text);
			}
		}
		return text;
	}
}
