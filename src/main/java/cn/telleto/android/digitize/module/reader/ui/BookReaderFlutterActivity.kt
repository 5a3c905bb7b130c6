/*
 * Bridges a Flutter-rendered book reader to native Android services: a Flutter fragment is built
 * from a cached engine, and this activity answers its method-channel calls. Each call is
 * dispatched by name in onMethodCall. Quick lookups answer at once from the view model,
 * repositories or local dictionaries. Slow work, such as network lookups, translation, TTS, speech
 * scoring and AI descriptions, is handed to small task classes launched in the view model's
 * coroutine scope, and each task calls result.success when it finishes. Page exposure reporting is
 * what triggers the engine starter, and toolbar visibility is routed through the fragment's
 * onChapterStateChanged callback.
 */
package cn.telleto.android.digitize.module.reader.ui

import android.content.Intent
import android.database.Cursor
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.app.BaseApplication
import cn.telleto.android.digitize.databinding.ActivityReadFlutterContentBinding
import cn.telleto.android.digitize.module.base.BaseVmDbActivity
import cn.telleto.android.digitize.module.home.fragment.ReadFlutterFragment
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.pojo.BookRecordBean
import cn.telleto.android.digitize.pojo.FavoriteCategory
import cn.telleto.android.digitize.pojo.ReadHistoryEntity
import cn.telleto.android.digitize.pojo.ReadTextUnderlineBean
import cn.telleto.android.digitize.pojo.SplitWordNlpBean
import cn.telleto.android.digitize.repo.database.impl.FavoriteCategoryDbImpl
import cn.telleto.android.digitize.repo.network.NlpParamsBuilder
import cn.telleto.android.digitize.repo.network.TranslateParamsBuilder
import cn.telleto.android.digitize.repo.network.WebRepoApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppDBApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppFileApi
import com.welderex.framework.api.WelderexAppJsonApi
import com.welderex.framework.api.WelderexAppRequestApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.network.pojo.AppTranslationDescInfo
import com.welderex.framework.repo.network.pojo.AppTranslationInfo
import com.welderex.lib.ai.ui.GrammaticalAnalysisActivity
import com.welderex.log.api.WelderexLogApi
import welderex.hub.ApiServerConfig
import welderex.hub.AudioResources
import welderex.hub.BookRecordRepository
import welderex.hub.DatabaseHelper
import welderex.hub.DictResourceCache
import welderex.hub.FlutterMethodHandler
import welderex.hub.JsonArrayUtils
import welderex.hub.ReadHistoryRepository
import welderex.hub.ReadTrainingBookRepository
import welderex.hub.ReaderEventSink
import welderex.hub.ReaderFragmentViewModel
import welderex.hub.ScreenCaptureHelper
import welderex.hub.ShareDialogHelper
import welderex.hub.StatusBarConfig
import welderex.hub.SynchronizationApi
import welderex.hub.UwidChecker
import welderex.hub.ApiUrls.build as buildServerUrl
import welderex.hub.click
import welderex.hub.handleEdgeToEdge
import io.flutter.embedding.android.RenderMode
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Hosts the reader fragment and acts as the FlutterMethodHandler.Listener. Its view model supplies
 * the book identifiers and request helpers that most channel branches read.
 */
