// The app's view-model base (class missing from the tree): the members its subclasses and callers use.
package cn.telleto.android.digitize.module.base

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.pojo.DictWord
import cn.telleto.android.digitize.pojo.ReviewCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.repo.database.api.DBStudyBookApi
import com.google.gson.Gson
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.repo.lexicon.dao.DaoAppLocalDict
import cn.telleto.android.digitize.repo.system.DictResourceLoader
import org.json.JSONArray
import com.welderex.asr.api.WelderexAppSpeechApi
import com.welderex.asr.dao.player.AudioPlayer
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.log.api.WelderexLogApi
import com.welderex.widget.AppAudioPlayView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welderex.hub.AudioListener
import welderex.hub.canFreeUse as freeUseCheck
import welderex.hub.DialogHelper
import cn.telleto.android.digitize.widgets.dialog.DialogPurchase
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.repo.pay.pojo.AppPurchaseResultInfo
import com.welderex.pay.api.WelderexAppPayApi
import welderex.hub.ResourceUrls
import kotlin.jvm.internal.Ref

open class BaseViewModel : ViewModel() {

    /** Tag for this model's log lines. */
    open val logTag: String
        get() = javaClass.simpleName

    @get:JvmName("gsonValue")
    val gson: Gson by lazy { Gson() }

    /** The app's shared player, used when a sound has no view of its own. */
    val audioPlayer: AudioPlayer
        get() = sharedPlayer

    /**
     * Plays one pronunciation. With an audio view, the view shows the loading/playing state;
     * without one, the shared player plays the sound. [onComplete] runs when playback ends,
     * [completeUrl] gets the URL that was played.
     */
    fun playSound(
        scope: CoroutineScope,
        audioView: AppAudioPlayView?,
        uwid: String?,
        name: String?,
        lang: String?,
        needAuth: Boolean = true,
        authLimitCallback: (() -> Unit)? = null,
        playType: Int = 0,
        onComplete: (() -> Unit)? = null,
        completeUrl: ((url: String) -> Unit)? = null,
        completeFile: (() -> Unit)? = null,
        onLoginNav: (() -> Unit)? = null,
    ) {
        if (name.isNullOrEmpty()) {
            WelderexLogApi.error(TAG, "playSound() no sound name, uwid=$uwid type=$playType")
            onComplete?.invoke()
            return
        }
        val url = if (name.startsWith("http")) name else ResourceUrls.audioUrl(lang, name)
        completeUrl?.invoke(url)
        if (audioView != null) {
            audioView.setOnPlayEndListener(object : AppAudioPlayView.OnPlayEndListener {
                override fun onPlayEnd(audioPath: String) {
                    completeFile?.invoke()
                    onComplete?.invoke()
                }
            })
            audioView.playSound2(scope, url)
        } else {
            scope.launch {
                audioPlayer.setListener(object : AudioListener {
                    override fun onAudioStart() {}
                    override fun onAudioPause() {}
                    override fun onAudioStop() { onComplete?.invoke() }
                    override fun onAudioEnd() {
                        completeFile?.invoke()
                        onComplete?.invoke()
                    }
                    override fun onAudioError() { onComplete?.invoke() }
                })
                audioPlayer.playOnlineAudio2(url)
            }
        }
    }

    /**
     * Plays a dictation word: the sound named [pronIdentify] (a pronunciation name, or for
     * self-made "c" words the path cut from their audio URL), else [dictationAudioUrl] when it is
     * a full URL, else the word's own sound [uwid] (a pronunciation with no name of its own, as in
     * [playSoundNew]). An AppAudioPlayView plays it itself; any other view that follows playback
     * (AppAudioImageView) gets the player's start/end events to show its animation.
     */
    fun playDictationSound(
        scope: CoroutineScope,
        view: android.view.View?,
        uwid: String?,
        pronIdentify: String?,
        dictationAudioUrl: String?,
    ) {
        val name = if (pronIdentify.isNullOrEmpty() && dictationAudioUrl?.startsWith("http") == true) dictationAudioUrl else pronIdentify?.takeIf { it.isNotEmpty() } ?: uwid
        if (view is AppAudioPlayView) {
            playSound(scope, view, uwid, name, null, playType = 2)
            return
        }
        if (name.isNullOrEmpty()) {
            WelderexLogApi.error(TAG, "playDictationSound() no sound, uwid=$uwid")
            return
        }
        val url = if (name.startsWith("http")) name else ResourceUrls.audioUrl(null, name.trimStart('/'))
        val follower = view as? welderex.hub.AudioPlaybackListener
        scope.launch {
            audioPlayer.setListener(object : AudioListener {
                override fun onAudioStart() { follower?.onAudioStart() }
                override fun onAudioPause() { follower?.onAudioPause() }
                override fun onAudioStop() { follower?.onAudioStop() }
                override fun onAudioEnd() { follower?.onAudioEnd() }
                override fun onAudioError() { follower?.onAudioError() }
            })
            audioPlayer.playOnlineAudio2(url)
        }
    }

