/*
 * Backs OcrTranslationListener with an activity and the home view model. Whether a request may
 * proceed is decided by the view model's free-use check, and a finished translation opens the word
 * search screen with the text as its search key. The dialog hook shows DialogHelper's
 * network-error dialog on the activity it is given.
 */
package welderex.hub

import android.content.Intent
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.WordSearchActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import com.welderex.framework.base.AppBaseActivity
import com.welderex.lib.ocr.bean.TranslationRequestType

class OcrTranslationListenerImpl(
    private val baseActivity: BaseActivity,
    private val homeViewModel: HomeModelViewModel
) : OcrTranslationListener {

    override fun showTranslationDialog(activity: AppBaseActivity) {
        DialogHelper.showNetworkError(activity)
    }

    override fun canTranslate(
        activity: AppBaseActivity,
        type: TranslationRequestType
    ): Boolean {
        // Each request type passes its own numeric id to canFreeUse, and every branch uses the
        // same string; types not listed fall back to 142. The Boolean is returned straight from
        // canFreeUse.
        return when (type) {
            TranslationRequestType.OCR -> homeViewModel.canFreeUse(
                activity,
                146,
                "wys_lwddgjyycd_8027"
            )

            TranslationRequestType.AIREAD -> homeViewModel.canFreeUse(
                activity,
                147,
                "wys_lwddgjyycd_8027"
            )

            TranslationRequestType.PICTURE -> homeViewModel.canFreeUse(
                activity,
                143,
                "wys_lwddgjyycd_8027"
            )

            TranslationRequestType.VOICE -> homeViewModel.canFreeUse(
                activity,
                144,
                "wys_lwddgjyycd_8027"
            )

            TranslationRequestType.ANALYSIS -> homeViewModel.canFreeUse(
                activity,
                145,
                "wys_lwddgjyycd_8027"
            )

            TranslationRequestType.GRAMMATICAL_ANALYSIS -> homeViewModel.canFreeUse(
                activity,
                5215,
                "wys_lwddgjyycd_8027"
            )

            else -> homeViewModel.canFreeUse(
                activity,
                142,
                "wys_lwddgjyycd_8027"
            )
        }
    }

    override fun onTranslationResult(translatedText: String?) {
        // The search key is limited to 360 characters
        val result = translatedText?.let {
            // Example: a 400-character result becomes its first 360 characters, a 360-character
            // result passes unchanged, and null stays null.
            if (it.length > 360) {
                it.substring(0, 360)
            } else {
                it
            }
        }

        // The screen is started from baseActivity, not from the activity given to the other
        // callbacks, and a null result is still sent as the extra.
        baseActivity.startActivity(
            Intent(baseActivity, WordSearchActivity::class.java).apply {
                putExtra("extra_search_key", result)
            }
        )
    }
}
