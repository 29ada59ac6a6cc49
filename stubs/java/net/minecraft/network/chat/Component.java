package net.minecraft.network.chat;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.Loader;

/** Stand-in: plain text, or a key translated through the lang files. */
public record Component(String text, boolean translatable) {
	private static final Map<String, String> LANGUAGE = new HashMap<>();

	static {
		for (String namespace : new String[] {"minecraft", Loader.MOD.get("id").getAsString()}) {
			LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")), Map.class));
		}
	}

	public static Component translatable(String key) { return new Component(key, true); }
	public static Component literal(String text) { return new Component(text, false); }
	public static Component empty() { return literal(""); }
	public String getString() { return translatable ? LANGUAGE.getOrDefault(text, text) : text; }
}
