/*
 * Restores the word pages activity after loading: it enables the settings icon, refreshes the page
 * state and hides the loading indicator, then runs onDone last.
 */
package welderex.hub

import android.widget.ImageView
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class ShowWordSettingAction(private val activity: WordPagesActivity, private val onDone: () -> Unit) : () -> Unit {
    override fun invoke() {
        with(activity) {
            findViewById<ImageView>(R.id.iv_word_setting).isEnabled = true
            refreshPageState()
            hideLoading()
            onDone()
        }
    }
}
