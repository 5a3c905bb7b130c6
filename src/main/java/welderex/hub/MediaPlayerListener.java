/*
 * Receives playback events; the boxed Integer and Long parameters let implementers receive null
 * values.
 */
package welderex.hub;

import com.welderex.framework.repo.media.pojo.AppMediaInfo;

public interface MediaPlayerListener {
    void onCompletion();

    void onError(Integer errorCode, CharSequence extra);

    void onMediaInfo(AppMediaInfo mediaInfo);

    void onPause();

    void onProgress(Long progress, Long played);

    void onStart();

    void onStop();
}
