// The app's view ids of the media notification: the members its callers use.
package welderex.hub;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class MediaViewId {
    public static final int iv_media_play = R.id.iv_media_play;
    public static final int iv_media_play_expand = R.id.iv_media_play_expand;

    private MediaViewId() {
    }
}