    /** [playDictationSound] with this scope. */
    @JvmName("playDictationSoundIn")
    fun CoroutineScope.playDictationSound(view: android.view.View?, uwid: String?, pronIdentify: String?, dictationAudioUrl: String?) =
        playDictationSound(this, view, uwid, pronIdentify, dictationAudioUrl)

    /**
     * Plays the pronunciations of the word [uwid] one after another, each in its play view of
     * [views] (the pronunciation rows' play buttons, in row order); [callback] runs after the last.
     */
    fun playSoundByList(
        activity: BaseActivity?,
        views: List<android.view.View>?,
        uwid: String?,
        needAuth: Boolean = true,
        authLimitCallback: (() -> Unit)? = null,
        callback: (() -> Unit)? = null,
    ) {
        val scope: CoroutineScope = activity?.lifecycleScope ?: viewModelScope
        scope.launch {
            val prons = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) { getDictWordByUwid(uwid)?.pron }.orEmpty()
            val audioViews = views.orEmpty().filterIsInstance<AppAudioPlayView>()
            playNextPronInList(prons.iterator(), this@BaseViewModel, scope, audioViews, Ref.IntRef(), authLimitCallback ?: {}, callback ?: {}, uwid)
        }
    }

    /** Plays the pronunciations of a word one after another. */
    fun playSound(activity: BaseActivity?, uwid: String, pronList: List<DictWord.DictPronounce>) {
        val scope: CoroutineScope = activity?.lifecycleScope ?: viewModelScope
        val iterator = pronList.iterator()
        playNextPronInList(iterator, this, scope, emptyList(), Ref.IntRef(), {}, {}, uwid)
    }

    /**
     * Plays one pronunciation in [scope] (a screen or this model) while the sound icon [span]
     * animates; the icon stops when playback ends (or fails).
     */
    fun playSoundInSpanByName(
        scope: CoroutineScope,
        span: cn.telleto.android.digitize.widgets.SoundIconSpan?,
        pron: DictWord.DictPronounce,
        uwid: String? = null,
    ) {
        span?.play()
        playSound(scope, null, uwid, pron.name, pron.lang, onComplete = { span?.stop() })
    }

    /**
     * Plays a sound and reports the end to [listener] (a `() -> Unit` or a listener object with
     * an `invoke()`), then to [endListener].
     */
    fun playSoundNew(
        scope: CoroutineScope,
        audioView: AppAudioPlayView?,
        uwid: String?,
        name: String? = null,
        lang: String? = null,
        needAuth: Boolean = true,
        listener: Any? = null,
        endListener: Any? = null,
    ) {
        playSound(scope, audioView, uwid, name ?: uwid, lang, needAuth, onComplete = {
            invokeCallback(listener)
            invokeCallback(endListener)
        })
    }

    /** Plays the sound named after the word itself; owner is a coroutine scope or a lifecycle owner. */
    fun playSoundNew(owner: Any?, audioView: AppAudioPlayView?, uwid: String?, needAuth: Boolean, listener: Any?) {
        val scope: CoroutineScope = when (owner) {
            is CoroutineScope -> owner
            is LifecycleOwner -> owner.lifecycleScope
            else -> viewModelScope
        }
        playSoundNew(scope, audioView, uwid, uwid, null, needAuth, listener)
    }

    fun getGson(): Gson = gson

    /** The lexicon of product dtype (the current gtype when null) with the given suffix (".dict", ".sugg", ...). */
    private fun lexicon(suffix: String, dtype: Any?): DaoAppLocalDict? {
        val type = dtype?.toString()?.takeIf { it.isNotEmpty() } ?: WelderexAppEnvApi.gtypeId.toString()
        return try {
            DictResourceLoader.builderLazy.value.getLocalDict2(type, suffix, true)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            null
        }
    }

    /** The raw entry (JSON) of uwid in the lexicon suffix of dtype, or null. */
    fun getCikuDataByUwid(uwid: String?, suffix: String, dtype: Any? = null): String? =
        if (uwid.isNullOrEmpty()) null else lexicon(suffix, dtype)?.findByUwid(uwid)?.takeIf { it.isNotEmpty() }

    /** The entry of uwid in the lexicon suffix of dtype, read as clazz; null when missing or unreadable. */
    fun <T> getCikuDataByUwid(clazz: Class<T>, uwid: String?, suffix: String, dtype: Any? = null): T? =
        parse(getCikuDataByUwid(uwid, suffix, dtype), clazz)

    /** The raw entry under key in the lexicon suffix of dtype, or null. */
    fun getCikuDataByKey(key: String?, suffix: String, dtype: Any? = null): String? =
        if (key.isNullOrEmpty()) null else lexicon(suffix, dtype)?.findByKey(key)?.takeIf { it.isNotEmpty() }

    fun <T> getCikuDataByKey(clazz: Class<T>, key: String?, suffix: String, dtype: Any? = null): T? =
        parse(getCikuDataByKey(key, suffix, dtype), clazz)

    /** The word uwid from the dictionary of dtype (the current gtype when null). */
    /** Shows the purchase dialog for [channel] (the limit type) over the activity; none while it finishes. */
    fun showPurchaseDialog(fragmentActivity: FragmentActivity?, channel: Int): DialogPurchase? =
        DialogHelper.showPurchaseDialog(fragmentActivity, channel)

    /** Shows the purchase dialog for [channel] (the limit type) in the fragment's child fragments. */
    fun showPurchaseDialog(fragmentActivity: Fragment?, channel: Int): DialogPurchase? =
        DialogHelper.showPurchaseForFragmentNoTips(fragmentActivity, channel)

    /** The product type the page works on; the app's own type unless a page sets another. */
    open var gtype: Int = WelderexAppEnvApi.gtypeId

    /** The uwids of the current product: those listed as the other product's own are left out. */
    fun filterUwidsByCurrentGtype(uwids: List<String>): List<String> = welderex.hub.WordDbUtil.excludeGroupUwids(gtype.toString(), uwids)

    /** Buys productId; the result (unpaid when no pay channel is there) goes to callback. */
    fun startPay(activity: AppBaseActivity?, productId: String?, callback: (AppPurchaseResultInfo) -> Unit) {
        WelderexAppPayApi.startPay(activity, productId, null, null, null, callback)
    }

    /** Buys productId as above; renew (false for a single book) is not needed by the pay channel. */
    fun startPay(activity: AppBaseActivity?, productId: String?, renew: Boolean, callback: ((AppPurchaseResultInfo) -> Unit)?) {
        WelderexAppPayApi.startPay(activity, productId, null, null, null, callback)
    }

    /** Buys productId at money for grant (an unlimited one with its cert, else the coupon cert); the pay channel takes productId and money. */
    fun startPay(activity: AppBaseActivity?, productId: String?, money: String?, grant: String?, unlimited: Boolean?, cert: String?, callback: ((AppPurchaseResultInfo) -> Unit)?) {
        WelderexAppPayApi.startPay(activity, productId, null, money, null, callback)
    }

    fun getDictWordByUwid(uwid: String?, dtype: Any? = null): DictWord? =
        getCikuDataByUwid(DictWord::class.java, uwid, ".dict", dtype)

    /** The example sentence of uwid (lexicon suffix ".example" of dtype), read as a DictWord. */
    fun getSentenceByUwid(uwid: String?, dtype: Any? = null): DictWord? =
        getCikuDataByUwid(DictWord::class.java, uwid, ".example", dtype)

    /** The words of uwids found in the current dictionary, in the given order; missing ones left out. */
    suspend fun queryWordsByUwids(uwids: List<String>?): MutableList<DictWord> =
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            uwids.orEmpty().mapNotNull { getDictWordByUwid(it) }.toMutableList()
        }

    /** The uwids listed under key (big-endian 32-bit ints, as DictLookupUtils reads the ".index" and ".sugg" lexicons) in the lexicon suffix of dtype. */
    @Suppress("UNCHECKED_CAST")
    fun getUwidListByKey(key: String?, suffix: String, dtype: Any? = null): ArrayList<String>? =
        getCikuBytesByKey(key, suffix, dtype)?.let { welderex.hub.DictLookupUtils.decodeBigEndianInts(it) as ArrayList<String> }

    /**
     * Whether function [appId] may be used once more: a licence granted for [keyId] or [key], or
     * free uses left today; otherwise the purchase dialog opens on [owner] and the answer is false.
     */
    fun canFreeUse(owner: Any?, appId: Int, key: String?, keyId: Int? = null): Boolean =
        freeUseCheck(owner, appId, key, keyId)

    /** The stored study book (or a book's unit, "bookId-unit") with this id, or null. */
    fun findBook(id: String): StudyBookEntity? = DBStudyBookApi.getStudyBook(null, id)

    /** The raw bytes under key (an image, a sound...) in the lexicon suffix of dtype, or null. */
    fun getCikuBytesByKey(key: String?, suffix: String, dtype: Any? = null): ByteArray? =
        if (key.isNullOrEmpty()) null else lexicon(suffix, dtype)?.findBytesByKey(key)?.takeIf { it.isNotEmpty() }

    /** The uwids of every dictionary entry spelt [key] in the dictionary of dtype, or null. */
    fun getDictWordsByKey(key: String?, dtype: Any? = null): MutableList<String>? =
        if (key.isNullOrEmpty()) null
        else lexicon(".dict", dtype)?.findSameKeys(key)?.split("\t")?.filter { it.isNotEmpty() }?.toMutableList()

    /** All keys of the lexicon suffix of the current gtype, or null when it has none. */
    fun getCikuKeyList(suffix: String, dtype: Any? = null): ArrayList<String>? =
        lexicon(suffix, dtype)?.findAllKeys()?.split("\t")?.filter { it.isNotEmpty() }?.let { ArrayList(it) }

    /**
     * Plays the local recording at [filePath] on the shared player. While it plays, [onProgress]
     * and [progress] get the percentage played every 100 ms; [onEnd] runs once when it ends,
     * stops or fails. [stopAudioListPlay] stops it.
     */
    fun playRecordSound(
        context: CoroutineScope?,
        filePath: String?,
        onProgress: ((Int) -> Unit)? = null,
        progress: MutableLiveData<Int>? = null,
        onEnd: (() -> Unit)? = null,
    ) {
        if (filePath.isNullOrEmpty()) return
        val scope = context ?: viewModelScope
        val token = ++audioListToken
        var ended = false
        val finish = {
            if (!ended) {
                ended = true
                onEnd?.invoke()
            }
        }
        audioPlayer.setListener(object : AudioListener {
            override fun onAudioStart() {}
            override fun onAudioPause() {}
            override fun onAudioStop() { finish() }
            override fun onAudioEnd() { finish() }
            override fun onAudioError() { finish() }
        })
        audioPlayer.playAudio2(filePath)
        scope.launch {
            while (!ended && token == audioListToken) {
                val duration = audioPlayer.duration2
                if (duration > 0) {
                    val percent = (audioPlayer.currentPosition2 * 100L / duration).toInt()
                    onProgress?.invoke(percent)
                    progress?.postValue(percent)
                }
                delay(100)
            }
        }
    }

    fun playRecordSound(context: CoroutineScope?, filePath: String?, onProgress: ((Int) -> Unit)?, onEnd: (() -> Unit)?) =
        playRecordSound(context, filePath, onProgress, null, onEnd)

    private fun <T> parse(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            WelderexLogApi.exception(TAG, e)
            null
        }
    }

    /**
     * The definition text of a word: part of speech and the definition chosen by briefLevel
     * (0 both languages, 1 Chinese, 2 English).
     */
    open fun getWordDef(word: DictWord?, briefLevel: Int, textSize: Int, containsPos: Boolean? = true): Spannable {
        if (word == null) return SpannableString("")
        val define = word.getDefine(briefLevel)
        if (containsPos != false) return define
        return SpannableString(stripPos(define.toString(), word.pos))
    }

    fun getWordDefWithoutPos(word: DictWord?, briefLevel: Int): Spannable = getWordDef(word, briefLevel, 16, false)

    /** The review plans the user made; models with plans override this. */
    open fun getUserCreateReviewPlans(): List<ReviewCategoryChildBean>? = null

    /** The user's own review plans ([getUserCreateReviewPlans]) as a property. */
    @get:JvmName("userCreateReviewPlansValue")
    val userCreateReviewPlans: List<ReviewCategoryChildBean>? get() = getUserCreateReviewPlans()

    /** The user's review plan for dtype; models with plans override this. */
    open fun getUserReviewPlan(dtype: String): ReviewCategoryChildBean? = null

    /** Saves when the user added a column; models with columns override this. */
    open fun saveUserAddColumn(dtype: String, sortNum: Long): Boolean = false

    /** False once the owning view is gone. */
    @JvmField
    var lifecycleAlive = true

    /** Bumped by [stopAudioListPlay], so a pronunciation list started before it goes no further. */
    private var audioListToken = 0

    fun setLifecycleAlive(alive: Boolean) {
        lifecycleAlive = alive
    }

    /** Stops the shared player and the pronunciation list it is going through. */
    fun stopAudioListPlay() {
        audioListToken++
        audioPlayer.stopPlayer2()
    }

    override fun onCleared() {
        super.onCleared()
    }

    companion object {
        @JvmField
        val TAG: String = BaseViewModel::class.java.simpleName

        /** One MediaPlayer-backed player shared by every view model. */
        private val sharedPlayer: AudioPlayer by lazy { AudioPlayer(null) }

        private fun stripPos(text: String, pos: String?): String =
            if (!TextUtils.isEmpty(pos) && text.startsWith(pos!!)) text.substring(pos.length).trim() else text

        private fun invokeCallback(callback: Any?) {
            when (callback) {
                is Function0<*> -> callback.invoke()
                is Function1<*, *> -> (callback as Function1<Any?, Any?>).invoke(null)
                null -> {}
                else -> try {
                    callback.javaClass.getMethod("invoke").invoke(callback)
                } catch (e: Exception) {
                    WelderexLogApi.exception(TAG, e)
                }
            }
        }

        /** True when the user holds the grant of dtype, which unlocks all of its content. */
        @JvmStatic
        fun isAuthorized(dtype: String?): Boolean = !dtype.isNullOrEmpty() && WelderexAppAuthApi.isAuthorize(dtype)

        @JvmStatic
        fun isPremium(dtype: String?): Boolean = isAuthorized(dtype)

        @JvmStatic
        fun canAccessAllVideos(dtype: String?): Boolean = isAuthorized(dtype)

        /**
         * Whether an item may be shown: always when unlocked, otherwise once its display_time
         * (seconds, or milliseconds for large values) has passed; no display_time means shown.
         */
        @JvmStatic
        fun isExpired(dtype: String?, displayTime: Long?, unlockAll: Boolean?): Boolean {
            if (unlockAll == true) return true
            if (displayTime == null || displayTime <= 0L) return true
            val millis = if (displayTime > 100_000_000_000L) displayTime else displayTime * 1000L
            return millis <= System.currentTimeMillis()
        }

        @JvmStatic
        fun isAccessible(dtype: String?, displayTime: Long?, unlockAll: Boolean?): Boolean =
            isExpired(dtype, displayTime, unlockAll)

        /** Plays a word's sound in an adapter row that has no model at hand. */
        @JvmStatic
        fun playSoundNew(activity: BaseActivity?, audioView: AppAudioPlayView?, uwid: String?) {
            val scope = activity?.lifecycleScope ?: return
            BaseViewModel().playSoundNew(scope, audioView, uwid)
        }

        /**
         * Plays the next pronunciation of [iterator] in the view at [index] (when there is one),
         * and on its end goes on to the following one; [playEndCallback] runs after the last.
         */
        @JvmStatic
        fun playNextPronInList(
            iterator: Iterator<DictWord.DictPronounce>,
            model: BaseViewModel,
            owner: Any?,
            audioViews: List<AppAudioPlayView>,
            index: Ref.IntRef,
            authLimitCallback: () -> Unit,
            playEndCallback: () -> Unit,
            uwid: String? = null,
        ) {
            if (!iterator.hasNext()) {
                playEndCallback()
                return
            }
            val scope: CoroutineScope = when (owner) {
                is CoroutineScope -> owner
                is LifecycleOwner -> owner.lifecycleScope
                else -> model.viewModelScope
            }
            val pron = iterator.next()
            val view = audioViews.getOrNull(index.element)
            index.element++
            val token = model.audioListToken
            model.playSound(scope, view, uwid, pron.name, pron.lang, true, authLimitCallback, onComplete = {
                if (token == model.audioListToken) playNextPronInList(iterator, model, owner, audioViews, index, authLimitCallback, playEndCallback, uwid)
            })
        }
    }

    /** The same access checks, grouped as some callers name them. */
    object AccessChecker {
        @JvmStatic
        fun canAccessAllVideos(dtype: String?): Boolean = BaseViewModel.canAccessAllVideos(dtype)

        @JvmStatic
        fun isExpired(dtype: String?, displayTime: Long?, unlockAll: Boolean?): Boolean =
            BaseViewModel.isExpired(dtype, displayTime, unlockAll)
    }
}
