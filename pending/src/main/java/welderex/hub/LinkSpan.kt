/*
 * A clickable text span whose click action depends on a mode fixed by the constructor. Mode 0
 * passes the clicked view to a ColorApplier. Mode 1 calls a Callback with no argument. Any other
 * mode opens payload as a URL. The no-argument constructor leaves payload null, so a URL string
 * must be assigned to payload before the span is clicked.
 */
package welderex.hub

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.iflytek.cloud.msc.util.log.DebugLog

/***
     * 点击跳转的文本样式：打开网页链接或执行回调
     *
     */
class LinkSpan private constructor(val mode: Int, var payload: Any?) : ClickableSpan() {

    /**
     * 点击时以被点击的控件为参数执行回调
     *
     */
    constructor(vi: ColorApplier) : this(0,vi)

    /**
     * 执行另外的方法跳转
     *
     */
    constructor(ki: Callback) : this(1,ki)

    /**
     * 点击时用浏览器打开 payload 中的网址
     *
     */
    constructor() : this(2,null)



    override fun onClick(widget: View) {
        when(mode){
            0 ->{
              (payload as ColorApplier).invoke(widget)
            }
            1->{
                (payload as Callback).invoke()
            }
            else ->{
                try {
                    val context = widget.context
                    // payload must hold a String here. Any other type makes the cast throw, and
                    // the catch below logs that.
                    val uri: Uri = Uri.parse(payload as String?)
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    // The widget's context need not be an Activity, and starting an activity from
                    // a non-Activity context requires this flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Sends this app's package name as the browser application id, which lets a
                    // browser reuse one window for links from this app.
                    intent.putExtra("com.android.browser.application_id", context.packageName)
                    context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    // Failures are logged and not rethrown, so a bad link or a missing handler
                    // never escapes the click.
                    DebugLog.LogE(e)
                }
            }
        }
    }

}
