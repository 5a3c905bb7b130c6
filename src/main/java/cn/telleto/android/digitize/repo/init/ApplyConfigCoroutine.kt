/*
 * Reads four stored preference strings through property delegation and shows the app-upgrade
 * dialog on the given activity with them. The delegated locals are only read when the call below
 * accesses them.
 */
package cn.telleto.android.digitize.repo.init

import cn.telleto.android.digitize.module.base.BaseActivity
import welderex.hub.DbPreference
import welderex.hub.DialogHelper

class ApplyConfigCoroutine(
    private val activity: BaseActivity,
    private val titleText: DbPreference<String>,
    private val messageText: DbPreference<String>,
    private val positiveText: DbPreference<String>,
    private val negativeText: DbPreference<String>,
) {

    fun run() {
        // Each text is read from its own stored preference.
        val title by titleText
        val message by messageText
        val positive by positiveText
        val negative by negativeText
        // The texts go in as title, message, positive and negative button, in that order, with the
        // flag always true.
        DialogHelper.showAppUpgrade(activity, true, title, message, positive, negative)
    }
}
