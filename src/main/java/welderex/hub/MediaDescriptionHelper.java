/*
 * Reads and writes the media URI of a MediaDescription. Writing goes through
 * MediaDescriptionBuilderCompat, and reading goes straight to the platform getter.
 */
package welderex.hub;

import android.media.MediaDescription;
import android.net.Uri;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

/**
 * Wrappers for the media URI of a {@link MediaDescription}.
 */
public abstract class MediaDescriptionHelper {

    @DoNotInline
    public static void setMediaUri(MediaDescription.Builder builder, @Nullable Uri mediaUri) {
        MediaDescriptionBuilderCompat.setMediaUri(builder, mediaUri);
    }

    @DoNotInline
    @Nullable
    public static Uri getMediaUri(MediaDescription mediaDescriptionObj) {
        // The result is null when no media URI was set.
        return mediaDescriptionObj.getMediaUri();
    }
}
