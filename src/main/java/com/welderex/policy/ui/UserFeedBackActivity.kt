/*
 * Shows the user's feedback conversation as a chat list and lets them send new messages. On start,
 * the page asks the server for replies and reads the stored messages from the local
 * table_feedback_message table on an IO dispatcher. It hands those messages to FeedbackAdapter,
 * which puts a greeting entry first and draws each row according to message_type. The list is read
 * again after a send, after the server request reports state 1, and whenever the application runs
 * shutdownTask. This activity sets shutdownTask in initData and clears it in onDestroy, together
 * with the socket it opened.
 */
package com.welderex.policy.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppFeedbackApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppSocketApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseApplication
import com.welderex.framework.base.AppBaseViewBindingActivity
import com.welderex.framework.repo.db.pojo.AppFeedbackInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ActionClickListener
import welderex.hub.FeedbackBinding
import welderex.hub.FeedbackSubmitCoroutine
import welderex.hub.ActivityFinishClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity is also the editor's TextWatcher, so the send button follows whether there is text
 * to send.
 */
class UserFeedBackActivity : AppBaseViewBindingActivity<FeedbackBinding>(), TextWatcher {

    companion object {
        /**
         * This is the index where setNewData inserts the greeting entry, which keeps the greeting
         * at the top of the list.
         */
        private const val DEFAULT_INDEX = 0
    }

    private var adapter: FeedbackAdapter? = null
    private var initialMessage: String? = null

    override fun initView() {
        binding.btnBack.setOnClickListener(ActivityFinishClickListener(this))
        binding.tvHint.text = getString(R.string.feedback_need_feedback)
        binding.etContent.addTextChangedListener(this)
        binding.btnSend.setOnClickListener(ActionClickListener(this, 9))
        adapter = FeedbackAdapter()
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvFeedback.layoutManager = layoutManager
        binding.rvFeedback.adapter = adapter
    }

    override fun initData() {
        // The server request and the plain reload below run as separate coroutines without waiting
        // for each other, and whichever calls setNewData last decides what the list shows.
        launch(Dispatchers.Main) { onResume(this@UserFeedBackActivity) }
        WelderexAppFeedbackApi.updateMessageState()
        launch(Dispatchers.Main) { loadData(this@UserFeedBackActivity) }
        // An optional "extra_message" intent extra fills the editor in advance, and filling it
        // also enables send through onTextChanged.
        initialMessage = intent.getStringExtra("extra_message")
        if (!initialMessage.isNullOrEmpty()) {
            binding.etContent.setText(initialMessage)
        }
        binding.etContent.requestFocus()
        // The socket is opened here and closed in onDestroy, so the two calls stay paired over the
        // activity's life.
        WelderexAppSocketApi.startConnecting()
        // Reload the message list whenever the application fires this callback
        AppBaseApplication.instance.shutdownTask = {
            launch(Dispatchers.Main) { loadData(this@UserFeedBackActivity) }
        }
    }

    /** Sends [input] as a new feedback message. */
    suspend fun submitFeedback(input: Editable) = FeedbackSubmitCoroutine.submit(this, this, input)

    /** A message went out: the conversation is read again. */
    fun onFeedbackSent() {
        launch(Dispatchers.Main) { loadData(this@UserFeedBackActivity) }
    }

    /** The page opens: the replies to the user's feedback are asked for, then the conversation is read again. */
    suspend fun onResume(activity: UserFeedBackActivity) {
        val result = withContext(Dispatchers.IO) { WelderexAppRequestApi.feedback() }
        // Any state other than 1 skips this reload and leaves the list as initData's own reload
        // left it.
        if (result.state == 1) loadData(activity)
    }

    /** Reads the stored conversation, oldest first, and shows it scrolled to the newest message. */
    suspend fun loadData(activity: UserFeedBackActivity) {
        val list = withContext(Dispatchers.IO) {
            val messages = mutableListOf<AppFeedbackInfo>()
            try {
                // Rows come ordered by time and then by id, so messages that share the same second
                // keep a stable order.
                val cursor = WelderexAppDBApi.getDatabase(false)?.rawQuery(
                    "SELECT message_id,message_time,message_type,message_content,message_flag FROM table_feedback_message ORDER BY message_time,message_id;",
                    null
                )
                WelderexAppDBApi.safeQuery(cursor) { c ->
                    while (c.moveToNext()) {
                        messages.add(AppFeedbackInfo().apply {
                            message_id = c.getInt(0)
                            message_time = c.getLong(1)
                            message_type = c.getInt(2)
                            message_content = c.getString(3)
                            message_flag = c.getString(4)
                        })
                    }
                }
            } catch (e: Exception) {
                // A failing query is only logged, and whatever rows were read before the failure
                // are still shown.
                WelderexLogApi.exception(activity.tag(), e)
            }
            messages
        }
        activity.adapter?.setNewData(list)
        // The list scrolls to the last index, so six items scroll to position 5. An empty adapter
        // is skipped because position -1 is invalid.
        activity.adapter?.itemCount?.takeIf { it > 0 }?.let { activity.binding.rvFeedback.scrollToPosition(it - 1) }
    }

    override fun onDestroy() {
        // Both callbacks into this activity are removed before super.onDestroy, so no text event
        // or shutdownTask reload reaches a page that is being destroyed.
        binding.etContent.removeTextChangedListener(this)
        AppBaseApplication.instance.shutdownTask = null
        WelderexAppSocketApi.disconnect(1000, "closeFeedback()")
        super.onDestroy()
    }

