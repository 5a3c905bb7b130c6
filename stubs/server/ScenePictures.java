// Part of the stand-in for the app's own server (AppServer): the scene pictures of the img. host, as plain placeholders.
package server;

import com.sun.net.httpserver.HttpExchange;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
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
        byte[] out = png(320, 240, 0xFF000000 | (path.hashCode() & 0x7F7F7F) + 0x404040);
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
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
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) {
                z.write(0);
                for (int x = 0; x < width; x++) z.write(new byte[]{(byte) (argb >> 16), (byte) (argb >> 8), (byte) argb});
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, (byte) (width >> 8), (byte) width, 0, 0, (byte) (height >> 8), (byte) height, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws IOException {
        byte[] kind = type.getBytes(StandardCharsets.US_ASCII);
        png.write(new byte[]{(byte) (body.length >> 24), (byte) (body.length >> 16), (byte) (body.length >> 8), (byte) body.length});
        CRC32 crc = new CRC32();
        crc.update(kind);
        crc.update(body);
        png.write(kind);
        png.write(body);
        long c = crc.getValue();
        png.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}
