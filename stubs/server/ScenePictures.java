// Part of the stand-in for the app's own server (AppServer): the scene pictures of the img. host, as plain placeholders.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A GET of img. image/&lt;name&gt; for a picture the app's scene data ({@link #data}, read per request) names, as its
 * full picture, thumbnail or home picture, answers a PNG of one solid rectangle, its colour made from the name.
 */
final class ScenePictures {
    static final String[] KINDS = {"compPic", "thumbNail", "shouyePic"};
    File data = new File("src/main/assets/json/scenejson.json");

    /** Answers a named picture; false for every other call. */
    boolean handle(HttpExchange ex) throws IOException, JSONException {
        String host = ex.getRequestHeaders().getFirst("Host");
        String path = ex.getRequestURI().getPath();
        if (host == null || !host.startsWith("img.") || !path.startsWith("/image/") || !named(path.substring(7))) return false;
        AppServer.send(ex, "image/png", png(320, 240, 0xFF000000 | (path.hashCode() & 0x7F7F7F) + 0x404040));
        return true;
    }

    private boolean named(String name) throws IOException, JSONException {
        JSONArray scenes = new JSONArray(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
        for (int i = 0; i < scenes.length(); i++) {
            JSONObject scene = scenes.getJSONObject(i);
            for (String kind : KINDS) if (name.equals(scene.optString(kind))) return true;
        }
        return false;
    }

    /** A [width] x [height] PNG filled with the colour [argb]. */
    static byte[] png(int width, int height, int argb) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(argb));
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }
}
