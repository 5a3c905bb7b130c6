/*
 * Shows one dictionary entry at a time in a WordPageSliceView. It also lets the user step back and
 * forth through a history of entry ids, add the current entry to a collection, and open a settings
 * dialog. On start, parseIntentExtras decides which uwid to display first and which one to track
 * in extraUwid. initViews then wires up the slice view, the horizontal part-of-speech list and the
 * toolbar buttons, or closes the screen when no uwid was resolved. The view model's wordHistory
 * drives the previous/next buttons, and historyIndex holds the position within that list. Audio
 * repeat, playback speed and theme come from preference-backed properties and are applied again
 * whenever the settings dialog closes.
 */
package cn.telleto.android.digitize.module.dict.ui

import android.content.Intent
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.widgets.dialog.DialogEnglishWordDetailSetting
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.ciku.AppHdbDictWord
import com.welderex.ciku.component.WordPageSliceView
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseDialogFragment
import com.welderex.log.api.WelderexLogApi
import welderex.hub.DialogHelper
import welderex.hub.PreferenceProperty
import welderex.hub.ReflectiveViewModelFactory
import welderex.hub.ScreenUtils
import welderex.hub.SearchSuggestViewModel
import welderex.hub.WordPosAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class WordPageSliceActivity : BaseActivity(), View.OnClickListener {
    /**
     * The delegated properties below read and write their values through these preference objects,
     * using the keys and defaults shown.
     */
    private val showImageGuideEnglishPagePref = PreferenceProperty("033_2", true)
    private val englishWordThemeZiciPref = PreferenceProperty("043_02", 0)
    val voicePlayTwoTimesPref = PreferenceProperty("056", 0)
    val playVoiceSpeedPref = PreferenceProperty("057", "1")


    private var showImageGuideEnglishPage: Boolean by showImageGuideEnglishPagePref
    /**
     * 英语词典词条主题：0 为灰色主题，其他为绿色主题
     */
    private var englishWordThemeZici: Int by englishWordThemeZiciPref
    /**
     * 发音是否播放两次，非 0 时播放两次
     */
    private var voicePlayTwoTimes: Int by voicePlayTwoTimesPref
    /**
     *发音播放速度设置
     */
    private var playVoiceSpeed: String by playVoiceSpeedPref

    /**
     * Holds view lookups by resource id; because getOrPut treats a stored null as absent, an id
     * whose lookup returned null is looked up again on the next call.
     */
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()

    /**
     * Created on first access and shared by the intent parsing, the word lookups and the history
     * observer, so pageFrom and wordHistory live in this one instance.
     */
    internal val viewModel : SearchSuggestViewModel by lazy {
        ViewModelProvider(this,
            ReflectiveViewModelFactory()
        ).get(SearchSuggestViewModel::class.java)
    }

    //当前显示词条uwid
    var extraUwid: String? = null

    //进入逐词页时真正显示词条的uwid（有可能是原单词）
    private var initialUwid: String? = null

    //词表列表（List包含uwid）
    private var uwidQueue: ArrayList<String>? = null

    //搜索历史列表索引，当前位于历史列表前一页或者下一页是使用
    private var historyIndex: Int = 0

    /**
     * Each change to wordHistory refreshes the previous/next buttons; historyIndex is not reset
     * here, so it keeps its old position against the new list.
     */
    override fun initData() {
        viewModel.wordHistory.observe(this) {
            updatePreOrNextStatus2()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_word_page_slice
    }

    /**
     * parseIntentExtras must run before extraUwid is checked further down, and the stub is
     * inflated before the lookups that follow.
     */
    override fun initViews() {
        parseIntentExtras()
        (findCachedView(R.id.wordMenuViewStub) as ViewStub).inflate()
        ScreenUtils.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.base_white)
        )
        // posAdapter is assigned only here, and showWord reads it, so showWord must not run before
        // initViews.
        posAdapter = WordPosAdapter(viewModel)
        (findCachedView(R.id.pos_recycle_view) as RecyclerView).adapter = posAdapter
        (findCachedView(R.id.pos_recycle_view) as RecyclerView).layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)
        (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).enablePlayAudioTwice(voicePlayTwoTimes != 0)
        (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).setAudioPlayerSpeed(playVoiceSpeed.toFloat())
        (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).enableAutoPlayAudio(true)
        (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).setOnWordChangedListener(object : WordPageSliceView.OnWordChangedListener {
            override fun onWordChanged(hdbDictWord: AppHdbDictWord) {
                // When the record has a parentUwid, the parent id becomes current, so collecting
                // acts on the parent; when the lookup returns null, extraUwid keeps its previous
                // value.
                viewModel.getDictWordByUwid(hdbDictWord.uwid.toString(), 8207)?.let {
                    //设置当前显示词条的uid，有可能不一定是父词条
                    extraUwid = if (it.parentUwid.isNullOrEmpty())
                        hdbDictWord.uwid.toString() else
                        it.parentUwid.toString()
                }
                WelderexLogApi.nLog(logTag() + "->initData() extraUwid=" + extraUwid)

                // Runs on the main dispatcher because updateCollectIcon changes views.
                this@WordPageSliceActivity.launch(Dispatchers.Main) {
                    updateCollectIcon()
                }
            }
        })

        // With no resolved uwid the activity finishes without attaching any click handlers.
        if (!extraUwid.isNullOrEmpty()) {
            showWord(true)
            val uwid = extraUwid ?: ""
            // The history loads in the view model's scope, and the wordHistory observer set in
            // initData then updates the buttons.
            viewModel.viewModelScope.launch {
                viewModel.loadWordHistory(uwid)
            }

            (findCachedView(R.id.iv_collect) as ImageView?)!!.setOnClickListener(this)
            (findCachedView(R.id.iv_word_setting) as ImageView?)!!.setOnClickListener(this)
            (findCachedView(R.id.iv_pre_word) as ImageView?)!!.setOnClickListener(this)
            (findCachedView(R.id.iv_next_word) as ImageView?)!!.setOnClickListener(this)
            //逐词页右上角隐藏搜索和分享
            (findCachedView(R.id.iv_inner_search) as ImageView).visibility = View.GONE
            (findCachedView(R.id.iv_word_share) as ImageView).visibility = View.GONE
        }else {
            finish()
        }

    }

    /**
     * Open so a subclass can route lookups to its own cache.
     */
    override fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById(resId)
        }
    }

    private fun parseIntentExtras() {
        if (intent == null) return
        val extraData: WordExtraInfo? = intent.getParcelableExtra("extra_data")

        // When auto_uwid is present, it is the id shown first through showWord(true).
        initialUwid = extraData?.auto_uwid

        // Without auto_uwid, the word_uwid record is looked up. If it has a parent, the child is
        // displayed and word_uwid is replaced by the parent; for example, word_uwid 55 with parent
        // 50 shows 55 and tracks 50.
        if (initialUwid==null || initialUwid!!.isEmpty()) {
            val initUwid = extraData?.word_uwid
            // gtype falls back to 8207 when it is missing or empty; any other non-numeric text
            // makes toInt throw.
            val gtype = if (extraData?.gtype.isNullOrEmpty())
                8207 else (extraData?.gtype?.toInt() ?: 8207)
            viewModel.getDictWordByUwid(initUwid, gtype)?.let {
                if (!it.parentUwid.isNullOrEmpty()) {
                    initialUwid = extraData?.word_uwid
                    extraData?.word_uwid = it.parentUwid
                }
            }
        }

        viewModel.pageFrom = extraData?.page_from

        // A non-negative uwidIndex overwrites word_uwid with the queue entry at that index, which
        // replaces any parent id set above. initialUwid is not changed, so showWord(true) may
        // still show the earlier id.
        uwidQueue = WelderexAppResApi.getUwidQueue()

        if (uwidQueue != null && uwidQueue!!.isNotEmpty()) {
            val uwidIndex: Int = extraData?.uwidIndex ?: -1
            if (uwidIndex >= 0) {
                extraData?.word_uwid = uwidQueue!![uwidIndex]
            }
        }
        val uwidQueueSize = uwidQueue?.size ?: 0
        WelderexLogApi.error(logTag(), "词表列表：" + uwidQueueSize)
        extraUwid = extraData?.word_uwid
    }

    /**
     * With isInit true, initialUwid is preferred and extraUwid is the fallback; the chosen id is
     * parsed with toInt, and a null id becomes 0.
     */
    private fun showWord(isInit: Boolean) {
        (findCachedView(R.id.word_page_slice_view) as WordPageSliceView?)!!.showWordByUwid(730F, ((if (isInit) initialUwid else extraUwid) ?: extraUwid).let{
            it?.toInt() ?: 0
        }, null, findCachedView(R.id.sv_slice) as ScrollView, findCachedView(R.id.pos_recycle_view) as RecyclerView?, posAdapter)
    }

    /**
     * offset is -1 or +1 from the arrow buttons. For example, with a history of 3 at index 0,
     * pressing next sets index 1 and makes history[1] current. The entry is shown with isInit
     * false, so initialUwid is ignored.
     */
    private fun swipeWordHistory(offset: Int) {
        WelderexLogApi.error(logTag(), "swipWordHistory() offset=" + offset)
        val historySize = viewModel.wordHistory.value?.size ?: 0

        // A history of fewer than two entries has nowhere to move.
        if (historySize < 2) return

        historyIndex += offset
        extraUwid = viewModel.wordHistory.value?.get(historyIndex)

        if (historyIndex>=0 || historyIndex < historySize) {
            showWord(false)
            updatePreOrNextStatus2()
        }
    }

    /**
     * Reads collection membership fresh on each call. A collected entry gets the filled star and
     * the collect colour; otherwise the star is empty and tinted grey when the theme value is 0,
     * and green otherwise.
     */
    fun updateCollectIcon() {
        val iv_collect = findCachedView(R.id.iv_collect) as ImageView?
        iv_collect!!.isEnabled = true
        //是否在词表收藏里
        val isInDefaultCollection = DBCollectionApi.isWordInCollection(extraUwid)
        if (isInDefaultCollection) {
            iv_collect.setImageResource(R.drawable.ic_star_selected)
        } else {
            iv_collect.setImageResource(R.drawable.ic_star_unselected)
        }
        WelderexAppUiApi.setTint(
            findCachedView(R.id.iv_collect) as ImageView,
            ContextCompat.getColor(
                this,
                if (isInDefaultCollection) R.color.font_color_collect else if (englishWordThemeZici == 0)  R.color.english_font_color_title_theme_grey_icon_enable else R.color.english_font_color_title_theme_green_icon_enable
            )
        )
    }

    /**
     * Previous is enabled when the index is above 0, and next unless the index is at the last
     * position; for example, with size 4 and index 3, previous is on and next is off. The tints
     * below read isEnabled, so they must come after setEnabled.
     */
    private fun updatePreOrNextStatus2() {
        WelderexLogApi.error(logTag(), "updatePreOrNextStatus()")
        val historySize = viewModel.wordHistory.value?.size ?: 0

        if (historySize < 2) {
            (findCachedView(R.id.iv_pre_word) as ImageView?)?.setEnabled(false)
            (findCachedView(R.id.iv_next_word) as ImageView?)?.setEnabled(false)
        } else {
            (findCachedView(R.id.iv_pre_word) as ImageView?)?.setEnabled(historyIndex > 0)
            (findCachedView(R.id.iv_next_word) as ImageView?)?.setEnabled(historyIndex != historySize - 1)
        }
        val canable = ContextCompat.getColor(
            this,
            if (englishWordThemeZici == 0)  R.color.english_font_color_title_theme_grey_icon_enable else R.color.english_font_color_title_theme_green_icon_enable
        )
        val disable = ContextCompat.getColor(
            this,
            if (englishWordThemeZici == 0)  R.color.english_font_color_title_theme_grey_icon_disable else R.color.english_font_color_title_theme_green_icon_disable
        )
        //上一个按钮
        WelderexAppUiApi.setTint(
            findCachedView(R.id.iv_pre_word) as ImageView,
            if ((findCachedView(R.id.iv_pre_word) as ImageView?)!!.isEnabled)  canable else disable
        )
        //下一个按钮
        WelderexAppUiApi.setTint(
            findCachedView(R.id.iv_next_word) as ImageView,
            if ((findCachedView(R.id.iv_next_word) as ImageView?)!!.isEnabled)  canable else disable
        )
    }

    /**
     * The slice view handles back first; the activity closes only when goBack returns false.
     */
    override fun onBackPressed() {
        val word_page_slice_view = findCachedView(R.id.word_page_slice_view) as WordPageSliceView
        if (!word_page_slice_view.goBack()) {
            super.onBackPressed()
        }
    }

    override fun onClick(view: View?) {
        var dialog: AppBaseDialogFragment? = null
        when (view?.id) {
            R.id.iv_collect -> {
                //是否在词表收藏里
                val isInCollection = DBCollectionApi.isWordInCollection(extraUwid)
                //默认词表id
                val defCollectionId = DBCollectionApi.getDefaultCollectionFid(1)
                // If the entry is already collected or the default collection id equals 99999, a
                // dialog is shown and the icon refreshes when it is dismissed. Otherwise the entry
                // is added straight to the default collection and the icon refreshes at once.
                if (isInCollection || defCollectionId == 99999) {
                    dialog = DialogHelper.showAddCollection(this, 1, extraUwid)
                    dialog?.dismissCallback = {
                        updateCollectIcon()
                    }
                } else {
                    DBCollectionApi.addCollectionWord(
                        1,
                        defCollectionId,
                        extraUwid
                    )
                    updateCollectIcon()
                }
            }
            R.id.iv_pre_word -> swipeWordHistory(-1)
            R.id.iv_next_word -> swipeWordHistory(1)
            R.id.iv_word_setting -> {
                (findCachedView(R.id.iv_word_setting) as ImageView).isEnabled = false
                currentActivity?.let {
                    dialog = DialogEnglishWordDetailSetting()
                    dialog!!.show(it.supportFragmentManager, "DialogEnglishWordDetailSetting")
                }
                // The dialog may have changed the preferences, so repeat, speed, theme tints and
                // icons are all read again and applied.
                dialog?.dismissCallback = {
                    (findCachedView(R.id.iv_word_setting) as ImageView).isEnabled = true
                    (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).enablePlayAudioTwice(voicePlayTwoTimes != 0)
                    (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).setAudioPlayerSpeed(playVoiceSpeed.toFloat())
                    updateCollectIcon()
                    updatePreOrNextStatus2()
                }
            }

            else -> {
            }
        }
    }

    /**
     * A failure in releaseView is only logged, so super.onDestroy still runs.
     */
    override fun onDestroy() {
        try {
            (findCachedView(R.id.word_page_slice_view) as WordPageSliceView).releaseView()
        } catch (e: Exception) {
            WelderexLogApi.exception(logTag(), e)
        }
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent comes first so that parseIntentExtras reads the new extras; the history is not
        // reloaded and historyIndex is kept.
        setIntent(intent)
        parseIntentExtras()
        showWord(true)
    }

    /**
     * Reading this before initViews assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var posAdapter: WordPosAdapter
}
