/*
 * Exposes a public constructor that passes the context and media session token to its superclass
 * unchanged.
 */
package welderex.hub;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat$Token;

public final class MediaControllerImpl extends android.support.v4.media.session.b {
    public MediaControllerImpl(Context context, MediaSessionCompat$Token token) {
        super(context, token);
    }
}
