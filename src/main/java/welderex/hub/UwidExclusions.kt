package welderex.hub

import com.welderex.framework.api.WelderexAppEnvApi

/** The uwids left out of word counts for the current product (WordDbUtil's exclusion rule, current gtype). */
object UwidExclusions {

    @JvmField
    val filter = Filter()

    class Filter {
        fun isExcluded(uwid: String): Boolean =
            WordDbUtil.isExcludedUwid(uwid, WelderexAppEnvApi.getGtypeId().toString())
    }
}
