package cn.telleto.android.digitize.repo.init

import cn.telleto.android.digitize.module.base.BaseActivity
import welderex.hub.DbPreference
import welderex.hub.DialogHelper

/**
 * Shows the app upgrade dialog with title, message and button texts read from stored preferences.
 */
class ApplyConfigCoroutine(
    private val activity: BaseActivity,
    private val titleText: DbPreference<String>,
    private val messageText: DbPreference<String>,
    private val positiveText: DbPreference<String>,
    private val negativeText: DbPreference<String>,
) {

    fun run() {
        // Property indexes are not in title-message order (8, 7, 10, 9); keep each pairing as
        // written.
        val title = titleText.getValue(AppSettings.Delegates.properties[8])
        val message = messageText.getValue(AppSettings.Delegates.properties[7])
        val positive = positiveText.getValue(AppSettings.Delegates.properties[10])
        val negative = negativeText.getValue(AppSettings.Delegates.properties[9])
        DialogHelper.showAppUpgrade(activity, true, title, message, positive, negative)
    }
}
