/*
 * Static helper that sets the clip data on a ContentInfo builder.
 */
package welderex.hub;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoClipHelper {
    public static void setClip(ContentInfo.Builder builder, ClipData clipData) {
        builder.setClip(clipData);
    }
}
