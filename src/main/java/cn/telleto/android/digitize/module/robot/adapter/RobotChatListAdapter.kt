/*
 * Binds a two-type chat list for a RecyclerView: item type 101 is a user message and 102 is a
 * robot message. Each message's text goes through text2Html, then applyLinkSpans adds a
 * RobotChatLinkSpan tied to this adapter over every URL span. Robot rows first reset their extra
 * widgets, then switch on chatType: 2 shows a parsed SVG with a play button, 7 and 8 show a "more"
 * row while showCount is below the list size, and 9 routes taps to the item listener. The
 * companion's refresh functions rebuild an entity's HTML up to showCount, then ask the view model
 * whether to store it back and redraw the row. handleMenuAction copies text to the clipboard or
 * deletes the message from the database and the list.
 */
package cn.telleto.android.digitize.module.robot.adapter

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import cn.telleto.android.digitize.module.robot.vm.RobotViewModel
import cn.telleto.android.digitize.pojo.ChatRobotInfo
import cn.telleto.android.digitize.pojo.ChatUserInfo
import cn.telleto.android.digitize.pojo.RobotChatEntity
import cn.telleto.android.digitize.repo.database.impl.RobotChatDao
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.caverock.androidsvg.SVG
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.log.api.WelderexLogApi

import welderex.hub.ApplicationHolder
import welderex.hub.ChatItemLongClickListener
import welderex.hub.ChatMenuClickListener
import welderex.hub.ChatTask
import welderex.hub.ChatTextHtmlHandler
import welderex.hub.DatabaseHelper
import welderex.hub.RobotTextClickForwarder
import welderex.hub.RobotChatItemClickListener
import welderex.hub.RobotChatLinkSpan
import welderex.hub.RobotChatStore
import welderex.hub.ShowMoreClickListener
import cn.telleto.android.digitize.repo.tool.StringToolConstants
import welderex.hub.TypefaceLoader
import welderex.hub.ViewLookup

import java.io.ByteArrayInputStream

import kotlinx.coroutines.CoroutineScope

import org.sqlite.database.sqlite.SQLiteDatabase

/**
 * The base adapter starts with no data (null is passed in). The item type of each MultiItemEntity
 * selects one of the two layouts registered in init, and convert branches on the same two numbers.
 */
