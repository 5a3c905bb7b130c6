/*
 * Hosts the reading page as a Flutter fragment on a cached engine and answers the page's method
 * calls with native work. onMethodCall switches on the method name: some branches reply at once
 * through result, some launch coroutines and reply from there, and others only open activities or
 * dialogs without replying. Calls arrive through the application's packed method channel, whose
 * callback onCreate sets to this fragment. The isSearching flag is shared by the click-word
 * branch, its delayed reset and the isSearchingByClick property, so that only one word lookup runs
 * at a time. Companion helpers push events back to the page through BridgeHelper's event sink or a
 * MethodChannel.
 */
package cn.telleto.android.digitize.module.home.fragment

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.drawToBitmap
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.collection.ui.CollectionActivity
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.fulu.ui.FuluContentWebActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.module.set.ui.ImageShowActivity
import cn.telleto.android.digitize.pojo.InsideImage
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.repo.network.NetworkRepository
import cn.telleto.android.digitize.repo.web.js.BaseJsInterface
import cn.telleto.android.digitize.widgets.dialog.DialogWordClickForEng
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppLexiconApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseApplication
import com.welderex.log.api.WelderexLogApi
import com.squareup.moshi.Types
import welderex.hub.BridgeHelper
import welderex.hub.DatabaseHelper
import welderex.hub.DbParam
import welderex.hub.DbParamUtil
import welderex.hub.DialogHelper
import welderex.hub.FlutterChannelBridge
import welderex.hub.WordBookSwitchViewModel
import welderex.hub.HomeModuleInfoCache
import welderex.hub.JsonArrayHelper
import welderex.hub.JsonArrayUtils
import welderex.hub.LocalStorageHelper
import welderex.hub.LocalStorageSync
import welderex.hub.PlayerHelper
import welderex.hub.PreferenceProperty
import welderex.hub.SyncDataHelper
import welderex.hub.UserTagWordSync
import welderex.hub.UserTagStore
import welderex.hub.MicroLessonConfig
import welderex.hub.MicrolessonCache
import io.flutter.embedding.android.FlutterFragment
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * io.flutter.embedding.android.FlutterFragment与原生通讯的桥梁
 */
class ReadFlutterFragment : FlutterFragment(), FlutterChannelBridge.Callback {

