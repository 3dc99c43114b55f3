/*
 * Backend stand-in state: the seed in stubs/server/data.json (or the file named by the system
 * property bamboo.data), read into a JSON tree that each area's endpoints read and change in
 * memory. Image and page addresses in the seed are written "{server}/..." and get the server's
 * address when it starts.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class BackendData {

    public final JsonObject root;
    /** The SMS codes issued and not yet used: phone -> code. */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The skeys of sessions that their own sign-out or account deletion ended. */
    final Set<String> signedOut = ConcurrentHashMap.newKeySet();
    private String server = "";

    public BackendData(JsonObject root) {
        this.root = root;
    }

    public static BackendData load() throws IOException {
        String file = System.getProperty("bamboo.data", "stubs/server/data.json");
        String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        return new BackendData(new Gson().fromJson(json, JsonObject.class));
    }

    void setServer(String server) {
        this.server = server;
    }

    /** A seed string with {server} replaced by the running server's address. */
    public String url(String value) {
        return value.replace("{server}", server);
    }

    public JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    /** The element of the named array whose field equals value, or null. */
    public JsonObject find(String array, String field, long value) {
        for (JsonElement e : array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsLong() == value) {
                return o;
            }
        }
        return null;
    }

    /** The app's JSON config: {code, version, data: [{key, value}]}, from the seed's "config" object. */
    String configJson() {
        JsonArray items = new JsonArray();
        for (String key : root.getAsJsonObject("config").keySet()) {
            JsonElement value = root.getAsJsonObject("config").get(key);
            JsonObject item = new JsonObject();
            item.addProperty("key", key);
            item.addProperty("value", url(value.isJsonPrimitive() ? value.getAsString() : value.toString()));
            items.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("version", 1);
        out.add("data", items);
        return out.toString();
    }

    /** A 96 x 96 PNG of one colour, the colour taken from the name. */
    byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.8f);
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 96; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
