/*
 * Listener for playback lifecycle events: start, progress, pause, completion and release.
 */
package welderex.hub;

public interface PlaybackCallback {
    void onComplete();

    void onPause();

    void onProgress(int i, boolean z, boolean z2);

    void onRelease();

    void onStart();
}
