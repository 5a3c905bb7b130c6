package cn.telleto.android.digitize.config

import com.welderex.log.api.WelderexLogApi

object AppConfigUtil {

    private val tag by lazy { AppConfigUtil::class.java.simpleName }

    /**
     * Runs once, on first use of the object. A load failure is only logged, so a later call to any
     * external getter throws UnsatisfiedLinkError.
     */
    init {
        runCatching {
            WelderexLogApi.nLog("[$tag][loadLibrary][hdapplib]")

            System.loadLibrary("hdapplib")
        }.onFailure {
            WelderexLogApi.exception(tag, it)
        }
    }

    private external fun getaudiokey1(): String

    private external fun getaudiokey2(): String

    private external fun getpicturekey1(): String

    private external fun getpicturekey2(): String


    @JvmStatic
    fun getAudioKey1() = getaudiokey1()

    @JvmStatic
    fun getAudioKey2() = getaudiokey2()

    @JvmStatic
    fun getPictureKey1() = getpicturekey1()

    @JvmStatic
    fun getPictureKey2() = getpicturekey2()

    /** The project's name: the atype name the app gives the framework at start (AppInitializer). */
    @JvmStatic
    fun projectName(): String = com.welderex.framework.api.WelderexAppEnvApi.atypeName

    /** The project's name and the picture key under the names the PDF page loader uses (same URL as PdfViewerActivity's). */
    @JvmStatic
    fun getPy(): String = projectName()

    @JvmStatic
    fun getPicKey() = getPictureKey1()
}
