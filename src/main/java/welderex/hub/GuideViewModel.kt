/*
 * Exposes a guide flag: showGuide is delegated to guidePreference with key "033_3" and default
 * true, and showGuideLiveData takes its value once, at construction.
 */
package welderex.hub

import androidx.lifecycle.MutableLiveData

import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.repo.system.SharedPreferenceDelegate

class GuideViewModel : BaseViewModel() {
    val showGuideFlag = MutableLiveData<Boolean>()
    val guidePreference = SharedPreferenceDelegate(
        "033_3", true
    )
    private var showGuide by guidePreference
    val showGuideLiveData =
        MutableLiveData<Boolean>(showGuide)
}
