/*
 * Shows a share dialog anchored to the bottom of the screen. The caller sets the title,
 * description, link, image, share type, content id and keyword, either directly or through the
 * share* alias properties. initData replaces the text and image for share types "4" and "5", hides
 * some target rows for type "a" and sets the Weibo row from stored config. Each target row's click
 * goes through onClick to shareTo with a platform code. shareTo either hands the page to
 * WelderexAppShareApi under a named target or opens the system chooser.
 */
package cn.telleto.android.digitize.widgets.dialog

import android.content.Intent
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.telleto.android.digitize.module.base.BaseDialogFragment
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.base.AppDispatcherActivity
import welderex.hub.ClipTextFilter
import welderex.hub.ConfigStore
import welderex.hub.SchemeShareHelper

class DialogShare: BaseDialogFragment(), View.OnClickListener {
    var title_: String? = null
    /**
     * title reads and writes title_, the same value that shareTitle aliases.
     */
    var title: String?
        get() = title_
        set(value) { title_ = value }
    var description: String? = null
    var shareUrl: String? = null
    var imageUrl: String? = null
    var shareType: String? = null
    var contentId: String? = null
    var keyword: String? = null

    /** The fields above under the names the share factory sets. */
    var shareFrom: String?
        get() = shareType
        set(value) { shareType = value }
    var shareTitle: String?
        get() = title_
        set(value) { title_ = value }
    var shareDesc: String?
        get() = description
        set(value) { description = value }
    var shareImageUrl: String?
        get() = imageUrl
        set(value) { imageUrl = value }
    var shareLink: String?
        get() = shareUrl
        set(value) { shareUrl = value }

    /**
     * The Weibo id is read from ConfigStore once, on first access in initData.
     */
    private val weiboId by lazy {
        ConfigStore.get("WEIBO_ID")
    }

    override fun getLayoutId(): Int = R.layout.layout_dialog_share

    override fun getDialogSize(): Triple<Int, Int, Float>? {
            // The dialog is as wide as the screen with wrapped height, so a 1080 px-wide screen
            // gives Triple(1080, WRAP_CONTENT, 0.7F).
            val dm: DisplayMetrics = resources.displayMetrics
            val dialogWidth: Int = dm.widthPixels
            return Triple(dialogWidth, LinearLayout.LayoutParams.WRAP_CONTENT, 0.7F)
        }

    override fun initData() {
        // Any share type other than "4", "5" or "a" keeps the fields exactly as the caller set
        // them.
        when(shareType) {
            // 错字易错字
            "4" -> {
                title_ = getString(R.string.content_share_easy_typo_title_special)
                if (ClipTextFilter.containsCyrillic(null)) {
                    description = getString(R.string.content_share_easy_typo_title_special)
                } else if (ClipTextFilter.containsCyrillic(keyword)) {
                    description = getString(R.string.content_share_easy_typo_title_special)
                }
                // The link is first built with the app channel as the second argument; shareTo
                // rebuilds it with the chosen platform code in that position.
                shareUrl = SchemeShareHelper.buildShareUrl(contentId, WelderexAppEnvApi.getChannel(), "4", 0)
            }
            // 语音分享
            "5" -> {
                title_ = getString(R.string.content_share_sound_title)
                description = getString(R.string.content_share_sound_description)
                getString(R.string.content_share_sound_image_url, "wys_lwddgjyycd")
                imageUrl = defalutImageUrl
            }
            // 其他分享
            "a" -> {
                // The caller's title is kept, even an empty one, and only a null title falls back
                // to the app name.
                if (title_ == null) {
                    title_ = getString(R.string.app_name)
                }
                // Type "a" hides the QQ, Qzone and Weibo rows.
                rootView.findViewById<LinearLayout>(R.id.share_by_qq).visibility = View.GONE
                rootView.findViewById<LinearLayout>(R.id.share_by_qzone).visibility = View.GONE
                rootView.findViewById<LinearLayout>(R.id.share_by_sina).visibility = View.GONE
            }
        }
        // The Weibo row is visible only when the stored WEIBO_ID value is non-empty.
        rootView.findViewById<LinearLayout>(R.id.share_by_sina).visibility = if (!weiboId.isNullOrEmpty()) View.VISIBLE else View.GONE
        // dialog must already exist here. The attributes are copied, changed and assigned back,
        // because the window applies new attributes only on that assignment.
        val window = dialog!!.window
        if(window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            window.attributes = params
        }
    }

    override fun initView() {
        // Every target row and the close button share onClick as their listener.
        rootView.findViewById<LinearLayout>(R.id.share_by_friends).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.share_by_weixin).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.share_by_qq).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.share_by_qzone).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.share_by_sina).setOnClickListener(this)
        rootView.findViewById<LinearLayout>(R.id.share_by_system).setOnClickListener(this)
        rootView.findViewById<TextView>(R.id.fab_close).setOnClickListener(this)
    }

    /**
     * For types "4" and "5" the link is rebuilt with the chosen platform code. Codes "0" to "4"
     * map to a target, "5" opens the system share sheet, and any other code shares nothing.
     */
    fun shareTo(platform: String) {
        when(shareType) {
            "4" -> {
                // The rebuilt link puts the platform code where initData put the channel, so
                // choosing "1" yields buildShareUrl(contentId, "1", "4", 0).
                this.shareUrl = SchemeShareHelper.buildShareUrl(contentId, platform, shareType.toString(), 0)
            }
            "5" -> {
                this.shareUrl = SchemeShareHelper.buildShareUrl(contentId, platform, shareType.toString(), 0)
            }
        }

        // Codes "0" to "4" map to named share targets; every other code gives null, and only "5"
        // then does anything.
        val className = when(platform) {
            "0" -> "wechat_moments"
            "1" -> "wechat_friends"
            "2" -> "qq_zone"
            "3" -> "qq"
            "4" -> "sina_weibo"
            else -> null
        }
        if (!className.isNullOrEmpty()) {
            // The host activity must be an AppDispatcherActivity, or the cast throws. A null title
            // or link is passed as "".
            WelderexAppShareApi.shareWebPage(className, (activity as AppDispatcherActivity), title_ ?: "", shareUrl ?: "", description, imageUrl)
        } else if (platform == "5") {
            // The system share sheet gets the title as the subject and the link as the text.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title_).putExtra(Intent.EXTRA_TEXT, shareUrl), null))
        }
    }

    override fun onClick(view: View?) {
        // The QQ row sends "3" and the Qzone row sends "2", so a tap on share_by_qzone reaches
        // shareTo("2") and shares to "qq_zone".
        when(view?.id) {
            R.id.share_by_friends -> shareTo("0")
            R.id.share_by_weixin -> shareTo("1")
            R.id.share_by_qq -> shareTo("3")
            R.id.share_by_qzone -> shareTo("2")
            R.id.share_by_sina -> shareTo("4")
            R.id.share_by_system -> shareTo("5")
            R.id.fab_close -> dismiss()
        }
    }

    companion object {
        private val LOG_TAG by lazy { "DialogShare" }
        /**
         * This is the asset URL used as the image for share type "5".
         */
        private val defalutImageUrl by lazy {
            "file:///android_asset/share_picture.png"
        }
    }
}
