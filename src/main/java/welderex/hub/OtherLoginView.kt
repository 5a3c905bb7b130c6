/*
 * Builds the login panel that sits inside an Activity: a one-click login block, a mobile sign-on
 * entry, a WeChat entry and a horizontal list of third-party channels. The init block inflates the
 * layout, wires the click listeners and sets visibility from stored flags, device type and network
 * state. It then works out the last-used channel from the last user's thirdpart JSON and filters
 * and orders the channel list before attaching the adapter, which reads that same list and
 * lastLoginChannel. Clicks lead to startSignOnActivity (sign-on page), startLoginFlow (one-click
 * login through WelderexAppAccountApi) or startOtherLoginActivity (channel page opened for a
 * result).
 */
package welderex.hub

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.account.ui.WelderexOtherLoginActivity
import com.welderex.account.ui.WelderexSignOnActivity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppShareApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi
import org.json.JSONObject

/**
 * onPrivacyRequest must return true before the one-click button goes on; flashmob and flashticket
 * are both needed for startLoginFlow to log in directly, otherwise it falls back to the normal
 * sign-in path.
 */
class OtherLoginView(
    private val isFromWelderexAuth: Boolean,
    internal val activity: Activity,
    private val pageTitle: String?,
    private val accountId: String?,
    private val nextIntent: Intent?,
    val flashmob: String?,
    val flashticket: String?,
    private val isFlashLoginMode: Boolean,
    val onPrivacyRequest: () -> Boolean
) : FrameLayout(activity) {


    // ===== 1. 视图绑定 =====
    private val binding: LayoutOtherLoginBinding by lazy {
        // attachToParent is true, so the inflated layout becomes this FrameLayout's child; lazy
        // means the first binding access in init does the inflation.
        LayoutOtherLoginBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    // ===== 2. 常量与标识符 =====
    private val TAG by lazy { OtherLoginView::class.java.simpleName }

    // ===== 3. 持久化配置 =====
    // 上次登录方式
    private var lastLoginType: Int by SharedPrefDelegate("0019", 3)
    // 是否支持其他帐号登录
    private val isSupportOtherAccount: Boolean by SharedPrefDelegate("0023", false)

    // ===== 4. 数据/配置 =====
    private val channels: ArrayList<String>?
    private var lastLoginChannel: String? = null

    // ===== 5. UI状态与资源 =====
    private val iconPadding: Int = WelderexAppUiApi.dip2px(2f)

    // ===== 6. 基础配置 =====
    // 是否支持华为HMS
    private val isSupportHuaweiHms: Boolean by lazy {
        // Read once and cached; both the channel filtering in init and the adapter's
        // default-callout rule depend on this value.
        WelderexAppEnvApi.isSupportHuaweiHms()
    }

    // 是否支持荣耀HMS
    private val isSupportHonorHms: Boolean by lazy {
        WelderexAppEnvApi.isSupportHonorHms()
    }

    init {
        //是否选择同意协议
        binding.pvOneClickLogin?.shanyanBtn?.setOnClickListener {
            // The sign-on page opens only when the privacy callback approves; a false return
            // leaves the panel as it is.
            if (onPrivacyRequest.invoke()) {
                startSignOnActivity(false)
            }
        }
        binding.pvOneClickLogin?.shanyanPrivacy?.setOnClickListener {
            // The privacy link opens the sign-on page without asking onPrivacyRequest.
            startSignOnActivity(false)
        }

        //是否教育平板设备 若是则自动勾选隐私协议
        runCatching {
            // On educational devices the privacy checkbox is pre-checked and its row hidden;
            // runCatching logs any failure here so the rest of init still runs.
            if (WelderexAppEnvApi.isEducationalDevices()) {
                val checkBox = findViewById<AppCompatCheckBox>(R.id.tv_privacy_title)
                val layout = findViewById<LinearLayout>(R.id.ll_welderex_privacy)
                checkBox?.isChecked = true
                layout?.setVisible(false)
            }
        }.run {
            exceptionOrNull()?.let {
                WelderexLogApi.exception(TAG, it)
            }
        }

        // 设置其他登录方式列表
        binding.rvAccountLoginOthers.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
        // The list and its tips label start out following the stored other-account flag; the tips
        // label is set again at the end of init with a non-empty-list condition added.
        binding.rvAccountLoginOthers.isVisible = isSupportOtherAccount
        binding.tvOtherLoginTips.isVisible = isSupportOtherAccount
        // 闪验预初始化状态
        val shanYanPreIntStatus: Boolean by SharedPrefDelegate("0018", false)
        if (isFromWelderexAuth) {
            val networkAvailable =
                WelderexAppRequestApi.isNetworkAvailable(getContext())
            // The privacy layout (whose click runs startLoginFlow) shows only when the stored
            // pre-init flag is set and the network is reachable.
            binding.layoutPrivacy.isVisible =
                shanYanPreIntStatus && networkAvailable
            //显示闪验快捷登录布局
            binding.vwLoginMobileShadow.isVisible = isFlashLoginMode
            // isFlashLoginMode shows exactly one of the two shadows; outside the auth flow both
            // shadows are shown and the privacy layout is hidden.
            binding.viewLoginWeixinShadow.isVisible = !isFlashLoginMode
        } else {
            binding.layoutPrivacy.isVisible  = false
            binding.vwLoginMobileShadow.isVisible = true
            binding.viewLoginWeixinShadow.isVisible  = true
        }

        binding.layoutPrivacy.setOnClickListener {
            startLoginFlow()
        }
        binding.vwLoginMobileShadow.setOnClickListener {
            startSignOnActivity(true)
        }
        binding.viewLoginWeixinShadow.setOnClickListener {
            startOtherLoginActivity("wechat")
        }

        // 获取上次登录的用户信息
        val userInfo =
            WelderexAppAccountApi.getLastLoginUserInfo()
        userInfo?.thirdpart?.let {
            if (it.isNotEmpty()) {
                // 解析第三方信息
                val thirdpart = JSONObject(userInfo.thirdpart)
                // optInt gives 0 for a missing key, so a channel the user never linked never
                // matches the == 1 checks below.
                val isHuawei = thirdpart.optInt("huawei")
                val isHonor = thirdpart.optInt(" honor")
                val isWechat = thirdpart.optInt("wechat")
                val isWeibo = thirdpart.optInt("weibo")
                val isQQ = thirdpart.optInt("qq")
                // 设置上次登录的渠道
                when (userInfo.accountType) {
                    // accountType picks the candidate channel (0 qq, 1 weibo, 2 wechat, 3 huawei,
                    // 7 honor), and it is kept only if that channel's flag in thirdpart is 1; any
                    // other type leaves lastLoginChannel null.
                    0 -> {
                        if (isQQ == 1) {
                            lastLoginChannel = "qq"
                        }
                    }

                    1 -> {
                        if (isWeibo == 1) {
                            lastLoginChannel = "weibo"
                        }
                    }

                    2 -> {
                        if (isWechat == 1) {
                            lastLoginChannel = "wechat"
                        }
                    }

                    3 -> {
                        if (isHuawei == 1) {
                            lastLoginChannel = "huawei"
                        }
                    }

                    7 -> {
                        if (isHonor == 1) {
                            lastLoginChannel = " honor"
                        }
                    }

                    else -> {
                    }
                }
            }
        }

        // 设置其他登录方式列表
        channels = arrayListOf(*channelKeys)

        // Drops channels the device or share setup cannot serve; WeChat also needs a non-empty
        // wxAppSecret.
        if (!isSupportHuaweiHms) {
            // 3.1 移除华为登录（不支持HMS）
            channels?.remove("huawei")
        }
        if (!isSupportHonorHms) {
            // 3.2 移除荣耀登录（不支持HMS）
            channels?.remove(" honor")
        }
        if (!WelderexAppShareApi.isShareChannelAvailable(
                "wechat_friends"
            ) || SignInHelper.wxAppSecret.isEmpty()
        ) {
            // 3.3 移除微信登录（渠道不可用或未配置）
            channels?.remove("wechat")
        }
        if (!WelderexAppShareApi.isShareChannelAvailable(
                "qq"
            )
        ) {
            // 3.4 移除QQ登录（渠道不可用）
            channels?.remove("qq")
        }
        if (!WelderexAppShareApi.isShareChannelAvailable(
                "sina_weibo"
            )
        ) {
            // 3.5 移除微博登录（渠道不可用）
            channels?.remove("weibo")
        }
        // indexOf > 0 moves the last channel to the front only if it is present and not already
        // first. Example: [wechat, qq, weibo] with lastLoginChannel "qq" becomes [qq, wechat,
        // weibo].
        channels?.let { accountTypeList ->
            // 4. 如果上次登录方式在其他登录方式中
            if (!lastLoginChannel.isNullOrEmpty() && accountTypeList.indexOf(lastLoginChannel!!) > 0) {
                // 4.1 将上次登录渠道置前
                accountTypeList.remove(lastLoginChannel!!)
                accountTypeList.add(0, lastLoginChannel!!)
            }
        }

        // 5. 在渠道列表最前面放置华为和荣耀（若支持）
        channels?.remove("huawei")
        // Huawei and honor are pinned ahead of any last-used move: with both supported, huawei
        // goes to index 0, then honor is inserted before it, giving [honor, huawei, …].
        if (isSupportHuaweiHms) {
            channels?.add(0, "huawei")
        }
        channels?.remove(" honor")
        if (isSupportHonorHms) {
            channels?.add(0, " honor")
        }

        // 6. 绑定适配器
        binding.rvAccountLoginOthers.adapter = OtherLoginAdapter()
        // The tips label shows only when other-account login is enabled and at least one channel
        // survived the filtering.
        binding.tvOtherLoginTips.setVisible(
            isSupportOtherAccount &&
                    !channels.isNullOrEmpty() && channels!!.size > 0
        )
    }

    /**
     * 启动签入界面
     * @param shanyan 是否切换为手机号登录
     */
    fun startSignOnActivity(shanyan: Boolean) {
        // The local delegate reads the stored pre-init flag at call time, so a change since init
        // is seen; when set, a check runnable is posted on this view after 800 ms.
        val shanYanPreIntStatus: Boolean by SharedPrefDelegate("0018", false)
        if (shanYanPreIntStatus) {
            postDelayed(CheckResetRunnable(), 800)
        }

        // Outside educational devices the one-click checkbox is cleared, so agreement has to be
        // given again when the user comes back.
        if (!WelderexAppEnvApi.isEducationalDevices()) {
            // 非教育平板，取消勾选隐私协议
            binding.pvOneClickLogin?.checkBoxImageView?.isChecked = false
        }
        // 6. 打开签入界面
        if (isFromWelderexAuth) {
            // Shows the mobile shadow when switching to mobile login and the WeChat shadow
            // otherwise, the same mapping init uses for isFlashLoginMode.
            binding.vwLoginMobileShadow.isVisible  = shanyan
            binding.viewLoginWeixinShadow.isVisible  = !shanyan
        }
        activity.apply {
            // 6.1 创建签入界面的Intent
            val intent = Intent(this, WelderexSignOnActivity::class.java).apply {
                // 6.2 设置Intent参数（页面标题/帐号ID/下一个Intent/是否手机号登录）
                putExtra("extra_page_title", pageTitle)
                putExtra("extra_account_id", accountId)
                putExtra("action_next_intent", nextIntent)
                putExtra("action_switch_mobile_login", shanyan)
            }
            // 6.3 启动签入界面
            startActivity(intent)
            // Called straight after startActivity so the fade animations apply to this transition.
            overridePendingTransition(R.anim.account_fade_in, R.anim.account_fade_out)
            // The one-click page under this view is torn down once the sign-on page opens.
            SignInHelper.resetAuthState()
        }
    }

    /** The other-login view's sign-on option in the form its click dispatcher calls (see [startSignOnActivity]). */
    fun onSignInWithEmailClicked(shanyan: Boolean) = startSignOnActivity(shanyan)

    /**
     * In the auth flow with both flash values present, activity must be a WelderexSignOnActivity,
     * or the cast below throws ClassCastException.
     */
    fun startLoginFlow() {
        if (isFromWelderexAuth) {
            val context: Activity = activity
            if (!flashmob.isNullOrEmpty() && !flashticket.isNullOrEmpty()) {
                (activity as WelderexSignOnActivity).apply {
                    // The loading message is shown before the request is built and sent inside
                    // executeTask.
                    showLoadingMessage(
                        context.getString(R.string.logining_mobile, flashmob), false)
                    WelderexAppThreadApi.executeTask {
                        // 创建登录请求
                        val loginRequestUtil =
                            WelderexAppAccountApi.LoginRequestUtil()
                        loginRequestUtil.flashticket = flashticket
                        loginRequestUtil.flashmob = flashmob
                        // 创建登录结果回调，设置回调行为（开始/成功/失败）
                        val loginCallback =
                            object : WelderexAppAccountApi.LoginCallback {
                                override fun onLoginStart() {
                                    // 登录开始
                                    super.onLoginStart()
                                }

                                override fun onLoginSuccess(accountId: String, finish: Int) {
                                    // 登录成功
                                    this@OtherLoginView.lastLoginType = 2
                                    onLoginSuccessed(accountId, finish)
                                }

                                override fun onLoginFailure(message: String?) {
                                    // 登录失败
                                    onLoginFailed(message)
                                }
                            }
                        // 执行闪验登录
                        WelderexAppAccountApi.login(loginRequestUtil, loginCallback)
                    }
                }
            } else {
                // 无闪验号码或票据时，转到普通登录并关闭当前页面
                SignInHelper.signInWithWelderex(context, pageTitle, accountId, nextIntent, null, null)
                // The current page is closed right after the normal sign-in is started.
                context.finish()
            }
        } else {
            // Outside the auth flow this entry only hides the privacy layout.
            binding.layoutPrivacy.isVisible = false
        }
    }
    /**
     * 启动其它登录方式界面
     */
    private fun startOtherLoginActivity(loginType: String?) {
        // Same pre-init check and checkbox reset as startSignOnActivity, but posting a different
        // runnable.
        val shanYanPreIntStatus: Boolean by SharedPrefDelegate("0018", false)
        if (shanYanPreIntStatus) {
            postDelayed(ResetProtocolCheckRunnable(), 800)
        }
        if (!WelderexAppEnvApi.isEducationalDevices()) {
            // 非教育平板，取消勾选隐私协议
            binding.pvOneClickLogin?.checkBoxImageView?.isChecked = false
        }
        // 1 创建其它登录方式的Intent
        val intent = Intent(context, WelderexOtherLoginActivity::class.java).apply {
            // 1.1 设置Intent参数（登录方式/下一个Intent/是否来自授权）
            putExtra("extra_other_login_channel", loginType)
            putExtra("action_next_intent", nextIntent)
            // The page opens with request code 10004, so its result goes to the host activity's
            // onActivityResult, not to this view.
            putExtra("extra_is_from_welderex_auth", isFromWelderexAuth)
        }
        // 2 启动其它登录方式界面
        activity.startActivityForResult(intent, 10004)
    }

    inner class OtherLoginAdapter : RecyclerView.Adapter<ChannelViewHolder>() {
        override fun getItemCount(): Int {
            // A null list gives zero items.
            return channels?.size ?: 0
        }

        override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
            // Callout visibility and logo padding are reset on every bind so recycled holders
            // don't keep another channel's callout.
            holder.calloutView.visibility = View.INVISIBLE
            holder.logoView.setPadding(
                iconPadding,
                iconPadding,
                iconPadding,
                iconPadding
            )
            when (channels!![position]) {
                "qq" -> {
                    holder.nameView.text = context.getString(R.string.login_qq)
                    holder.logoView.setImageResource(R.drawable.ic_account_qq)
                }
                "weibo" -> {
                    holder.nameView.text = context.getString(R.string.login_weibo)
                    holder.logoView.setImageResource(R.drawable.ic_account_weibo)
                }
                "wechat" -> {
                    holder.nameView.text = context.getString(R.string.login_weixin)
                    holder.logoView.setImageResource(R.drawable.ic_account_weixin)
                }
                "huawei" -> {
                    holder.nameView.text = context.getString(R.string.login_huawei)
                    holder.logoView.setImageResource(R.drawable.ic_account_huawei)
                }
                " honor" -> {
                    holder.nameView.text = context.getString(R.string.login_honor)
                    holder.logoView.setImageResource(R.drawable.ic_account_honor)
                }
            }
            // Callouts appear only while the stored type is 3. A known last channel gets the
            // "last" callout on its own item; otherwise the wechat item gets the "default"
            // callout, and only when neither HMS variant is supported. Either way the logo padding
            // is removed.
            if (lastLoginType == 3) {
                // 5.2 设置是否显示上次登录提示
                if (lastLoginChannel.isNullOrEmpty().not()) {
                    if (lastLoginChannel == channels!![position]) {
                        holder.calloutView.visibility = View.VISIBLE
                        holder.calloutView.text = context.getText(R.string.other_login_last)
                        holder.logoView.setPadding(0, 0, 0, 0)
                    }
                } else if ("wechat" == channels!![position]) {
                    holder.calloutView.visibility =
                        if (!isSupportHuaweiHms && !isSupportHonorHms) View.VISIBLE else View.INVISIBLE
                    holder.calloutView.text = context.getText(R.string.other_login_default)
                    holder.logoView.setPadding(0, 0, 0, 0)
                }
            } else {
                holder.calloutView.visibility = View.INVISIBLE
            }
            // The channel key sits in the item's tag, so the click opens the channel currently
            // bound to the view.
            holder.itemView.tag = channels!![position]
            holder.itemView.setOnClickListener { v ->
                startOtherLoginActivity(v.tag.toString())
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_layout_other_login_channel, parent, false
            )
            // The three lateinit views are set here before the holder is returned, so
            // onBindViewHolder never reads them uninitialized.
            val holder = ChannelViewHolder(itemView)
            holder.calloutView = itemView.findViewById(R.id.tv_callout)
            holder.logoView = itemView.findViewById(R.id.iv_channel_logo)
            holder.nameView = itemView.findViewById(R.id.tv_channel_name)
            return holder
        }
    }

    inner class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var calloutView: TextView
        lateinit var logoView: ImageView
        lateinit var nameView: TextView
    }

    /**
     * channelKeys gives the starting order; init spreads it into a new ArrayList, so removals and
     * reordering never touch this array.
     */
    companion object {
        // 其他登录方式渠道
        val channelKeys = arrayOf("huawei", " honor", "wechat", "qq", "weibo")
    }

}