    override fun afterTextChanged(editable: Editable?) {}

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Send is enabled only while the editor holds at least one character, so clearing the text
        // disables it again.
        binding.btnSend.isEnabled = !charSequence.isNullOrEmpty()
    }

    inner class FeedbackAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The logged-in user's info is read once, on the first bind of a type 1 row, and the same
         * value is reused for every avatar after that.
         */
        val userInfoLazy = lazy { WelderexAppAccountApi.loginUserInfo }
        var messages: List<AppFeedbackInfo>? = null

        override fun getItemCount(): Int {
            return if (messages.isNullOrEmpty()) 0 else messages!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // One layout holds both the user bubble and the system bubble, and binding chooses
            // which of them is visible.
            val view = LayoutInflater.from(this@UserFeedBackActivity).inflate(
                R.layout.item_layout_user_feedback,
                parent,
                false
            )
            return MessageViewHolder(view).apply {
                userIcon = view.findViewById(R.id.iv_user_icon)
                msgTime = view.findViewById(R.id.tv_msg_time)
                userMsgContent = view.findViewById(R.id.tv_user_msg_content)
                systemMsgLayout = view.findViewById(R.id.rl_system_msg)
                userMsgLayout = view.findViewById(R.id.rl_user_msg)
                systemMsgContent = view.findViewById(R.id.tv_system_msg_content)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as MessageViewHolder
            val messageInfo = messages?.get(position)
            WelderexLogApi.error(tag(), "onBindViewHolder position=$position message_content=${messageInfo?.message_content} and message_type=${messageInfo?.message_type}")
            messageInfo?.let {
                // Views are recycled between rows, so each branch sets the visibility of the
                // layouts it depends on rather than trusting the values left by an earlier bind.
                when (it.message_type) {
                    4 -> {
                        val content = viewHolder.systemMsgContent
                        if (content != null) {
                            // Setting the text first clears whatever an earlier bind appended, so
                            // the greeting is rebuilt rather than doubled on reuse.
                            content.text = getString(R.string.feedback_feedback_header1)
                            val linkSpan = SpannableString(getString(R.string.feedback_feedback_header2))
                            linkSpan.setSpan(FeedbackLinkSpan(this@UserFeedBackActivity), 0, linkSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            linkSpan.setSpan(ForegroundColorSpan(Color.parseColor("#27A3FF")), 0, linkSpan.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            linkSpan.setSpan(BackgroundColorSpan(Color.parseColor("#FFFFFF")), 0, linkSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            linkSpan.setSpan(UnderlineSpan(), 0, linkSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                            content.append(linkSpan)
                            content.append(getString(R.string.feedback_feedback_header5))
                            // This movement method is needed so that taps on the clickable span
                            // are delivered to it.
                            content.movementMethod = LinkMovementMethod.getInstance()
                        }
                        viewHolder.msgTime.visibility = View.GONE
                        viewHolder.userMsgLayout.visibility = View.GONE
                        viewHolder.systemMsgLayout.visibility = View.VISIBLE
                    }
                    1 -> {
                        WelderexAppUiApi.loadNetImage(
                            viewHolder.userIcon,
                            userInfoLazy.value?.iconUrl,
                            R.drawable.pic_user_default
                        )
                        viewHolder.msgTime.visibility = View.VISIBLE
                        viewHolder.msgTime.text =
                            WelderexAppEnvApi.getDateFormat(it.message_time * 1000, "yyyy-MM-dd HH:mm:ss")
                        val userMsgContent: TextView = viewHolder.userMsgContent
                        userMsgContent.text = it.message_content
                        userMsgContent.visibility = View.VISIBLE
                        viewHolder.systemMsgLayout.visibility = View.GONE
                        viewHolder.userMsgLayout.visibility = View.VISIBLE
                    }
                    else -> {
                        // Every type other than 4 and 1 is shown in the system bubble with its
                        // time and without an avatar.
                        viewHolder.msgTime.visibility = View.VISIBLE
                        viewHolder.msgTime.text =
                            WelderexAppEnvApi.getDateFormat(it.message_time * 1000, "yyyy-MM-dd HH:mm:ss")
                        viewHolder.systemMsgContent.text = it.message_content
                        viewHolder.systemMsgLayout.visibility = View.VISIBLE
                        viewHolder.userMsgLayout.visibility = View.GONE
                    }
                }
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setNewData(list: MutableList<AppFeedbackInfo>?) {
            // Make sure the preset greeting message is the first entry
            if (list.isNullOrEmpty() || list[0].message_type != 4) {
                val presetInfo = AppFeedbackInfo().apply {
                    message_id = 0
                    message_type = 4
                    // The server time is divided by 1000 so the greeting uses the same seconds
                    // unit that onBindViewHolder multiplies back.
                    message_time = WelderexAppEnvApi.servertime / 1000
                    message_content = getString(R.string.feedback_feedback_header0)
                }
                if (list == null) {
                    messages = mutableListOf(presetInfo)
                } else {
                    messages = list
                    // The greeting is inserted into the caller's own list, so the list that
                    // loadData passes in gains it at index 0.
                    list.add(DEFAULT_INDEX, presetInfo)
                }
            }
            // A full refresh redraws every row, and the lint annotation above only silences the
            // warning about this call.
            notifyDataSetChanged()
        }
    }

    /**
     * These fields are lateinit and are filled in onCreateViewHolder, so reading one before that
     * point throws UninitializedPropertyAccessException.
     */
    class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var userIcon: ImageView
        lateinit var msgTime: TextView
        lateinit var userMsgContent: TextView
        lateinit var systemMsgLayout: RelativeLayout
        lateinit var userMsgLayout: RelativeLayout
        lateinit var systemMsgContent: TextView
    }
}
