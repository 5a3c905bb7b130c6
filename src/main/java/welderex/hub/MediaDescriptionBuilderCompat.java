package welderex.hub;

import android.media.MediaDescription;
import android.net.Uri;

/**
 * Sets the media URI of a MediaDescription.Builder, as MediaDescriptionHelper calls it (missing
 * from the tree).
 */
public final class MediaDescriptionBuilderCompat {

    private MediaDescriptionBuilderCompat() {
    }

    public static void setMediaUri(MediaDescription.Builder builder, Uri mediaUri) {
        builder.setMediaUri(mediaUri);
    }
}
