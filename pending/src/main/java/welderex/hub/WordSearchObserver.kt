/*
 * Reacts to observed values for WordSearchV5Activity, depending on kind. Kind 0 casts the value to
 * a uwid String and forwards it to pageCallbackViewModel.navigateToUwid. Any other kind casts it
 * to DictData and refreshes the search box with the current word from wordDetailViewModel.
 */
package welderex.hub

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import cn.telleto.android.digitize.module.dict.ui.WordSearchV5Activity
import cn.telleto.android.digitize.pojo.DictData
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi

class WordSearchObserver(val activity: WordSearchV5Activity, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (kind) {
            0 -> run {
                val uwid = t as String
                activity.pageCallbackViewModel.navigateToUwid(uwid)
            }
            else -> run {
                val dictData = t as DictData
                // 设置选中词条
                activity.run {
                    // The activity's own text watcher is removed while the text is set, so this
                    // programmatic change does not reach it, and it is added back afterwards.
                    searchView.removeTextChangedListener(this@WordSearchObserver.activity)
                    searchView.text = WelderexAppStringApi.text2Html(wordDetailViewModel.currentWord?.word)
                    // The clear icon is shown only when the box holds text, including when
                    // currentWord is null.
                    findViewById<ImageView>(R.id.iv_input_del).visibility = if (searchView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    searchView.addTextChangedListener(this@WordSearchObserver.activity)
                }
            }
        }
    }
}
