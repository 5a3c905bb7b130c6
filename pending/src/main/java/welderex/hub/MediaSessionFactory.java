/*
 * Supplies MediaSession instances to the base factory by delegating to MediaSessionHelper with the
 * given context and tag.
 */
package welderex.hub;

import android.content.Context;
import android.media.session.MediaSession;

public final class MediaSessionFactory extends BaseMediaSessionFactory {
    @Override
    public MediaSession createMediaSession(Context context, String tag) {
        return MediaSessionHelper.newMediaSession(context, tag);
    }

    public MediaSessionFactory(Context context, String tag) {
        super(context, tag);
    }
}
