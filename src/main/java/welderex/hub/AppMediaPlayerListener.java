/*
 * Callbacks for a media player's lifecycle: preparation, loading progress, info and error codes
 * with messages, seek and playback completion.
 */
package welderex.hub;

public interface AppMediaPlayerListener {
    void onPrepared();
    void onCompletion();
    void onLoadingBegin();

    void onLoadingProgress(int progress);

    void onLoadingEnd();

    void onInfo(int what, String message);
    void onError(int code, String message);
    void onSeekComplete();
}
