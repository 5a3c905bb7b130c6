// The app's recording paths: where the spoken evaluation of a word is recorded.
package welderex.hub

object RecorderPaths {
    /** The recording file of word [uwid] in the app's audio folder ("audio/<uwid>_dict.wav"). */
    @JvmStatic
    fun recorderFilePath(uwid: String?): String = LogUtils.FileUtils.getAudioPath(uwid)
}
