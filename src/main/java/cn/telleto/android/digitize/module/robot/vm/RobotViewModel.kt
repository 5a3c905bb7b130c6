// The app's dictionary-chat view model (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.module.robot.vm

import android.database.Cursor
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseViewModel
import cn.telleto.android.digitize.pojo.ChatRobotInfo
import cn.telleto.android.digitize.pojo.ChatUserInfo
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.RobotChatEntity
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.log.api.WelderexLogApi
import kotlinx.coroutines.CoroutineScope
import welderex.hub.DatabaseHolder
import welderex.hub.DbLocks

/**
 * The dictionary chat: the questions asked on each tab (table_robot_chat_info) and the answers
 * the app's own lexicons give for them. Chat types: 2 stroke order, 3 words made with a character,
 * 4 radical, 6 synonyms/antonyms, 7 words of a format, 8 word chain, 9 discrimination.
 */
class RobotViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "RobotViewModel"

        /** Words a reply lists at most. */
        private const val MAX_WORDS = 60

        /** Entries a reply shows before "more" (the adapter shows four more per tap). */
        private const val FIRST_BATCH = 4

        /** The user's message as a chat row (type 101). */
        @JvmStatic
        fun toChatItem(info: ChatUserInfo): MultiItemEntity = info

        /** The dictionary of the current product. */
        private fun dict() = runCatching {
            DictResourceLoader.builderLazy.value.getLocalDict2(WelderexAppEnvApi.gtypeId.toString(), ".dict", true)
        }.getOrNull()

        /** The link of a listed word: its first dictionary uwid, else the word (asked on the tab when tapped). */
        @JvmStatic
        fun toLinkKey(word: String?): String? {
            if (word.isNullOrEmpty()) return word
            val uwids = runCatching { dict()?.findSameKeys(word) }.getOrNull()
            return uwids?.split("\t")?.firstOrNull { it.isNotEmpty() } ?: word
        }

        /** The word a reply link (a uwid) stands for; the link itself when the dictionary has no such entry. */
        @JvmStatic
        fun toDisplayText(linkKey: String): String {
            val json = runCatching { dict()?.findByUwid(linkKey) }.getOrNull()
            if (json.isNullOrEmpty()) return linkKey
            return runCatching { Gson().fromJson(json, DictWord::class.java)?.word }.getOrNull()
                ?.takeIf { it.isNotEmpty() } ?: linkKey
        }

        /** The free-use function code of a chat type (the codes sendRobotChat and the limit list use). */
        fun functionCode(chatType: Int): Int? = when (chatType) {
            2 -> 202
            3 -> 112
            4 -> 113
            6 -> 109
            7 -> 110
            8 -> 11
            9 -> 108
            else -> null
        }
    }

    /** Every key of the current dictionary, read once (off the main thread: queries run on IO). */
    private val dictKeys: List<String> by lazy { getCikuKeyList(".dict").orEmpty() }

    private fun notFound(): String = BaseApplication.instance.getString(R.string.word_query_not_exist)

    /** The first dictionary uwid of [word], or null. */
    private fun uwidOf(word: String): String? = getDictWordsByKey(word)?.firstOrNull()

    /** "<a href=uwid>word</a>" links for the first [count] of [words], as the adapter writes them. */
    private fun links(words: List<String>, count: Int): String =
        words.take(count).joinToString("&emsp;") { word ->
            val uwid = uwidOf(word)
            if (uwid == null) word else "<a href='$uwid'>$word</a>"
        }

    /** Whether [word] has the same pattern of repeated characters as [format] (高高兴兴 and AABB alike). */
    private fun sameFormat(word: String, format: String): Boolean {
        if (word.length != format.length) return false
        for (i in format.indices) {
            for (j in i + 1 until format.length) {
                if ((format[i] == format[j]) != (word[i] == word[j])) return false
            }
        }
        return true
    }

    /**
     * The answer to [searchKey] on chat tab [chatType], as a reply row (type 102). Types whose data
     * the lexicons don't hold (6) answer that nothing was found.
     */
    fun queryChatList(chatType: Int, inputType: Int, searchKey: String?): ChatRobotInfo {
        val reply = ChatRobotInfo().apply {
            this.chatType = chatType
            this.inputType = inputType
            this.searchKey = searchKey
        }
        val key = searchKey?.trim().orEmpty()
        reply.chatTextContent = notFound()
        if (key.isEmpty()) return reply
        try {
            when (chatType) {
                // stroke order: the stroke picture (svg text, stored or fetched) of the first character
                2 -> {
                    val first = key.first().toString()
                    reply.svgFileString = NetworkRepository.loadSvg(first, false)
                    if (!reply.svgFileString.isNullOrEmpty()) reply.chatTextContent = first
                }
                // words made with the character(s)
                3 -> {
                    val words = dictKeys.filter { it.length > 1 && it != key && it.contains(key) }.take(MAX_WORDS)
                    if (words.isNotEmpty()) reply.chatTextContent = links(words, words.size)
                }
                // radical of each character
                4 -> {
                    val lines = key.toList().distinct().mapNotNull { c ->
                        val radical = uwidOf(c.toString())?.let { getDictWordByUwid(it) }?.info?.bushou
                        if (radical.isNullOrEmpty()) null else "$c：$radical"
                    }
                    if (lines.isNotEmpty()) reply.chatTextContent = lines.joinToString("<br>")
                }
                // words with the same format
                7 -> {
                    val words = dictKeys.filter { it != key && sameFormat(it, key) }.take(MAX_WORDS)
                    if (words.isNotEmpty()) {
                        reply.geshiList = words.map { word ->
                            RobotChatEntity.ChatWordItem().apply {
                                this.word = word
                                uwid = uwidOf(word)
                            }
                        }
                        reply.showCount = minOf(FIRST_BATCH, words.size)
                        reply.chatTextContent = "<font color='#222222'>" +
                            reply.geshiList!!.take(reply.showCount).joinToString("&emsp;") { "<a href=${it.uwid}>${it.word}</a>" } +
                            "</font>"
                    }
                }
                // word chain: words starting with the last character
                8 -> {
                    val last = key.last()
                    val words = dictKeys.filter { it.length > 1 && it != key && it.first() == last }
                        .filter { inputType != 148 || it.length == 4 }
                        .take(MAX_WORDS)
                    if (words.isNotEmpty()) {
                        reply.jielongList = words
                        reply.showCount = minOf(FIRST_BATCH, words.size)
                        val header = BaseApplication.instance.getString(
                            if (inputType == 148) R.string.robot_jielong_content_chengyu else R.string.robot_jielong_content_simple
                        )
                        reply.chatTextContent = header + "<br>" + links(words, reply.showCount)
                    }
                }
                // discrimination: the entry is opened from the row
                9 -> {
                    reply.validData = !getCikuDataByKey(key, ".bianxi").isNullOrEmpty()
                    if (reply.validData) reply.chatTextContent = key
                }
            }
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
        }
        return reply
    }

    /**
     * The stored questions of [chatType] for the signed-in user (cleared ones, state 3, left out),
     * oldest first, each followed by its answer.
     */
    fun loadChatHistory(chatType: Int): List<MultiItemEntity> {
        val asked = ArrayList<Pair<String, Int>>()
        synchronized(DbLocks) {
            var cursor: Cursor? = null
            try {
                cursor = DatabaseHolder.getDatabase(false)?.rawQuery(
                    "select searchKey,inputType from table_robot_chat_info where uid=? and chatType=? and state!=? order by modify_time;",
                    arrayOf(WelderexAppAccountApi.getCurrentLoginUserUid(), chatType.toString(), "3")
                )
                if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                    cursor!!.moveToFirst()
                    while (!cursor.isAfterLast) {
                        val key = cursor.getString(0)
                        if (!key.isNullOrEmpty()) asked.add(key to cursor.getInt(1))
                        cursor.moveToNext()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception(DbLocks.getTag(), e)
            } finally {
                WelderexAppDBApi.closeCursor(cursor)
            }
        }
        val items = ArrayList<MultiItemEntity>()
        for ((key, inputType) in asked) {
            items.add(toChatItem(ChatUserInfo().apply {
                chatTextContent = key
                searchKey = key
                this.chatType = chatType
                this.inputType = inputType
            }))
            items.add(queryChatList(chatType, inputType, key))
        }
        return items
    }

    /**
     * Whether a reply may show more of its answers: members always; others while the chat type's
     * free uses last ([canFreeUse] opens the purchase dialog on [owner] otherwise).
     */
    fun shouldRefreshItem(owner: CoroutineScope?, chatType: Int, key: String): Boolean {
        if (WelderexAppAuthApi.isAuthorize(WelderexAppEnvApi.appMembershipGrant, true)) return true
        val code = functionCode(chatType) ?: return true
        return canFreeUse(owner, code, key)
    }
}
