// The Lua runner's file source: reads the theme files through the host's listener, in the dirs ThemeFileLoader names.
package welderex.hub;

import android.content.Context;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.lua.listener.OnWelderexLocalFileLoadListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class LocalFileLoader {
    public Context context;
    public OnWelderexLocalFileLoadListener listener;

    /** A page or resource file from the themes dir as UTF-8 text; null when the host has none. */
    public String readText(String fileName) {
        byte[] data = read("themes", fileName);
        return data != null ? new String(data, StandardCharsets.UTF_8) : null;
    }

    /** A Lua script from themes/lua, ".lua" added when missing; null when the host has none. */
    public byte[] readBytes(String fileName) {
        if (fileName != null && !fileName.endsWith(".lua")) {
            fileName = fileName + ".lua";
        }
        return read("themes/lua", fileName);
    }

    /** A failed read is logged and gives null, as a missing file does. */
    private byte[] read(String dir, String fileName) {
        if (context == null || listener == null || fileName == null || fileName.isEmpty()) {
            return null;
        }
        InputStream in = listener.onLocalFileLoad(context, dir, fileName);
        if (in == null) {
            return null;
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            WelderexLogApi.INSTANCE.exception("LocalFileLoader", e);
            return null;
        }
    }
}
