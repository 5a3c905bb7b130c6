// The app's drawable ids of the media module: the members its callers use.
package welderex.hub;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class MediaDrawable {
    public static final int media_anim_live_stauts_dark = R.drawable.media_anim_live_stauts_dark;
    public static final int media_audio_tc_listen = R.drawable.media_audio_tc_listen;
    public static final int media_audio_tc_pause_black = R.drawable.media_audio_tc_pause_black;
    public static final int media_audio_tc_play_black = R.drawable.media_audio_tc_play_black;

    private MediaDrawable() {
    }
}
