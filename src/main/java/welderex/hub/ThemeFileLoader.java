/*
 * Loads theme files through an injected listener that opens a stream for a context, a subdirectory
 * and a file name. readThemeFile decodes a file from themes into a string, while readLuaScript
 * returns the raw bytes of a Lua file from themes/lua. Both return null when context is unset, the
 * name is empty, the listener yields no stream, or any step throws. In each failure case the
 * exception is logged instead of propagated.
 */
package welderex.hub;

import android.content.Context;
import android.text.TextUtils;

import com.welderex.log.api.WelderexLogApi;
import com.welderex.lua.listener.OnWelderexLocalFileLoadListener;

import java.io.InputStream;

/**
 * 支持从 local themes 目录读取 lua 文件
 */
public final class ThemeFileLoader {
    public Context context;

    /**
     * Not null-checked; if unset, calling onLocalFileLoad throws, which the outer catch logs
     * before returning null.
     */
    public OnWelderexLocalFileLoadListener fileLoadListener;

    /**
     * Reads a file from the themes directory as a string, or returns null if it is unavailable.
     */
    public final String readThemeFile(String filename) {
        Context context = this.context;
        if (context == null) {
            return null;
        }

        if (TextUtils.isEmpty(filename)) {
            return null;
        }

        OnWelderexLocalFileLoadListener fileLoadListener = this.fileLoadListener;
        String content = null;
        try {
            InputStream inputStream = fileLoadListener.onLocalFileLoad(context, "themes", filename);
            if (inputStream != null) {
                try {
                    // The stream is read to its end.
                    byte[] buffer = ImageLoaderHolder.readBytes(inputStream);
                    // Decodes with the platform default charset.
                    content = new String(buffer);
                } catch (Exception exception) {
                    WelderexLogApi.INSTANCE.exception("al5", exception);
                } finally {
                    // Closing runs even after a read failure; an exception from close reaches the
                    // outer catch.
                    inputStream.close();
                }
            }
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("al5", exception);
        }

        return content;
    }

    /**
     * Reads a Lua script from themes/lua, appending the ".lua" suffix if it is missing.
     */
    public final byte[] readLuaScript(String filename) {
        byte[] content = null;
        Context context = this.context;
        if (context == null) {
            return null;
        }

        if (TextUtils.isEmpty(filename)) {
            return null;
        }

        if (!filename.endsWith(".lua")) {
            // For example "intro" becomes "intro.lua", while "intro.lua" passes through unchanged.
            filename = filename + ".lua";
        }

        OnWelderexLocalFileLoadListener fileLoadListener = this.fileLoadListener;
        try {
            InputStream inputStream = fileLoadListener.onLocalFileLoad(context, "themes/lua", filename);
            if (inputStream != null) {
                try {
                    content = new byte[inputStream.available()];
                    content = ImageLoaderHolder.readBytes(inputStream);
                } catch (Exception exception) {
                    WelderexLogApi.INSTANCE.exception("al5", exception);
                } finally {
                    inputStream.close();
                }
            }
        } catch (Exception exception) {
            WelderexLogApi.INSTANCE.exception("al5", exception);
        }

        // Stays null if the stream was missing or reading failed.
        return content;
    }
}
