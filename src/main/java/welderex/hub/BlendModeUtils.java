/*
 * Thin wrappers over API 29 graphics calls: blend mode ordinals, font builders from assets and the
 * per-view force-dark switch. BlendMode, Font.Builder and setForceDarkAllowed all need API 29, so
 * callers must guard by SDK level.
 */
package welderex.hub;

import android.content.res.AssetManager;
import android.graphics.BlendMode;
import android.graphics.fonts.Font;
import android.view.View;

public abstract class BlendModeUtils {

    /**
     * Each value is the ordinal of the platform BlendMode enum, meaning its position in the enum's
     * declaration order, so compare results only with ordinals of that same enum.
     */
    public static int blendModeSrcOut() {
        return BlendMode.SRC_OUT.ordinal();
    }

    public static int blendModeDstOut() {
        return BlendMode.DST_OUT.ordinal();
    }

    public static int blendModeSrcAtop() {
        return BlendMode.SRC_ATOP.ordinal();
    }

    public static int blendModeDstAtop() {
        return BlendMode.DST_ATOP.ordinal();
    }

    public static int blendModeColor() {
        return BlendMode.COLOR.ordinal();
    }

    public static int blendModeLuminosity() {
        return BlendMode.LUMINOSITY.ordinal();
    }

    public static int blendModeXor() {
        return BlendMode.XOR.ordinal();
    }

    public static int blendModePlus() {
        return BlendMode.PLUS.ordinal();
    }

    public static int blendModeDst() {
        return BlendMode.DST.ordinal();
    }

    public static int blendModeSrcOver() {
        return BlendMode.SRC_OVER.ordinal();
    }

    public static int blendModeSrcIn() {
        return BlendMode.SRC_IN.ordinal();
    }

    public static int blendModeDstIn() {
        return BlendMode.DST_IN.ordinal();
    }

    /**
     * The builder reads the font from the given asset path, and building it is left to the caller.
     */
    public static Font.Builder createFontBuilder(AssetManager assetManager, String path) {
        return new Font.Builder(assetManager, path);
    }

    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);// 关闭黑暗模式
    }
}