class BookReaderFlutterActivity : BaseVmDbActivity<ReaderFragmentViewModel, ActivityReadFlutterContentBinding>(),
    FlutterMethodHandler.Listener {

    companion object {
        /**
         * Index the grammar-analysis screen opens at within the sentence list passed from
         * openGrammarAnalysis.
         */
        private const val defaultIndex = 0
    }

    /**
     * The fragment is created only on first access, from a cached Flutter engine in texture render
     * mode. Its onChapterStateChanged is wired to a TopbarVisibilityHandler bound to this
     * activity, which togglePageSystembarVisible later invokes. The share branches also read it to
     * locate the view to capture.
     */
    val fragmentLazy: kotlin.Lazy<BookReaderFlutterFragment> = kotlin.lazy {
        val fragment = BookReaderFlutterFragment.CachedEngineBuilder()
            .renderMode(RenderMode.texture)
            .build<BookReaderFlutterFragment>()
        fragment.onChapterStateChanged = TopbarVisibilityHandler(readerFragment = fragment, readerActivity = this@BookReaderFlutterActivity)
        fragment
    }


    /** 1 once the page has been shown (reportPageExposure). */
    var pageState = 0

    /**
     * Marks the page as shown before checking extras, so pageState becomes 1 even when the report
     * is skipped.
     */
    override fun reportPageExposure() {
        pageState = 1

        // Both the book id and the uwid extras are required; if either is missing the report is
        // not sent and the engine starter never runs from here.
        val eventId = intent.getStringExtra("extra_book_id") ?: return
        val uwid = intent.getStringExtra("extra_book_uwid") ?: return

        viewModel.event4BookReport9("8221", uwid, eventId) {
            // The view model's completion callback may fire off the main thread, so the engine
            // starter is posted to the UI thread.
            runOnUiThread(FlutterEngineStarter(this@BookReaderFlutterActivity))
        }
    }

    /**
     * Wires the close button to closePage and applies the edge-to-edge inset handling to the
     * reader top bar.
     */
    override fun initToolbar() {
        mDatabind.ivClose.click {
            closePage()
        }
        mDatabind.flReadTopbar.handleEdgeToEdge()
    }


    /**
     * Dispatches every Flutter method-channel call by its method name. Branches that reply later
     * pass the result object to a coroutine launched in viewModelScope, and the reply happens when
     * that work ends. Names not listed fall into the empty else branch and do nothing.
     */
    override fun onMethodCall(
        methodCall: MethodCall,
        result: MethodChannel.Result
    ) {
        WelderexLogApi.error("BookReaderFlutterFragment", methodCall.method)
        when (methodCall.method) {

            "updateReadingRecord" -> {
                // Missing page values are stored as 0 and a missing progress as "0"; modifyTime
                // comes from the server clock rather than the device clock.
                val dtype = methodCall.argument<String>("dtype")
                val chapterId = methodCall.argument<String?>("chapterID")
                val pageInChapter = methodCall.argument<Int?>("pageInChapter")
                val chapterPageCount = methodCall.argument<Int?>("chapterPageCount")
                val progress = methodCall.argument<String>("progress")

                // 更新学习记录
                val record = BookRecordBean().apply {
                    this.dtype = dtype
                    this.chapterID = chapterId
                    this.pageInChapter = pageInChapter ?: 0
                    this.chapterPageCount = chapterPageCount ?: 0
                    this.progress = progress ?: "0"
                    this.modifyTime = WelderexAppEnvApi.getServertime()
                }
                BookRecordRepository.updateReadingRecord(record)
            }

            "getLessonStructData" -> {
                result.success("")
            }
            "getLessonDtypeId" -> {
                result.success(viewModel.briefInterpretation)
            }

            "getReadingId" -> {
                result.success(viewModel.phonetic)
            }

            "getReadingData" -> {
                // Answered asynchronously through the view model callback; a missing uwid argument
                // becomes the text "null" through toString.
                viewModel.event50_2(
                    duuid = methodCall.argument<String>("uwid").toString(),
                    onSuccessListener = { array ->
                        result.success(array)
                    }
                )
            }

            "onChapterEnd" -> { //记录这个chapterId已经读过了
                // Both dtype and chapterID are required; if either is missing the chapter is not
                // marked as read.
                val dtype = methodCall.argument<String>("dtype") ?: return
                val chapterID = methodCall.argument<String>("chapterID") ?: return
                BookRecordRepository.updateReadingChapterIds(dtype, chapterID)
                ReadHistoryRepository.insert(ReadHistoryEntity())
            }

            "searchSplitWord" -> {
                val before = methodCall.argument<String>("before")
                val after = methodCall.argument<String>("after")

                // 检查 before 和 after 合法性
                val wordText = (if (!after.isNullOrEmpty()) after.firstOrNull() // 优先从 after 取第一个字符
                else before?.lastOrNull()) // 如果 after 为空，取 before 最后一个字符
                    ?: return // 如果都无效，直接返回

                // Only an English letter at the tap point justifies a server lookup; anything else
                // is answered with an empty string.
                if (!WelderexAppStringApi.isEnglishLetter(wordText)) { // 不是英文字母就直接返回空，否则走网络层
                    result.success("")
                } else {
                    // Launched without a dispatcher, so it starts on the scope's default context;
                    // the task itself moves the network request to IO.
                    viewModel.viewModelScope.launch {
                        ClickWordLookupTask(before = before, after = after, this@BookReaderFlutterActivity, result).run()
                    }
                }
            }


            "searchWordByUwid" -> {
                val uwid = methodCall.argument<String?>("uwid")
                // Looks the uwid up in the local ".dict" resource for the app-wide gtypeId; if no
                // such dictionary is cached, the reply is null.
                val dictFile = DictResourceCache.findDict(WelderexAppEnvApi.gtypeId.toString(), ".dict")
                result.success(dictFile?.searchByUwidText(uwid))
            }

            "setWordCollectionStatus" -> {
                // Collecting needs a logged-in user; the else branch opens the login screen and
                // replies false.
                if (WelderexAppAccountApi.isLogin()) {
                    val uwid = methodCall.argument<String?>("uwid")
                    val wordName = methodCall.argument<String?>("name") ?: ""

                    val isCollected = methodCall.argument<Boolean?>("isCollected") ?: false

                    // The book id from the view model must parse as an integer, or the branch
                    // returns without replying.
                    val gtypeId = viewModel.briefInterpretation ?: return

                    val dictBook = gtypeId.toIntOrNull() ?: return

                    val isPhrase = UwidChecker.isPhrase(uwid ?: "")

                    // Phrases and single words use different type ids and fid offsets. For book
                    // 12, a word gets type 1 and fid 50012, and a phrase gets type 7 and fid
                    // 80012.
                    val typeId = if (isPhrase) 7 else 1
                    val phraseFId = if (typeId == 1) {
                        dictBook + 50000
                    } else {
                        dictBook + 80000
                    }
                    if (!uwid.isNullOrEmpty()) {
                        val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                        // The category row is written only when FavoriteCategoryDbImpl has no
                        // category for this type, fid and user.
                        if (FavoriteCategoryDbImpl.getCategory(typeId, phraseFId, uid) == null) {
                            val ts = WelderexAppEnvApi.getTs()
                            // 收藏分类不存在时写入本地数据库
                            synchronized(FavoriteCategoryDbImpl) {
                                var cursor: Cursor? = null
                                try {
                                    val database = DatabaseHelper.getDatabase(true)
                                    // Looks for an existing row with this user, type and name
                                    // whose state is not "3". A row found here prevents a second
                                    // insert.
                                    cursor = database?.rawQuery(
                                        "select * from table_scb_categoery_new where uid=? and type=? and name=? and state!=?;",
                                        arrayOf(uid, typeId.toString(), wordName, "3")
                                    )
                                    if (WelderexAppDBApi.isCursorNotEmpty(cursor)) {
                                        cursor!!.moveToFirst()
                                    } else {
                                        // Inserts with state 1 and the current timestamp. replace
                                        // into overwrites any row that clashes on the table's
                                        // unique key.
                                        database?.execSQL(
                                            "replace into table_scb_categoery_new(uid,type,fid,name,modify_time,state) VALUES(?,?,?,?,?,?);",
                                            arrayOf<Any?>(uid, typeId, phraseFId, wordName, ts, 1)
                                        )
                                        FavoriteCategory().apply {
                                            name = wordName
                                            fid = phraseFId
                                            type = typeId
                                        }
                                    }
                                } catch (e: Exception) {
                                    // Database errors are logged and swallowed, so the sync step
                                    // below still runs.
                                    WelderexLogApi.exception(FavoriteCategoryDbImpl.TAG, e)
                                } finally {
                                    // Closed in finally so the cursor is released on both success
                                    // and exception.
                                    WelderexAppDBApi.closeCursor(cursor)
                                }
                            }
                        }

                        // isCollected selects add or remove; a missing flag defaults to false,
                        // which removes the word.
                        if (isCollected) {
                            SynchronizationApi.addWord(
                                typeId,
                                phraseFId,
                                uwid,
                            )
                        } else {
                            SynchronizationApi.removeWord(
                                typeId,
                                phraseFId,
                                uwid,
                            )
                        }
                    }

                    // Replies true only when a uwid was supplied, whether or not any database
                    // write happened.
                    result.success(!uwid.isNullOrEmpty())
                } else BaseApplication.instance.showLoginActivity(this, null, null, null).also {
                    result.success(false)
                }

            }


            // 获取单词的 AI 描述
            "getWordAiDesc" -> {
                val sentence = methodCall.argument<String?>("sentence") ?: ""
                val title = methodCall.argument<String?>("title") ?: ""
                val index = methodCall.argument<Int?>("index") ?: 0
                // Missing arguments default to empty strings and index 0; the reply arrives
                // through the view model's onComplete callback.
                viewModel.event56AI(title, index, sentence, onComplete = {
                    result.success(it)
                })
            }

            // 获取 TTS 音频路径
            "getTTS" -> {
                val lang = methodCall.argument<Int>("lang")
                val ttsValue = methodCall.argument<String?>("content")
                // TTS synthesis runs on the IO dispatcher; the reply is the audio path, or null.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    TtsPathTask(text = ttsValue, result).run()
                }
            }


            "getTranslation" -> {
                val content = methodCall.argument<String?>("content")
                // The two-step translation request runs on IO; see TranslationTask for how the
                // reply is built.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    TranslationTask(content = content, result).run()
                }
            }

            // 获取书籍的概要信息
            "getBookInfo" -> {
                result.success(viewModel.example)
            }

            //查看书籍的书签
            "getBookmarks" -> {
                val dtype = methodCall.argument<String?>("dtype")
                viewModel.viewModelScope.launch {
                    // The task switches to IO itself to read the bookmarks JSON, then replies.
                    BookmarksTask(activity = this@BookReaderFlutterActivity, dtype = dtype, result = result).run()
                }
            }

            "hasBookMarksCurrentPage" -> {
                val dtype = methodCall.argument<String?>("dtype") ?: return
                val chapterID = methodCall.argument<String?>("chapterID") ?: return
                val startPos = methodCall.argument<Int?>("startPos") ?: 0
                val endPos = methodCall.argument<Int?>("endPos") ?: 0
                // Replies true when any bookmark exists in the given chapter and position range;
                // missing positions default to 0.
                result.success(BookRecordRepository.getBookmarks(startPos, endPos, dtype, chapterID).isNotEmpty())
            }


            // 添加书签
            "addBookmark" -> {
                val dtype = methodCall.argument<String?>("dtype") ?: return
                val chapterID = methodCall.argument<String?>("chapterID") ?: return
                val startPos = methodCall.argument<Int?>("startPos") ?: 0
                val endPos = methodCall.argument<Int?>("endPos") ?: 0

                // The selected positions are saved as startPos and endPos. A missing position defaults to 0.
                BookRecordRepository.addUnderline( //添加本地书签到数据库
                    ReadTextUnderlineBean(
                        dtype = dtype,
                        chapterId = chapterID,
                        type = 99,
                        startPos = startPos,
                        endPos = endPos
                    )
                )
                showToast(getString(R.string.bookmark_success))

            }

            // 获取语音录入评分
            "getRecordScore" -> {
                val contentPath = methodCall.argument<String?>("path")
                val content = methodCall.argument<String?>("content")
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Speech evaluation runs on IO; the task replies with an adjusted integer
                    // score.
                    RecordScoreTask(
                        contentPath,
                        content,
                        result,
                        this@BookReaderFlutterActivity
                    ).run()
                }
            }


            "sharePage" -> {
                // Captures the window area covered by the reader fragment's view; once the bitmap
                // is ready, the share dialog opens and the content is flagged as a page share.
                ScreenCaptureHelper.captureWindowArea(
                    window,
                    fragmentLazy.value.view
                ) { bitmap ->
                    val shareContent = ShareDialogHelper.showShareDialog(this@BookReaderFlutterActivity, "6", bitmap)
                    shareContent?.isPageShare = true
                }
            }

            // 获取图像
            "getImage" -> {
                val imgName = methodCall.argument<String?>("name") ?: return
                // Flutter may send the name with a ".png" suffix, while drawable lookup uses the
                // bare resource name.
                val realImgName = imgName.replace(".png", "")
                val resId = WelderexAppResApi.getDrawableIdByName(realImgName)
                // An id of 0 means no drawable has that name; the branch returns without replying.
                if (resId == 0) return
                val bitmap = BitmapFactory.decodeResource(resources, resId)
                // The bitmap is converted to bytes for Flutter; needRecycle is passed as true
                // because the bitmap is not used again.
                val imgUint8List = WelderexAppFileApi.getBitmapBytes(bitmap, needRecycle = true)
                result.success(imgUint8List)
            }

            "openUserLoginWindow" -> BaseApplication.instance.showLoginActivity(
                this@BookReaderFlutterActivity,
                null,
                null,
                null
            )

            "openGrammarAnalysis" -> {
                val content = methodCall.argument<String?>("content") ?: return
                val array = content.split("\n")
                // Each line of the content becomes one sentence in the list given to the
                // grammar-analysis screen.
                val intent = Intent(this@BookReaderFlutterActivity, GrammaticalAnalysisActivity::class.java).apply {
                    putExtras(
                        bundleOf(
                            Pair("extra_sentence_list", array),
                            Pair("extra_sentence_list_index", defaultIndex)
                        )
                    )
                }
                startActivity(intent)
            }

            "openDetailPage" -> {
                val uwid = methodCall.argument<String?>("uwid")
                openWordByUwid(uwid, false)
            }


            "getAudioUrl" -> {
                val uwid = methodCall.argument<String?>("name") ?: return
                val gtypeId = methodCall.argument<String?>("lang") ?: return
                // The "name" argument is used as the uwid and "lang" as the gtypeId; both are
                // required.
                val mediaUrl = AudioResources.getAudioUrl(gtypeId, uwid)
                result.success(mediaUrl)
            }

            "getScbUwids" -> {
                val gtypeId = viewModel.briefInterpretation ?: return
                val dictBookId =
                    gtypeId.toIntOrNull()
                        ?: return
                // Uses the same 50000 offset that setWordCollectionStatus gives single words. For
                // book 12 it lists the uwids under 50012, joined with commas, for example "a1,b2".
                val words = SynchronizationApi.getWordUwids(
                    50000 + dictBookId
                ).joinToString(",")
                result.success(words)
            }

            "isWordInScb" -> {
                val params = methodCall.argument<String?>("uwid")
                // Replies with whether SynchronizationApi reports this uwid as synced.
                result.success(SynchronizationApi.isSycWord(params))
            }

            "shareReadingPage" -> {
                val modelId = methodCall.argument<String?>("name") ?: return
                ScreenCaptureHelper.captureWindowArea(
                    window,
                    fragmentLazy.value.view
                ) { bitmap ->
                    val shareContent = ShareDialogHelper.showShareDialog(this@BookReaderFlutterActivity, "6", bitmap)
                    shareContent?.apply {
                        isReadingShare = true
                        readingName = modelId
                    }
                }
            }

            "shareReadingImage" -> {
                // The image bytes come from Flutter; both the name and the image data are
                // required.
                val modelId = methodCall.argument<String?>("name") ?: return
                val imageDataUint8List =
                    methodCall.argument<ByteArray?>("imageData") ?: return
                // decodeByteArray returns null for bytes it cannot decode, so the let below skips
                // the dialog in that case.
                val bitmap = BitmapFactory.decodeByteArray(
                    imageDataUint8List, 0, imageDataUint8List.size
                )

                val shareContent = bitmap?.let {
                    ShareDialogHelper.showShareDialog(
                        this@BookReaderFlutterActivity,
                        "6",
                        it
                    )
                }
                shareContent?.apply {
                    isReadingShare = true
                    readingName = modelId
                }
            }

            "getAppIfUserLogin" -> {
                // The login state is sent as the string "1" or "0", not as a boolean.
                result.success(if (WelderexAppAccountApi.isLogin()) "1" else "0")
            }

            "hasPermission" -> {

                // The book is looked up by the view model's wordText converted to a string.
                val gtypeId = viewModel.wordText.toString()
                val dictBook = ReadTrainingBookRepository.instance.getBook(gtypeId)

                // Access is granted if either the fixed grant id or the book's own grant
                // authorizes; the second check runs only when the first fails.
                val isAuthorize = WelderexAppAuthApi.isAuthorize("2054914", true)
                        || WelderexAppAuthApi.isAuthorize(dictBook.grant, true)

                result.success(isAuthorize)
            }

            "getReadingRecord" -> {
                val dtype = methodCall.argument<String?>("dtype")
                val chapterId = methodCall.argument<String?>("chapterId")
                val record = BookRecordRepository.getReadingRecord(dtype.toString())
                // With no stored record for this dtype, the branch logs and replies null, then
                // returns early.
                if (record == null) {
                    WelderexLogApi.nLog("${getLogTag()} getReadingRecord() dtype=$dtype chapterID=$chapterId record == null !!")
                    result.success(null)
                    return
                }
                WelderexLogApi.nLog("${getLogTag()} getReadingRecord() dtype=$dtype chapterID=$chapterId record.chapterID=${record.chapterID}")
                // 只返回当前章节的阅读记录
                result.success(if (record.chapterID == chapterId) WelderexAppJsonApi.toJson(record) else null)
            }

            "togglePageSystembarVisible" -> {
                val visible = methodCall.argument<Boolean?>("visible")
                // A missing visible flag hides the bars, because it defaults to false.
                fragmentLazy.value.onChapterStateChanged?.invoke(visible ?: false)
            }

            "openPurchaseWindow" -> {
                startActivity(Intent(mActivity, ProductPurchaseActivity::class.java))
            }

            "getHomeRoute" -> {
                val eventData = JSONObject()
                eventData.put("welderex_event_key_page", "welderex_event_load_reader_page")
                WelderexLogApi.error("BookReaderFlutterFragment", "getPluginEventSink:eventData:$eventData")
                // Replies through the reader event sink instead of result; when no sink is
                // attached, nothing is sent.
                ReaderEventSink.eventSink?.success(eventData.toString())
            }

            "getWordAiDescBySense" -> {
                val sentence = methodCall.argument<String?>("sentence") ?: ""
                val sense = methodCall.argument<String?>("sense") ?: ""
                val title = methodCall.argument<String?>("title") ?: ""
                val index = methodCall.argument<Int?>("index") ?: 0
                // Runs on IO because the task performs a blocking request and JSON parsing.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    WordAiDescBySenseTask(
                        sentence = sentence,
                        sense = sense,
                        index = index,
                        title = title,
                        activity = this@BookReaderFlutterActivity,
                        result = result
                    ).run()
                }
            }

            else -> {}
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Style and edge-to-edge are set before super.onCreate, so any use of them during
        // base-class creation already sees these values.
        activityStyle = AppBaseActivity.Style.STYLE_COMPOSE
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_read_flutter_content
    }

    override fun createObserver() {}

    init {
        // Runs at construction, before onCreate, so the status bar setting is applied before any
        // view exists.
        StatusBarConfig.setColorStatusBar(100)
    }


    // 内部类，用于异步任务处理
    class ClickWordLookupTask(
        private val before: String?,
        private val after: String?,
        private val activity: BookReaderFlutterActivity,
        private val result: MethodChannel.Result
    ) {
        /**
         * Fetches the uwids for the tapped word from the server, then resolves the first one
         * against the local dictionary. It replies "{}" when the list is empty or the response
         * cannot be parsed.
         */
        suspend fun run() {
            // The network call is moved to IO, while the parsing and the reply continue in the
            // caller's context.
            val contentData = withContext(Dispatchers.IO) {
                ClickWordRequestTask(before = before, after = after).run()
            }
            contentData?.let { dataArray ->
                runCatching {
                    WelderexLogApi.info(ReadFlutterFragment.TAG, "CLICK_WORD = ${String(dataArray)}")
                    // Any parse failure inside runCatching is answered with "{}" by onFailure
                    // below.
                    val uwidArray = JSONObject(String(dataArray)).optJSONObject("data").optJSONArray("uwid")
                    // A data object without a uwid array, or with an empty one, is answered with
                    // "{}".
                    if (JsonArrayUtils.isEmpty(uwidArray)) {
                        result.success("{}")
                        return
                    }

                    // 提取 uwid 列表
                    val uwids = ArrayList<String>().apply {
                        // Values are converted with toString, so non-string JSON entries are kept
                        // as their text form.
                        for (i in 0 until uwidArray.length()) {
                            add(uwidArray.get(i).toString())
                        }
                    }

                    // 用第一个 uwid 到本地词典中查询
                    val firstUwid = uwids.firstOrNull() ?: return
                    // Only the first uwid is looked up; the reply is null when no ".dict" resource
                    // is cached for the current gtypeId.
                    val dictFile = DictResourceCache.findDict(WelderexAppEnvApi.gtypeId.toString(), ".dict")

                    result.success(dictFile?.searchByUwidText(firstUwid))
                }.onFailure {
                    result.success("{}")
                }
            }
        }
    }

    // 内部类，用于异步任务处理
    class TranslationTask(
        private val content: String?,
        private val result: MethodChannel.Result
    ) {
        suspend fun run() {
            // Translation takes two requests: the first returns a URL, and the second fetches that
            // URL and reads Data.Translated. Word splitting runs only when a translation came
            // back, but only the translated text is sent to Flutter.
            val info = WelderexAppRequestApi.jsonBeanRequest<AppTranslationDescInfo>(
                buildServerUrl(WelderexAppEnvApi, ApiServerConfig, "cms.", "translateGeneral.php?"),
                TranslateParamsBuilder(content)
            )
            // The second request is made only when the first succeeds and returns a non-empty URL;
            // any failure leaves translated as null.
            val translated: String? = if (info.isSuccess() && !info.url.isNullOrEmpty()) {
                try {
                    val response = WelderexAppRequestApi.stringRequest(info.url!!, "", false, false)
                    if (response != null) {
                        val json = JSONObject(response)
                        val code = json.optString("Code")
                        WelderexLogApi.nLog("translateInfo() trans url=${info.url} code=$code")
                        json.optJSONObject("Data")?.optString("Translated")
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    WelderexLogApi.exception(WebRepoApi.TAG, e)
                    null
                }
            } else {
                null
            }

            // 有译文时再做分词
            val splitList: ArrayList<AppTranslationInfo.SplitInfo>? = if (!translated.isNullOrEmpty()) {
                // Splitting uses the translation when the detected source language is "zh", and
                // the original content otherwise.
                val splitText = if (info.lang == "zh") translated else content
                val nlpBean = WelderexAppRequestApi.jsonBeanRequest<SplitWordNlpBean>(
                    buildServerUrl(WelderexAppEnvApi, ApiServerConfig, "cms.", "welderexNlp.php?"),
                    NlpParamsBuilder(splitText)
                )
                // Only a state of 1 marks suggestions that contain a space as phrases; otherwise
                // each suggestion keeps the isPhrases value it already has.
                if (nlpBean.state == 1) {
                    nlpBean.suggest?.forEach { suggest ->
                        suggest.word?.let { word -> suggest.isPhrases = word.contains(" ") }
                    }
                }
                // An empty or missing suggestion list yields null rather than an empty list.
                nlpBean.suggest?.takeIf { it.isNotEmpty() }?.mapTo(ArrayList()) { suggest ->
                    AppTranslationInfo.SplitInfo().apply {
                        word = suggest.word
                        pos = suggest.pos
                        isPhrases = suggest.isPhrases
                        uwid = suggest.uwid
                    }
                }
            } else {
                null
            }

            // The full info object is assembled, but the reply below uses only targetText, which
            // is null when translation failed.
            val translationInfo = AppTranslationInfo().apply {
                state = info.state
                msg = info.msg
                data = AppTranslationInfo.TranslationData().apply {
                    targetText = translated
                    source = info.lang
                    splitlist = splitList
                }
            }
            result.success(translationInfo.data?.targetText)
        }
    }

    // 内部类，用于异步任务处理
    class BookmarksTask(
        private val activity: BookReaderFlutterActivity,
        private val dtype: String?,
        private val result: MethodChannel.Result
    ) {
        suspend fun run() {
            // The read runs on IO within the activity's view model scope, and await hands the JSON
            // back before replying.
            val content = activity.viewModel.viewModelScope.async(Dispatchers.IO) {
                BookRecordRepository.getBookmarksJson(dtype)
            }.await()

            result.success(content)
        }
    }

    class ClickWordRequestTask(private val before: String?, private val after: String?) {
        suspend fun run(): ByteArray? {
            // Asks the server about the tapped word using the app gtypeId and the text on each
            // side of the tap; the null argument is passed as it stands.
            return WebRepoApi.triggerWord(
                WelderexAppEnvApi.gtypeId.toString(),
                null,
                before,
                after
            )
        }
    }

    // 内部类，用于异步任务处理
    class RecordScoreTask(
        private val path: String?,
        private val content: String?,
        private val result: MethodChannel.Result,
        private val activity: BookReaderFlutterActivity
    ) {
        suspend fun run() {

            // Missing path or text are passed as empty strings; the evaluation uses the "en_us"
            // language.
            val score = WelderexAppSpeechApi.startAudioAacFileEvaluator(
                evaFilePath = path ?: "",
                evaText = content ?: "",
                language = "en_us"
            )

            // Raises low scores more than high ones: 40 becomes 80, 60 becomes 90, 80 becomes 96,
            // and 90 stays 90. A score outside 0 to 100 makes require throw.
            fun calculateAdjustedScore(originalScore: Double): Double {
                require(originalScore in 0.0..100.0) { "原始分数必须在 0~100 之间" }

                return when {
                    originalScore < 50 -> originalScore * 2.0
                    originalScore < 70 -> originalScore * 1.5
                    originalScore < 85 -> originalScore * 1.2
                    else -> originalScore
                }
            }

            // The clamp sets a floor of 70. For example, 30 doubles to 60 and is then raised to
            // 70, and the result is truncated to an integer.
            result.success(calculateAdjustedScore(score.toDouble()).coerceIn(70.0, 100.0).toInt())
        }
    }

    // 内部类，用于异步任务处理
    class TtsPathTask(private val text: String?, private val result: MethodChannel.Result) {
        suspend fun run() {
            // Null text skips the request, and the reply is null.
            val oral = text?.let {
                WelderexAppRequestApi.ttsInfo(it)
            }

            result.success(
                oral?.audioTtsPath
            )
        }
    }

    // 内部类，用于异步任务处理
    class WordAiDescBySenseTask(
        private val sentence: String,
        private val sense: String,
        private val index: Int,
        private val title: String,
        private val activity: BookReaderFlutterActivity,
        private val result: MethodChannel.Result
    ) {
        suspend fun run() {
            // The sense argument must be JSON object text; it is parsed before the request and
            // outside runCatching.
            val sense = JSONObject(sense)

            val message = WebRepoApi.getDictLessonStruct(
                sentence,
                index.toString(),
                sense,
                title
            ).orEmpty()
            runCatching {
                WelderexLogApi.info(activity.getLogTag(), "getWordAiDescBySense = $message")
                // Replies with the response's data object as text, or null when data is absent;
                // unparseable text is answered with an empty string.
                result.success(JSONObject(message).optJSONObject("data")?.toString())
            }.onFailure {
                result.success("")
            }
        }
    }

}
