package welderex.hub

import com.welderex.framework.api.WelderexAppResApi

/** The shared list of uwids that word pages page through (set by whoever opens them). */
object UwidListHolder {
    @JvmStatic
    fun getInstance(): UwidListHolder = this

    /** The uwids last stored with WelderexAppResApi.setUwidQueue, in order. */
    @JvmStatic
    fun getUwidList(): List<String> = WelderexAppResApi.getUwidQueue()
}
