/*
 * Callback contract for a media player's events. Implementers receive seek, completion, buffering
 * and readiness notices, plus a begin, progress and end sequence for loading.
 */
package welderex.hub

interface PlayerListener2 {

    //==================================================================================================================
    // 播放器监听事件
    //==================================================================================================================

    /**
     * 更改成功的回调方法
     */
    fun onSeekComplete()

    /**
     * 播放结束的回调方法
     */
    fun onCompletion()

    /**
     * 缓冲的回调方法
     */
    fun onBufferingUpdate(percent: Int)

    fun onPrepared()

    fun onLoadingBegin()

    fun onLoadingProgress(progress: Int)

    fun onLoadingEnd()

    fun onStart()
}
