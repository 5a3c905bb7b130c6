package cn.telleto.android.digitize.module.home.fragment

import android.widget.ImageView

/**
 * Action lambda for handling the click event on the dtype icon.
 */
class DtypeIconClickHandler(
    private val fragment: DailyUsageFragment,
    private val dtype: String?
) : (ImageView) -> Unit {
    override fun invoke(imgView: ImageView) {
        // Any dtype other than 117, 118 or 121, including null, uses request code 103.
        val requestCode = when (dtype) {
            "117" -> 124
            "118", "121" -> 126
            else -> 103
        }
        fragment.runIfAuthorized(requestCode, ApplyStudyItemAction(fragment, dtype))
    }
}
