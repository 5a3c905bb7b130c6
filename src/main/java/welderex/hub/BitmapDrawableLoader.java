/*
 * Turns an encoded string into a drawable. StringDecoder supplies the image bytes, and
 * BitmapFactory decodes them as 480 dpi artwork scaled to the screen's density. The bitmap is then
 * wrapped with the activity's resources, and any thrown failure yields null.
 */
package welderex.hub;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;

public final class BitmapDrawableLoader {
    public static BitmapDrawable decodeDrawable(Activity activity, String encoded) {
        BitmapDrawable drawable = null;
        ByteArrayInputStream in = null;
        try {
            in = new ByteArrayInputStream(StringDecoder.decode(encoded));
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Declaring the source as 480 dpi scales by densityDpi/480: on a 240 dpi screen a
            // 96-pixel-wide image decodes 48 pixels wide.
            opts.inDensity = 480;
            opts.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, opts);
            drawable = new BitmapDrawable(activity.getResources(), bitmap);
        } catch (Throwable ignored) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable ignored) {
                }
            }
        }
        // Null if anything threw; if BitmapFactory merely cannot read the bytes it returns a null
        // bitmap, and an empty drawable is still returned.
        return drawable;
    }
}
