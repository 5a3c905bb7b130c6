/*
 * Carries one deferred UI action that runs later as a Runnable. Type 0 forwards a JSON object to
 * WordPageV5JsInterface.notifyRefresh5. Type 1 updates a WordPageSliceView's visibility and
 * not-found text after a lookup. Any other type resets a PhotoHmsTranslationActivity's flash and
 * translates a Uri. Each branch casts target and argument for itself, so a mismatched pair throws
 * ClassCastException only when the action runs.
 */
package welderex.hub

import android.net.Uri
import android.view.View
import cn.telleto.android.digitize.repo.web.js.WordPageV5JsInterface
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.component.WordPageSliceView
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.ocr.PhotoHmsTranslationActivity
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

// Runs one of several posted actions; [type] selects which one and how target and argument are read
class MultiActionRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable
{
    override fun run()
    {
        when(type)
        {
            0 ->
            {
                val args = target as JSONObject
                val host = argument as WordPageV5JsInterface
                WordPageV5JsInterface.notifyRefresh5(args, host)
            }
            1 ->
            {
                val host = target as WordPageSliceView
                val searchWord = argument as String?
                val contentView = host.contentView
                // The host's visibility mirrors its content view, and this step is skipped when
                // there is none.
                if (contentView != null)
                    host.setVisible(contentView.visibility == View.VISIBLE)
                host.emptyTextView?.setVisible(host.uwid <= 0)
                // A uwid of zero or less means no result, so the result text is hidden and the
                // failure is logged.
                if (host.uwid <= 0)
                {
                    host.resultTextView?.setVisible(false)
                    // The not-found text is set only for a non-empty search word; otherwise the
                    // empty view keeps its existing text.
                    if (!searchWord.isNullOrEmpty())
                        host.emptyTextView?.text = WelderexAppStringApi.text2Html(
                            host.context.getString(R.string.com_welderex_hdb_word_not_find, searchWord))
                    WelderexLogApi.eLog("${host.logTag}->initRenderAndDraw() failed searchWord=$searchWord uwid=${host.uwid}")
                }
            }
            else ->
            {
                val host = target as PhotoHmsTranslationActivity
                val uri = argument as Uri
                host.binding.ivFlash.setImageResource(R.drawable.ic_flash_on)
                host.flashOn = false
                PhotoHmsTranslationActivity.translate(host, uri)
            }
        }
    }
}