    companion object {
        val TAG = "ReadFlutterFragment"

        /** Sends the new word-book switch payload to the reading page over the fragment's reading channel. */
        @JvmStatic
        fun notifyWordBookSwitchChanged(fragment: ReadFlutterFragment, payloadJson: String) {
            // If the fragment has no engine, the payload is dropped without an error.
            val engine = fragment.flutterEngine ?: return
            // A new MethodChannel object is built on each call over the engine's binary messenger;
            // the name must match the one the Dart side listens on, and invokeMethod sends without
            // waiting for a reply.
            MethodChannel(engine.dartExecutor.binaryMessenger, "welderex_reading_plugin")
                .invokeMethod("notifyWordBookSwitchChanged", payloadJson)
        }

        /**
         * Shows a short toast on the activity the application currently tracks, posted to that
         * activity's UI thread, so callers on IO coroutines such as the bookmark branch can use
         * it. A null or empty message, or no current activity, shows nothing, and any exception is
         * logged rather than rethrown.
         */
        @JvmStatic
        fun showToast(message: String?) {
            try {
                if (message.isNullOrEmpty()) {
                    return
                }

                AppBaseApplication.getInstance().currentActivity?.let {
                    it.runOnUiThread {
                        Toast.makeText(it, message, Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                WelderexLogApi.exception("", e)
            }
        }

        /**
         * 通知flutter页面修改
         */
        @JvmStatic
        fun sendPageUpdateEvent() {
            // When no event sink is set, nothing is sent. The two fixed key/value pairs go out as
            // JSON text through success, so the receiver gets a string, not a map.
            BridgeHelper.eventSink?.let {
                val json = JSONObject()
                json.put("welderex_event_key_page", "welderex_event_update_page")
                json.put("welderex_event_key_env_changed", "welderex_event_key_system_visible")

                it.success(json.toString())
            }
        }

        /**
         * Builds the bookmark list as JSON array text. The tag type is 32 when gtypeId is 8221 and
         * 31 otherwise, the same rule toggleUserBookmarkTag uses, so the list read here includes
         * the tags written there. Each tag's tag field is treated as a uwid and its content as a
         * millisecond time. It does a word lookup through the view model for every tag, and both
         * callers run it on Dispatchers.IO.
         */
        fun buildBookmarkTagsJson(readFlutterFragment: ReadFlutterFragment): String {
            val type =
                if (WelderexAppEnvApi.gtypeId == 8221) 32 else 31
            val tags = UserTagStore.getUserTags(type)
            val jsonArray = JSONArray()
            tags.forEach {
                var obj = JSONObject()
                // A tag that does not parse as an integer becomes "0": tag "123" stays "123",
                // while tag "abc" is looked up, and titled if no word is found, as "0".
                val uwid = (it.tag?.toIntOrNull() ?: 0).toString()
                val word = readFlutterFragment.viewModel.getDictWordByUwid(uwid)
                // Milliseconds become seconds, so content "1700000000123" gives 1700000000;
                // content that is missing or not numeric gives 0.
                val modifyTime = (it.content?.toLongOrNull() ?: 0) / 1000
                obj.put("tag", it.tag)
                // The title falls back from the word text, to its key, to the uwid string.
                obj.put("title", word?.word ?: word?.key ?: uwid)
                obj.put("modifyTime", modifyTime.toString())
                jsonArray.put(obj)
            }

            WelderexLogApi.error("iu1", jsonArray.toString())
            return jsonArray.toString()
        }
    }

    /**
     * Shared with the host activity through activityViewModels, so coroutines on its
     * viewModelScope run on the activity's view model rather than this fragment's, and every
     * lookup here reads the same HomeModelViewModel as the activity.
     */
    val viewModel by activityViewModels<HomeModelViewModel>()

    /**
     * Flutter单词点击后的展示的dialog
     */
    private var wordDialog: DialogWordClickForEng? = null

    /**
     * 系统反回按钮不响应
     */
    override fun onBackPressed() {

    }

    /**
     *  系统状态栏可见
     */
    var systemBarVisibleListener: ((Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If packedMethodChannel is null, the safe call skips the assignment and this fragment
        // receives no calls. A fragment created later replaces any earlier callback.
        BaseApplication.getInstance().packedMethodChannel?.callback = this
        // A hard cast: a host activity that is not a BaseActivity throws ClassCastException here.
        val baseActivity = activity as BaseActivity
        // Whatever word id and status the activity reports, every favorite change sends a
        // page-update event on the main thread.
        baseActivity.registerFavoriteDataChangeListener { wordId, status ->
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                sendPageUpdateEvent()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // hintShow is a stored preference flag that defaults to false. While it stays false, the
        // first-time hint dialog is shown on every view creation; this method only reads the flag.
        if (!hintShow) {
            // Shown through childFragmentManager, so the dialog is tied to this fragment.
            hintDialog.show(childFragmentManager, "readingFirstHintDialog")
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Uses the root view, which exists by onResume, to hide any open soft keyboard.
        WelderexAppKeyboardApi.hideKeyboard(view)
    }

    /**
     * Each call's method name is logged first. Only some branches reply through result. Unknown
     * names, branches without a reply, and early returns on a missing argument leave result
     * unanswered.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        WelderexLogApi.error(TAG, call.method)
        when (call.method) {
            "getIfUserAuth" -> {
                // The reply is the string "1" or "0", not a boolean, from the authorization check
                // on the app's membership grant.
                result.success(if (WelderexAppAuthApi.isAuthorize(
                        WelderexAppEnvApi.appMembershipGrant,
                        true
                    )
                ) "1" else "0")
            }
            "findWordByUwid" -> {
                // Both arguments are read as strings, and senseindex is passed on as text; if
                // either is missing, the call returns without a reply.
                val uwid = call.argument<String>("uwid") ?: return
                val senseIndex = call.argument<String>("senseindex") ?: return

                val word = viewModel.getDictWordByUwid(uwid)
                // A sub-entry opens its parent page with its own uwid as autoUwid and the sense
                // index as senseIndex; a top-level entry opens itself with no autoUwid.
                if (!word?.parentUwid.isNullOrEmpty()) {
                    openWordPages(word?.parentUwid, uwid, senseIndex)
                } else {
                    openWordPages(uwid, null, senseIndex)
                }
            }

            "findBianXiByUwid" -> {
                val uwid = call.argument<String>("uwid") ?: return
                // An empty uwid opens nothing.
                if (uwid.isNotEmpty()) {
                    // Opens the web content page with page type 811, source 1 and a localized
                    // title; the extra keys must match the names that FuluContentWebActivity
                    // reads.
                    val intent = Intent(context, FuluContentWebActivity::class.java)
                    intent.putExtra("extra_word_uwid", uwid)
                    intent.putExtra("extra_page_type", 811)
                    intent.putExtra("extra_page_title", context?.getString(R.string.word_bianxi_title))
                    intent.putExtra("extra_page_from", 1)
                    startActivity(intent)
                }
            }

            "openCollectionActivity" -> {
                // A signed-out user gets the sign-in prompt instead of the collection screen.
                if (!WelderexAppAccountApi.isLogin()) {
                    BaseApplication.getInstance().signInShowType104ErrorTips(activity, null, null, null)
                } else {
                    val intent = Intent(requireContext(), CollectionActivity::class.java)
                    startActivity(intent)
                }
            }

            "openUserLoginWindow" -> { //跳转用户登录页
                BaseApplication.getInstance().signInShowType104ErrorTips(activity, null, null, null)
            }

            "openPurchaseWindow" -> {
                // The purchase screen opens without any login check.
                val intent = Intent(context, ProductPurchaseActivity::class.java)
                startActivity(intent)
            }

            "togglePageSystembarVisible" -> { //编辑系统菜单栏的显示和隐藏
                // A missing visible argument counts as false, which hides the bars; with no
                // listener set, nothing happens.
                val visible = call.argument<Boolean>("visible")
                systemBarVisibleListener?.invoke(visible ?: false)
            }

            "checkIfCanPlay" -> {
                val uwid = call.argument<String>("uwid")
                // Replies with whatever canFreeUse returns for code 104 and this uwid; the
                // activity argument is null when the host is not an AppBaseActivity.
                result.success(viewModel.canFreeUse(activity as? AppBaseActivity, 104, uwid))
            }

            "collectionToggleByUwid" -> {
                val uwid = call.argument<String>("uwid")
                // Unlike the other branches, type is read as an Int. If it is missing or uwid is
                // empty, nothing happens and no reply is sent.
                val dtype = call.argument<Int>("type")
                WelderexLogApi.error(TAG, "collectionToggleByUwid:$uwid==>$dtype")
                if (dtype != null && !uwid.isNullOrEmpty()) {
                    // Turns the collection state, read back after the change, into a "1" or "0"
                    // reply, so the reply reports the stored state rather than the requested
                    // action.
                    val statusCallback: (Boolean) -> Unit = { inCollection ->
                        result.success(if (inCollection) "1" else "0")
                    }
                    // The read record is written before the login check, so it is kept for
                    // signed-out users too.
                    DbParamUtil.record(DbParam.COLL_READ, uwid, "app_26_")
                    if (WelderexAppAccountApi.isLogin()) {
                        val dbCollectionApi = DBCollectionApi

                        // Acts as a toggle. An absent word is added on the calling thread and the
                        // reply goes out at once. A present word is removed on IO, and its status
                        // is then read back on the view model scope's main dispatcher.
                        if (!dbCollectionApi.isWordInCollection(uwid)) {
                            dbCollectionApi.addReadingCollectionWord(dtype, uwid)
                            // Only a JSONException is caught here; other exceptions from the
                            // status read propagate.
                            try {
                                statusCallback(dbCollectionApi.isWordInCollection(uwid))
                            } catch (e: JSONException) {
                                WelderexLogApi.exception(BaseJsInterface.TAG, e)
                            }
                        } else {
                            viewModel.viewModelScope.launch {
                                withContext(Dispatchers.IO) {
                                    dbCollectionApi.removeReadingCollectionWord(dtype, uwid)
                                }
                                statusCallback(dbCollectionApi.isWordInCollection(uwid))
                            }
                        }
                    } else {
                        // A signed-out user gets a dialog whose confirm action opens sign-in; no
                        // reply is sent.
                        DialogHelper.DialogFactory.showCommonDialog(
                            context,
                            null,
                            R.string.add_collection_after_sign_on,
                            R.string.sign_on_now
                        ) { BaseApplication.getInstance().signInShowType104ErrorTips(activity, null, null, null) }
                    }
                }
            }

            "getLessonDtypeId" -> {
                // The type id goes out as a string.
                result.success(WelderexAppEnvApi.gtypeId.toString())
            }

            "getLessonStructData" -> {
                // The reply is always an empty string.
                result.success("")
            }

            "getAppIfUserLogin" ->  {
                // The reply is "1" or "0" as a string.
                result.success(if (WelderexAppAccountApi.isLogin()) "1" else "0")
            }

            "sharePage" -> {
                // Hides the system bars through the listener and the action bar. The capture is
                // posted to the action bar's queue so it runs after the GONE change, keeping the
                // bar out of the image. If the host is not a BaseActivity, shareActionbar is null,
                // nothing is posted and nothing is shared.
                systemBarVisibleListener?.invoke(false)
                val baseActivity = activity as? BaseActivity
                val shareActionbar = baseActivity?.actionBarView

                shareActionbar?.visibility = View.GONE
                shareActionbar?.post {
                    ShareBitmapCallback(this, shareActionbar)
                        .invoke(requireActivity().window.decorView.drawToBitmap())
                }
            }

            "queryCollectionStatus" -> {
                // The whole branch runs on IO, including reading and parsing the argument.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    val uwids = call.argument<String>("uwids")
                    // uwids is expected as JSON array text such as ["12","34"]. A parse failure is
                    // logged and becomes null, and a null or empty argument queries an empty list.
                    val uwidList: List<String>? = if (!uwids.isNullOrEmpty()) {
                        val type = Types.newParameterizedType(List::class.java, String::class.java)
                        runCatching {
                            WelderexAppJsonApi.moshi.adapter<List<String>>(type).nullSafe().fromJson(uwids)
                        }.onFailure {
                            WelderexLogApi.exception("WelderexAppJsonApi", it, "fromJson() jsonStr=$uwids type=$type")
                        }.getOrNull()
                    } else {
                        null
                    }
                    val dbCollectionApi = DBCollectionApi
                    val words = dbCollectionApi.isWordsInCollection(uwidList ?: emptyList())
                    // Converted to a Map so Moshi's Map adapter can serialize it into a JSON
                    // object.
                    val wordsMap = words.toMap()
                    val jsonValue = runCatching {
                        WelderexAppJsonApi.moshi.adapter<Map<*, *>>(Map::class.java).nullSafe().toJson(wordsMap)
                    }.onFailure {
                        WelderexLogApi.exception("WelderexAppJsonApi", it)
                    }.getOrNull()
                    WelderexLogApi.error(TAG, "$jsonValue")
                    // The reply is always a string; a failed serialization gives the text "null".
                    result.success("$jsonValue")
                }
            }

            "searchByUwidForReading" -> {
                val uwid = call.argument<String>("uwid")
                WelderexLogApi.debug(
                    TAG,
                    "MethodChannel->${call.method} uwid=$uwid gtype=${WelderexAppEnvApi.gtypeId}"
                )
                if (!uwid.isNullOrEmpty()) {
                    // Runs on the application's view model scope on IO, not on this fragment's
                    // view model.
                    BaseApplication.getInstance().viewModelProviderLazy.value.viewModelScope.launch(Dispatchers.IO) {
                        val jsonArray = JSONArray()
                        // Videos are collected only for type "5031", or for every configured type
                        // when gtypeId is 8221.
                        for (dtype in MicroLessonConfig.types) {
                            if (dtype == "5031" || WelderexAppEnvApi.gtypeId == 8221) {
                                MicrolessonCache.getInstance().getVideosByWordUwid2(dtype, uwid)?.map {
                                    jsonArray.put(it)
                                }
                            }
                        }

                        // Picks the dictionary by gtypeId: 8221 gives
                        // "wys_lwddgjyycd_8221.reading", and any other value gives
                        // "wys_lwddgjyycd_8207.reading".
                        val dictName = "wys_lwddgjyycd_${if (WelderexAppEnvApi.gtypeId != 8221) 8207 else 8221}.reading"
                        val content = WelderexAppLexiconApi.getADict(dictName)?.searchByUwidText(uwid)
                        // With videos, the first body element gets a "video" array, is removed
                        // from index 0 and appended at the end; body [a, b, c] becomes [b, c,
                        // a+video]. Without videos, the dictionary text goes back unchanged, which
                        // may be null.
                        if (!JsonArrayHelper.isEmpty(jsonArray)) {
                            WelderexLogApi.error(TAG, "当前单词视频微课内容：$jsonArray")
                            val contentJson = content?.let { JSONObject(it) }
                            val body = contentJson?.optJSONArray("body")
                            val first = body?.optJSONObject(0)
                            first?.put("video", jsonArray)
                            body?.remove(0)
                            body?.put(first)
                            contentJson?.put("body", body)
                            result.success(contentJson.toString())
                        } else {
                            result.success(content)
                        }
                    }
                }
            }

            "getUserBookmarkTag" -> {
                // Errors are logged and reported to Flutter.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    try {
                        // The reply is either the bookmark JSON text or an error with code "iu1"
                        // and the throwable's message.
                        val jsonValue = buildBookmarkTagsJson(this@ReadFlutterFragment)
                        result.success(jsonValue)
                    } catch (t: Throwable) {
                        WelderexLogApi.exception("iu1", t)
                        result.error("iu1", t.message, null)
                    }
                }
            }

            "toggleUserBookmarkTag" -> {
                // Login is checked before anything else. A signed-out user gets a dialog that
                // dismisses itself and opens sign-in, and no reply is sent.
                if (!WelderexAppAccountApi.isLogin()) {
                    DialogHelper.DialogFactory.showCommonDialog(
                        context,
                        null,
                        R.string.add_bookmark_after_sign_on,
                        R.string.sign_on_now
                    ) { dialog ->
                        dialog?.dismiss()
                        BaseApplication.getInstance().signInShowType104ErrorTips(requireActivity(), null, null, null)
                    }
                    return
                }

                val word = call.argument<String>("page")
                // The uwid arrives as text in "page". When it is not numeric, uwid is null, the
                // lookup below uses the text "null", and the tag calls would fall back to -1.
                val uwid = word?.toIntOrNull()
                val sensename = call.argument<String>("content")
                // added true adds the bookmark; false or missing removes it.
                val selected = call.argument<Boolean>("added")

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // If no dictionary word is found, nothing changes and no reply is sent.
                    val dictWord = viewModel.getDictWordByUwid(uwid.toString())
                    dictWord?.let {
                        // add
                        val type =
                            if (WelderexAppEnvApi.gtypeId == 8221) 32 else 31
                        if (selected == true) {
                            val uid = WelderexAppAccountApi.currentLoginUserUid
                            // The tag is stored for the current user with the sense name, or with
                            // an empty string if none was given.
                            UserTagWordSync.addUserTagWordSynch(
                                type,
                                uwid ?: -1,
                                uid,
                                sensename ?: ""
                            )
                            // showToast posts to the UI thread, so it can be called from this IO
                            // coroutine.
                            showToast("书签添加：${dictWord.word}")
                        } else {
                            UserTagStore.deleteUserTags(type, uwid ?: -1)
                            showToast("书签移除：${dictWord.word}")
                        }

                        // Replies with the full list after the change, not just the changed entry.
                        try {
                            val jsonValue = buildBookmarkTagsJson(this@ReadFlutterFragment)
                            result.success(jsonValue)
                        } catch (t: Throwable) {
                            WelderexLogApi.exception("iu1", t)
                            result.error("iu1", t.message, null)
                        }
                    }


                }

            }

            "saveUserReadingProgress" -> {
                // Entries are split on "#": "11#22#33" gives three entries. A missing or empty
                // argument gives one empty-string entry, which is still stored.
                val uwidsText = call.argument<String>("uwids") ?: ""
                val uwids = uwidsText.split("#")
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    for (i in uwids) {
                        // The lock is taken for each entry, not around the whole loop, so other
                        // code that locks SyncDataHelper.OPS can run between entries.
                        synchronized(SyncDataHelper.OPS) {
                            // Every entry stores the same fixed status "1", state 2 and the
                            // current timestamp, under domain "8207_book" keyed by the uwid.
                            val json = JSONObject()
                            json.put("status", "1")
                            json.put("state", 2)
                            json.put("modify_time", WelderexAppEnvApi.ts)

                            LocalStorageHelper.put("8207_book", i, json.toString())
                        }
                    }

                    // count the stored entries of the current user
                    val uid = WelderexAppAccountApi.currentLoginUserUid
                    // The reply counts all of the current user's rows in domain "8207_book", not
                    // only this call's entries. It stays 0 if the database does not open or the
                    // query throws.
                    var count = 0
                    var cursor: Cursor? = null
                    try {
                        val db = DatabaseHelper.openDatabase(false)
                        if (db != null) {
                            val sql =
                                "select count(*) from table_local_storage where uid=? and domain=?;"
                            cursor =
                                db.rawQuery(sql, arrayOf(uid, "8207_book"))
                        }
                        if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                            // The !! relies on isCursorNotEmpty returning false for a null cursor.
                            cursor!!.moveToFirst()
                            count = cursor.getInt(0)
                        }
                    } catch (e: Exception) {
                        WelderexLogApi.exception(LocalStorageSync.TAG, e)
                    } finally {
                        // Runs in finally, so the cursor is closed on success and on failure.
                        WelderexAppDBApi.closeCursor(cursor)
                    }

                    result.success(count)
                }

            }

            "searchByClickWord" -> {
                WelderexLogApi.error(TAG, "searchByClickWord:${call}")
                // When the fragment is hidden or a lookup is running, the tap is rejected: the
                // page is asked to update, and the flag is cleared 1000 ms later, so a rejected
                // tap leaves it set for at most about a second.
                if(!this.isVisible || isSearching) {
                    sendPageUpdateEvent()

                    viewModel.viewModelScope.launch {  // release the busy flag after a delay
                        delay(1000)
                        isSearching = false
                    }
                    return
                }

                // While a word dialog is still showing, a tap only asks the page to update; no new
                // lookup starts.
                if(wordDialog?.dialog?.isShowing == true) {
                    sendPageUpdateEvent()
                } else {
                    // content, before and after must all be present or the call returns silently;
                    // content is only required here and is not used.
                    val content = call.argument<String>("content")?:return
                    val before = call.argument<String>("before")?:return
                    val after = call.argument<String>("after") ?: return

                    // The clicked character is the first of after, or the last of before when
                    // after is empty: before "hel" with after "lo" gives 'l', and before "hello"
                    // with after "" gives 'o'. When both are empty, the call returns.
                    val clickWord = (if (after.isEmpty()) before.lastOrNull() else after.firstOrNull()) ?: return

                    if(WelderexAppStringApi.isEnglishLetter(clickWord)) {
                        // Set before the launch, so a tap that arrives during the request is
                        // rejected by the check above.
                        isSearching = true
                        viewModel.viewModelScope.launch {
                            val clickWordJsonResp = withContext(Dispatchers.IO) {
                                // Sends the type id, null, before and after; the response is raw
                                // bytes, which are turned into a String below.
                                NetworkRepository.requestClickWord(
                                    WelderexAppEnvApi.gtypeId.toString(),
                                    null,
                                    before,
                                    after
                                )
                            }
                            // Cleared once the lookup returns, so an empty, odd or failed answer
                            // does not leave later taps blocked.
                            isSearching = false

                            clickWordJsonResp?.let {
                                runCatching {
                                    val json = String(it)
                                    WelderexLogApi.info(TAG, "CLICK_WORD = $json")

                                    val data = JSONObject(json)
                                    val words = data.optJSONObject("data")
                                    // A response without a "uwid" array ends the coroutine without
                                    // a dialog. A response without a "data" object throws inside
                                    // runCatching and goes to onFailure.
                                    val uwids = words.optJSONArray("uwid") ?: return@launch
                                    val uwidsList = arrayListOf<String>()
                                    for (i in 0 until uwids.length()) {
                                        val uwid = uwids.get(i).toString()
                                        uwidsList.add(uwid)
                                    }

                                    // Shows the looked-up uwids, with the clicked character as the
                                    // dialog's word text.
                                    val dialog = DialogHelper.DialogFactory.showWordClickForEng(activity, uwidsList, clickWord.toString())
                                    // Choosing an entry forwards its uwid and key to the host
                                    // activity's jump event.
                                    dialog?.callback = { uwid, key -> (activity as? BaseActivity)?.sendUwidJumpEvent(uwid, key) }
                                    dialog?.dialog?.setOnDismissListener {
                                        sendPageUpdateEvent()
                                    }
                                    // Kept so the next tap's isShowing check sees this dialog.
                                    wordDialog = dialog
                                    isSearching = false
                                }.onFailure {
                                    WelderexLogApi.exception(TAG, it)
                                    sendPageUpdateEvent()
                                    isSearching = false
                                }
                            }
                        }

                    } else {
                        sendPageUpdateEvent()
                        isSearching = false
                    }
                }
            }

            "openVideoPlayerPage" -> {
                // video_id and video_dtype are both required, and an empty id also returns without
                // opening anything.
                val videoId = call.argument<String>("video_id") ?: return
                val videoDtype = call.argument<String>("video_dtype") ?: return
                val imageUrl = call.argument<String>("img")

                if (videoId.isEmpty()) {
                    return
                }

                // Intro info is looked up by dtype and may be null, in which case its fields are
                // passed as null. An img argument takes the place of the cover.
                val video = HomeModuleInfoCache.findIntroInfo(videoDtype, null)
                PlayerHelper.openVideoPlayer(
                    requireActivity(),
                    video?.dtype,
                    video?.grant,
                    videoId,
                    video?.id,
                    imageUrl ?: video?.cover,
                    video?.title,
                    video?.subtitle
                )
            }

            "openImageShowPage" -> {

                val wordUwid = call.argument<String>("uwid")
                val filePath = call.argument<String>("url") ?: return
                // The file name is the text after the last "/": "a/b/c.png" gives "c.png", and a
                // path without a slash is used whole.
                var fileName = filePath.substring(filePath.lastIndexOf("/") + 1)
                // Without a uwid, the path opens in the single-image viewer as a one-item list;
                // with a uwid, the scene image page opens by file name and uwid.
                if (wordUwid.isNullOrEmpty()) {
                    val image = InsideImage()
                    image.url = filePath

                    val intent = Intent(context, ImageShowActivity::class.java)
                    intent.putExtra("extra_type", 3)
                    intent.putExtra("IMAGE_SCALETYPE", 2)
                    intent.putExtra("extra_postion", 0)
                    intent.putExtra("extra_hide_indicator", true)
                    intent.putExtra("extra_images", JsonArrayUtils.arrayOf(image))
                    // context!! throws if the fragment is no longer attached.
                    context!!.startActivity(intent)
                } else {
                    val intent = Intent(context, SceneImageShowActivity::class.java)
                    intent.putExtra("extra_file_name", fileName)
                    intent.putExtra("extra_word_uwid", wordUwid)
                    startActivity(intent)
                }

            }
        }
    }

    /**
     * The first argument goes to WordExtraInfo's constructor, autoUwid is stored as auto_uwid, and
     * the third parameter, despite its name, becomes senseIndex. uwidIndex is always 0.
     */
    fun openWordPages(server: String?, autoUwid: String?, uwid: String?) {
        val intent = Intent(context, WordPagesActivity::class.java)
        val extra = WordExtraInfo(server)
        extra.auto_uwid = autoUwid
        extra.uwidIndex = 0
        extra.senseIndex = uwid
        intent.putExtra("extra_data", extra)
        startActivity(intent)
    }

    /**
     * 阅读内容首次进入显示提示
     */
    private val hintDialog by lazy { ReadingFirstHintDialogFragment() }
    /**
     * Stored as a preference under key "143" with default false.
     */
    private var hintShow by PreferenceProperty("143", false)

    /**
     * Set when a click-word lookup starts, and cleared when it returns, on a failure, on a
     * non-letter tap, or 1000 ms after a rejected tap.
     */
    private var isSearching = false

    /** Reads and saves the word-book index setting for the switch calls from the reading page. */
    val wordBookSwitchViewModel: WordBookSwitchViewModel by lazy {
        // ViewModelProvider(this) scopes this view model to the fragment, unlike viewModel above;
        // it is lazy, so it is created on first access, which needs an attached fragment.
        ViewModelProvider(this).get(WordBookSwitchViewModel::class.java)
    }

    /** The busy flag under the name the click-word helpers use. */
    var isSearchingByClick: Boolean
        get() = isSearching
        set(value) { isSearching = value }

    /**
     * Builds a fragment bound to the cached engine id; an engine must already be in
     * FlutterEngineCache under that id when the fragment attaches.
     */
    class Builder : FlutterFragment.CachedEngineFragmentBuilder(
        ReadFlutterFragment::class.java,
        "welderex_flutter_engine_id_default"
    )

}