class RobotChatListAdapter(viewModel: RobotViewModel, type: Int, itemClickListener: RobotChatItemClickListener) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Left null until the first copy in handleMenuAction, which fetches the system service and
     * keeps it for later copies.
     */
    var clipboardManager: ClipboardManager? = null
    var job: ChatTask? = null
    /** [job] under the name the link spans read. */
    val pendingJob: ChatTask? get() = job
    private val viewModel: RobotViewModel = viewModel
    val itemClickListener: RobotChatItemClickListener =
        itemClickListener
    /**
     * Read from the login user info on the first bind and then cached by lazy, so later account
     * changes are not picked up. It is null when no user info is available, and loadNetImage then
     * falls back to the default icon.
     */
    private val iconUrl: String? by lazy {
        WelderexAppAccountApi.getLoginUserInfo()?.iconUrl
    }
    /**
     * Loaded once in init and applied to every robot text view in convert.
     */
    private val typeface: Typeface

    init {
        // These type numbers must match the branches in convert and the item types the entities
        // report, otherwise a row gets no matching branch.
        addItemType(101, R.layout.item_robot_chat_user)
        addItemType(102, R.layout.item_robot_chat_robot)
        this.typeface = TypefaceLoader.fromAsset("font/hei.ttf")
    }

    /**
     * Holders are recycled, so every view this method may change is set on every bind; skipping a
     * reset would leave a previous message's widgets or listeners on the row.
     */
    public override fun convert(
        helper: BaseViewHolder,
        item: MultiItemEntity
    ) {
        when (helper.getItemViewType()) {
            101 -> {
                // The item type decides the cast, so a 101 item that is not a ChatUserInfo throws
                // ClassCastException here.
                val entity: RobotChatEntity =
                    item as ChatUserInfo
                // Null or empty text hides the bubble, but the avatar and long-press listener
                // below are still bound.
                if (entity.chatTextContent.isNullOrEmpty()) {
                    ViewLookup.userText(helper.itemView)
                        .setVisibility(View.GONE)
                } else {
                    ViewLookup.userText(helper.itemView)
                        .setVisibility(View.VISIBLE)
                    ViewLookup.userText(helper.itemView)
                        .setText(
                            applyLinkSpans(
                                WelderexAppStringApi.text2Html(
                                    entity.chatTextContent,
                                    ChatTextHtmlHandler(this)
                                ), entity.inputType
                            )
                        )
                    // Without LinkMovementMethod the clickable spans added by applyLinkSpans would
                    // not receive taps.
                    ViewLookup.userText(helper.itemView)
                        .setMovementMethod(LinkMovementMethod.getInstance())
                }
                WelderexAppUiApi.loadNetImage(
                    helper.itemView.findViewById<ImageView>(R.id.iv_item_user_icon),
                    iconUrl,
                    R.drawable.icon_user_default
                )
                // The last argument is 0 for user rows; robot rows pass 1 at the bottom of the 102
                // branch.
                ViewLookup.userText(helper.itemView).setOnLongClickListener(
                    ChatItemLongClickListener(
                        entity,
                        this,
                        helper,
                        0
                    )
                )
            }
            102 -> {
                val entity2 =
                    item as ChatRobotInfo
                if (entity2.chatTextContent.isNullOrEmpty()) {
                    ViewLookup.robotText(helper.itemView)
                        .setVisibility(View.GONE)
                } else {
                    ViewLookup.robotText(helper.itemView)
                        .setVisibility(View.VISIBLE)
                    ViewLookup.robotText(helper.itemView)
                        .setText(
                            applyLinkSpans(
                                WelderexAppStringApi.text2Html(
                                    entity2.chatTextContent,
                                    ChatTextHtmlHandler(this)
                                ), entity2.inputType
                            )
                        )
                    ViewLookup.robotText(helper.itemView)
                        .setMovementMethod(LinkMovementMethod.getInstance())
                }
                // Applied even when the text view is hidden, so the view is ready if the row is
                // rebound with text.
                helper.setTypeface(
                    this.typeface,
                    R.id.tv_item_robot_text
                )
                // Reset block: the SVG frame, inner list and more row are hidden, the arrow is
                // shown, and the text tag, listener and more label are cleared. The chatType cases
                // then turn on only what they need.
                helper.itemView.findViewById<FrameLayout>(R.id.fl_item_robot_bs).setVisibility(View.GONE)
                helper.itemView.findViewById<RecyclerView>(R.id.rv_item_robot_list)
                    .setVisibility(View.GONE)
                ViewLookup.moreLayout(helper.itemView)
                    .setVisibility(View.GONE)
                helper.itemView.findViewById<ImageView>(R.id.iv_item_robot_more_arrow)
                    .setVisibility(View.VISIBLE)
                ViewLookup.robotText(helper.itemView).setTag(null)
                ViewLookup.robotText(helper.itemView).setOnClickListener(null)
                // Type 9 replaces this label with a different string, so it must be restored here
                // for other types.
                helper.itemView.findViewById<TextView>(R.id.tv_item_robot_more_text).setText(
                    mContext.getString(
                        R.string.robot_more
                    )
                )
                // Holds the length of the list that showCount is compared with, for chatType 7 and
                // 8.
                var moreShow: Int
                when (entity2.chatType) {
                    2 -> {
                        ViewLookup.svgImage(helper.itemView)
                            .setVisibility(View.GONE)
                        // Only a non-empty svgFileString shows the SVG view and its frame;
                        // otherwise both stay hidden.
                        if (!entity2.svgFileString.isNullOrEmpty()) {
                            ViewLookup.svgImage(helper.itemView)
                                .setVisibility(View.VISIBLE)
                            helper.itemView.findViewById<FrameLayout>(R.id.fl_item_robot_bs)
                                .setVisibility(View.VISIBLE)
                            // A parse failure is logged and not rethrown, so binding continues.
                            // setSVG is then skipped and the view keeps whatever picture it
                            // already had.
                            try {
                                // svgFileString holds the svg text itself (RobotViewModel).
                                val svg = SVG.getFromInputStream(
                                    ByteArrayInputStream(
                                        entity2.svgFileString.orEmpty().toByteArray()
                                    )
                                )
                                ViewLookup.svgImage(helper.itemView)
                                    .setSVG(svg)
                            } catch (e: Throwable) {
                                WelderexLogApi.exception(
                                    TAG, e
                                )
                            }
                            // The tag carries the entity so the shared itemClickListener can tell
                            // which message's play button was tapped.
                            helper.itemView.findViewById<ImageView>(R.id.iv_item_robot_bs_play)
                                .setTag(entity2)
                            helper.itemView.findViewById<ImageView>(R.id.iv_item_robot_bs_play)
                                .setOnClickListener(this.itemClickListener)
                        } else {
                            ViewLookup.svgImage(helper.itemView)
                                .setVisibility(View.GONE)
                        }
                    }
                    7 -> {
                        // A null list counts as 0. Example: with 10 entries and showCount 4, 4 <
                        // 10 so the more row shows; once showCount reaches 10 it hides and the
                        // arrow shows.
                        moreShow = entity2.geshiList?.size ?: 0
                        if (entity2.showCount >= moreShow) {
                            ViewLookup.moreLayout(helper.itemView)
                                .setVisibility(View.GONE)
                            helper.itemView.findViewById<ImageView>(R.id.iv_item_robot_more_arrow)
                                .setVisibility(View.VISIBLE)
                        } else {
                            ViewLookup.moreLayout(helper.itemView)
                                .setVisibility(View.VISIBLE)
                        }
                        // Set whatever the visibility; the last argument is 0 here for geshiList
                        // and 1 in the type 8 case for jielongList.
                        ViewLookup.moreLayout(helper.itemView)
                            .setOnClickListener(
                                ShowMoreClickListener(
                                    this,
                                    entity2,
                                    helper,
                                    0
                                )
                            )
                    }
                    8 -> {
                        // Same rule as type 7, applied to jielongList.
                        moreShow = entity2.jielongList?.size ?: 0
                        if (entity2.showCount >= moreShow) {
                            ViewLookup.moreLayout(helper.itemView)
                                .setVisibility(View.GONE)
                            helper.itemView.findViewById<ImageView>(R.id.iv_item_robot_more_arrow)
                                .setVisibility(View.VISIBLE)
                        } else {
                            ViewLookup.moreLayout(helper.itemView)
                                .setVisibility(View.VISIBLE)
                        }
                        ViewLookup.moreLayout(helper.itemView)
                            .setOnClickListener(
                                ShowMoreClickListener(
                                    this,
                                    entity2,
                                    helper,
                                    1
                                )
                            )
                    }
                    // Valid data shows the more row with its own label and no arrow. The text view
                    // gets the entity as its tag and the shared item listener, and the more row
                    // gets a RobotTextClickForwarder built from this holder.
                    9 -> if (entity2.validData) {
                        ViewLookup.moreLayout(helper.itemView)
                            .setVisibility(View.VISIBLE)
                        helper.itemView.findViewById<TextView>(R.id.tv_item_robot_more_text)
                            .setText(R.string.robot_bianxi_more)
                        helper.itemView.findViewById<ImageView>(R.id.iv_item_robot_more_arrow)
                            .setVisibility(View.GONE)
                        ViewLookup.robotText(helper.itemView).setTag(
                            entity2
                        )
                        ViewLookup.robotText(helper.itemView).setOnClickListener(
                            this.itemClickListener
                        )
                        ViewLookup.moreLayout(helper.itemView)
                            .setOnClickListener(
                                RobotTextClickForwarder(helper)
                            )
                    } else {
                        // Repeats the clearing done in the reset block, so invalid type 9 rows
                        // have no click behaviour on the text.
                        ViewLookup.robotText(helper.itemView).setTag(
                            null
                        )
                        ViewLookup.robotText(helper.itemView).setOnClickListener(
                            null
                        )
                    }
                }
                // The long press sits on the content layout here, and on the text view for user
                // rows.
                helper.itemView.findViewById<LinearLayout>(R.id.fl_item_robot_content)
                    .setOnLongClickListener(
                        ChatItemLongClickListener(
                            entity2,
                            this,
                            helper,
                            1
                        )
                    )
            }
        }
    }

    /**
     * Copies the spanned HTML and adds a RobotChatLinkSpan over each URLSpan's exact range with
     * the same flags. The URLSpan itself is left in place, and the custom span gets this adapter
     * and the message's inputType. With no URL spans, the copy is returned unchanged.
     */
    fun applyLinkSpans(
        html: Spanned,
        inputType: Int
    ): SpannableStringBuilder {
        val builder = SpannableStringBuilder(html)
        // The builder is a copy of html, so html.length also covers the builder's full range.
        for (urlSpan in builder.getSpans(0, html.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(urlSpan)
            val end = builder.getSpanEnd(urlSpan)
            val flags = builder.getSpanFlags(urlSpan)
            val customSpan =
                RobotChatLinkSpan(urlSpan, this, inputType)
            builder.setSpan(customSpan, start, end, flags)
        }
        return builder
    }

    /**
     * The chosen item list is either copy only or copy plus delete. The list position and text go
     * to ChatMenuClickListener, which handles the choice.
     */
    fun showMenuDialog(
        position: Int,
        textContent: String?,
        isJielongAnswer: Boolean
    ) {
        val dialogBuilder = AlertDialog.Builder(mContext)
        val items = if (isJielongAnswer) COPY_ONLY else MENU_ITEMS_WITH_DELETE
        val clickListener =
            ChatMenuClickListener(this, position, textContent)
        val dialog: Dialog = dialogBuilder.setItems(items, clickListener).create()
        dialog.show()
    }

    companion object {
        /**
         * handleMenuAction copies on 0 and deletes on 1, so entry order here must match those
         * indices. A one-entry menu can only produce 0.
         */
        val COPY_ONLY = arrayOf<CharSequence>("\u590d\u5236")
        val MENU_ITEMS_WITH_DELETE =
            arrayOf<CharSequence>("\u590d\u5236", "\u5220\u9664")
        val TAG: String by lazy {
            "RobotChatListAdapter"
        }

        /**
         * Rebuilds the entity's chatTextContent as HTML: a header picked by inputType (148 selects
         * the other string), a break, then one link per entry with the link key as href and
         * display text as its label. Each pass shows up to four more entries than the current
         * showCount, then asks the view model whether to store the entity and redraw the row.
         */
        fun refreshJielong(
            adapter: RobotChatListAdapter,
            entity: ChatRobotInfo,
            helper: BaseViewHolder
        ) {
            val jielongType = entity.inputType
            // With a null or empty list the text is not rebuilt, but the refresh check below still
            // runs.
            if (!entity.jielongList.isNullOrEmpty()) {
                val buffer = StringBuilder()
                buffer.append(
                    ApplicationHolder.appContext().getString(
                        if (jielongType == 148) R.string.robot_jielong_content_chengyu else R.string.robot_jielong_content_simple
                    )
                )
                buffer.append("<br>")
                var index = 0
                for (jielongStr in entity.jielongList!!) {
                    val jielongStrCopy = RobotViewModel.toLinkKey(
                        jielongStr
                    )
                    // Entries whose key comes back null or empty are skipped and do not advance
                    // index.
                    if (jielongStrCopy.isNullOrEmpty()) {
                        continue
                    }
                    val jielongContent =
                        RobotViewModel.toDisplayText(jielongStrCopy)
                    buffer.append("<a href='").append(jielongStrCopy).append("'>")
                        .append(jielongContent)
                        .append("</a>&emsp;")
                    index++
                    // shorter entries fit more per line
                    var maxIndex = 3
                    if (jielongStrCopy.length == 3) {
                        maxIndex = 4
                    } else if (jielongStrCopy.length == 2) {
                        maxIndex = 5
                    }
                    if (index % maxIndex == 0) {
                        buffer.append("<br>")
                    }
                    // Paging trace with 10 entries: showCount 0 stops at index 4 and sets
                    // showCount 4. The next pass stops at 8. The next reaches index 10, equal to
                    // the size, and sets showCount 10.
                    if (index < 4 + entity.showCount) {
                        val jielongList = entity.jielongList
                        if (jielongList != null && index == jielongList.size) {
                            entity.showCount = jielongList.size
                            break
                        }
                    } else {
                        entity.showCount = index
                        break
                    }
                }
                // Clamps showCount so the more-row check in convert (showCount >= size) hides the
                // row once everything is shown.
                if (entity.showCount >= entity.jielongList!!.size) {
                    entity.showCount = entity.jielongList!!.size
                }
                // If no entry produced a link, the existing text is kept rather than replaced by a
                // header alone.
                if (index > 0) {
                    entity.chatTextContent = buffer.toString()
                }
            }
            val context = adapter.mContext
            // The context is passed as a CoroutineScope only when it is one, otherwise null. The
            // key is "8" plus searchKey, and a null searchKey gives "8null" through string
            // concatenation. A true result stores the entity at the holder's position and redraws
            // that row.
            if (adapter.viewModel.shouldRefreshItem(
                    context as? CoroutineScope,
                    entity.chatType,
                    "8" + entity.searchKey
                )
            ) {
                adapter.setData(
                    helper.getLayoutPosition(), entity
                )
                adapter.notifyItemChanged(helper.getAdapterPosition())
            }
        }

        /**
         * Does nothing to the text unless the entity, its geshiList and its searchKey are all
         * present. Links use uwid as an unquoted href and word as the label, and the whole text is
         * wrapped in a font colour tag.
         */
        fun refreshGeshiSearch(
            adapter: RobotChatListAdapter,
            entity: ChatRobotInfo?,
            helper: BaseViewHolder
        ) {
            if (entity != null && !entity.geshiList.isNullOrEmpty() && !entity.searchKey.isNullOrEmpty()) {
                val builder = StringBuilder("<font color='#222222'>")
                // Row width follows the search key length: 2 characters gives 5 links per line, 3
                // gives 4, any other length gives 3.
                var maxPerRow: Int
                if (entity.searchKey!!.length == 2) {
                    maxPerRow = 5
                } else {
                    maxPerRow = if (entity.searchKey!!.length == 3) 4 else 3
                }
                var index = 0
                for (vo in entity.geshiList!!) {
                    builder.append("<a href=").append(vo.uwid).append(">")
                        .append(vo.word).append("</a>&emsp;")
                    index++
                    if (index < 4 + entity.showCount) {
                        if (index % maxPerRow == 0) {
                            builder.append("<br>")
                        }
                    } else {
                        entity.showCount = index
                        break
                    }
                }
                // Once every entry has been added, showCount is set to the list size.
                if (index >= entity.geshiList!!.size) {
                    entity.showCount = entity.geshiList!!.size
                }
                entity.chatTextContent = builder.append("</font>").toString()
            }
            // A null entity skips the refresh entirely, while an entity with an empty list still
            // asks the view model, using the key "7" plus searchKey.
            if (entity != null) {
                val context = adapter.mContext
                if (adapter.viewModel.shouldRefreshItem(
                        context as? CoroutineScope,
                        entity.chatType,
                        "7" + entity.searchKey
                    )
                ) {
                    adapter.setData(
                        helper.getLayoutPosition(), entity
                    )
                    adapter.notifyItemChanged(helper.getAdapterPosition())
                }
            }
        }

        /**
         * which is the chosen menu index: 0 copies textContent, 1 deletes the item at position,
         * and other values do nothing.
         */
        fun handleMenuAction(
            adapter: RobotChatListAdapter,
            position: Int,
            textContent: String?,
            which: Int
        ) {
            if (which == 0) {
                if (adapter.clipboardManager == null) {
                    // The service is cast without a null check, so a missing service would fail
                    // the cast here rather than skip the copy.
                    val service = adapter.mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE)
                    adapter.clipboardManager = service as ClipboardManager
                }
                val clipboardManager = adapter.clipboardManager
                if (clipboardManager != null) {
                    // The toast is shown only after the clip has been set.
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            "robot copy text", textContent
                        )
                    )
                    WelderexAppUiApi
                        .showToast(R.string.has_add_to_cliboard)
                }
            } else if (which == 1) {
                // Without a searchKey the database is not touched, but the item is still removed
                // from the list below.
                val entity =
                    adapter.getItem(position) as RobotChatEntity
                val searchKey = entity.searchKey
                if (!searchKey.isNullOrEmpty()) {
                    val chatType = entity.chatType
                    val inputType = entity.inputType
                    val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                    // Locking RobotChatDao.store keeps this read-then-write from interleaving with
                    // other code that locks the same object.
                    synchronized(RobotChatDao.store) {
                        var database: SQLiteDatabase? = null
                        var cursor: Cursor? = null
                        try {
                            // If no database is returned, the cursor stays null, state becomes -1,
                            // and every database?. call below does nothing.
                            database = DatabaseHelper.openDatabase(true)
                            if (database != null) {
                                cursor = database.rawQuery(
                                    "select state from table_robot_chat_info where uid=? and searchKey=? and chatType=? and inputType=?;",
                                    arrayOf(uid, searchKey, chatType.toString(), inputType.toString())
                                )
                            }
                            // -1 marks no matching row; otherwise it is the stored state of the
                            // first match.
                            val state: Int
                            if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                cursor!!.moveToFirst()
                                state = cursor.getInt(0)
                            } else {
                                state = -1
                            }
                            // The cursor is closed before the transaction starts, so the read sits
                            // outside the write transaction.
                            WelderexAppDBApi.closeCursor(cursor)
                            database?.beginTransaction()
                            // rows in state 1 are deleted, other existing rows are marked with state 3
                            if (state >= 0 && state != 1) {
                                database?.execSQL(
                                    "update table_robot_chat_info set state=? where uid=? and searchKey=? and chatType=? and inputType=?",
                                    arrayOf<Any?>(3, uid, searchKey, chatType, inputType)
                                )
                            } else {
                                // Also reached when no row was found (state -1), where the delete
                                // matches nothing.
                                database?.execSQL(
                                    "delete from table_robot_chat_info where uid=? and searchKey=? and chatType=? and inputType=?;",
                                    arrayOf<Any?>(uid, searchKey, chatType.toString(), inputType.toString())
                                )
                            }
                            database?.setTransactionSuccessful()
                        } catch (e: Exception) {
                            // Failures are logged and not rethrown, so the adapter removal below
                            // still happens.
                            WelderexLogApi.exception(RobotChatStore.tag(), e)
                        } finally {
                            // Runs after success or failure, and receives null when no database
                            // was opened.
                            WelderexAppDBApi.commitTransaction(database)
                        }
                    }
                }
                // Removal from the list happens whether or not the database step succeeded.
                adapter.remove(position)
            }
        }

        /**
         * Exposes mContext to code that has only the adapter, such as the link spans through
         * contextOf.
         */
        fun getContext(adapter: RobotChatListAdapter): Context {
            return adapter.mContext
        }

        /** [getContext] under the name the link spans use. */
        fun contextOf(adapter: RobotChatListAdapter): Context = getContext(adapter)
    }
}
