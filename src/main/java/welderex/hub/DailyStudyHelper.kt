package welderex.hub

import cn.telleto.android.digitize.module.base.BaseViewModel
import com.welderex.framework.api.WelderexAppEnvApi

/** The words of a daily study column: the uwids listed under key in the index lexicon of dtype. */
object DailyStudyHelper {

    /** The uwids of key in the ".index" lexicon of dtype (of the app's gtype when dtype has none); empty when none. */
    @JvmStatic
    fun getDailyStudyUwids(viewModel: BaseViewModel, dtype: String?, key: String?): List<String> {
        if (key.isNullOrEmpty()) return emptyList()
        return viewModel.getUwidListByKey(key, ".index", dtype)
            ?: viewModel.getUwidListByKey(key, ".index", WelderexAppEnvApi.gtypeId.toString())
            ?: emptyList()
    }
}
