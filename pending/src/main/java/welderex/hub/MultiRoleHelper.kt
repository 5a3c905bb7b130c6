/*
 * Adapts many unrelated callback and helper interfaces onto one class: the constructor stores a
 * numeric role, and each callback either branches on that role or casts delegate to the one object
 * type it serves and forwards the call. A wrong role or delegate type surfaces as a
 * ClassCastException at the first call, not at construction. The same class also serves as a
 * process-wide logger singleton, where delegate holds a FileTracer built by initLogger, and as a
 * cache for a remotely loaded sign-in button creator. Its other jobs are Reed-Solomon correction
 * through an ErrorCorrector delegate, stream reading for image header parsing and network type
 * labelling.
 */
package welderex.hub

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Process
import android.provider.MediaStore
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.base.FloatingSearchActivity
import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment
import cn.telleto.android.digitize.module.dict.ui.FuluWordsListFragment
import cn.telleto.android.digitize.module.dict.ui.WelderexInputFragment
import cn.telleto.android.digitize.module.exam.fragment.ExamTestSelectionFragment
import cn.telleto.android.digitize.module.exam.vm.ExamTestSelectionViewModel
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.pojo.FuluIndexInfo
import cn.telleto.android.digitize.widgets.dialog.DialogEnglishWordDetailSetting
import cn.telleto.android.digitize.widgets.dialog.DialogWordDetailSetting
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.google.android.gms.common.internal.zax
import com.google.android.gms.dynamic.RemoteCreator
import com.google.zxing.ChecksumException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import com.welderex.asr.dao.aliyun.AliyunAsrEngine
import com.welderex.asr.dao.huawei.HuaweiAsrEngine
import com.welderex.asr.dao.recorder.AudioRecorder
import com.welderex.framework.repo.db.pojo.AppPromotionInfo
import com.welderex.framework.repo.media.AppMediaService
import com.welderex.framework.repo.operation.widget.AppPromotionListActivity
import com.welderex.lib.ai.ui.AiDetailEditActivity
import com.welderex.log.api.WelderexLogApi
import com.huawei.hiai.asr.AsrListener

import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayList

import kotlin.math.abs
import kotlin.math.sqrt
import kotlin.random.Random

/**
 * 多个回调共用的实现：`role` 决定走哪一段逻辑，`delegate` 持有实际操作的对象。
 */
class MultiRoleHelper : TabSelectListener,
    ImageHeaderReader, VoiceInputListener, RecordingStopper, ThumbnailQuery, BufferRewinder, IndexBarListener,
    CachedItemProvider, InvalidateCallback, ResourceTranscoder,
    AsrListener, MediaPlayerListener, MediaLoadingListener, SpeechRecognizerListener, ScrollCountListener,
    ItemClickListener, PositionClickListener, InputStateListener {

    /**
     * Chosen at construction and never changed; only callbacks with a role branch read it, the
     * rest rely on the delegate's type alone.
     */
    @JvmField
    val role: kotlin.Int

    /**
     * Holds the object every callback casts to; it is mutable because getSignInButtonCreator,
     * initLogger and shutdownLogger replace it after construction.
     */
    @JvmField
    var delegate: kotlin.Any? = null

    /**
     * Builds its own delegate: role 17 gets an ErrorCorrector for correctErrors, and every other
     * role gets a TaskHolder, which clearPending expects.
     */
    constructor(role: kotlin.Int) {
        this.role = role
        delegate = when (role) {
            17 -> ErrorCorrector(GaloisField.DEFAULT_FIELD, 6)
            else -> TaskHolder()
        }
    }

    /**
     * The flag is not read here, so delegate starts as null; the singleton logger and
     * DEFAULT_INSTANCE use this form so that initLogger or getSignInButtonCreator can fill it
     * later.
     */
    constructor(role: kotlin.Int, flag: kotlin.Boolean) {
        this.role = role
    }

    /**
     * Used when the caller already owns the target object, such as an activity, fragment, stream
     * or service.
     */
    constructor(delegate: kotlin.Any?, role: kotlin.Int) {
        this.role = role
        this.delegate = delegate
    }

    // ============ 通用 ============
    fun getItemAt(index: kotlin.Int): kotlin.Any? {
        // Treats delegate as a list; an index outside its range yields an empty string instead of
        // throwing, so callers get a non-null value for any index.
        val list = delegate as List<*>
        return if (index in list.indices) list[index] else ""
    }

    // ============ 网络类型 ============
    fun getActiveNetworkTypes(): ArrayList<kotlin.String> {
        // Needs delegate to be a ConnectivityManager; on API 23 and up several labels can come
        // back at once, while the older branch always yields exactly one.
        val cm = delegate as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val nc = cm.getNetworkCapabilities(cm.activeNetwork)
            transportLabels(nc)
        } else {
            // Before API 23 only the single active NetworkInfo is inspected; WiMAX is reported as
            // "wifi" and the three mobile variants all collapse to "mobile".
            val info = @Suppress("DEPRECATION") cm.activeNetworkInfo
            val list = ArrayList<kotlin.String>()
            if (info != null && info.isConnected) {
                when (@Suppress("DEPRECATION") info.type) {
                    ConnectivityManager.TYPE_WIFI,
                    ConnectivityManager.TYPE_WIMAX ->
                        list.add("wifi")
                    ConnectivityManager.TYPE_BLUETOOTH ->
                        list.add("bluetooth")
                    ConnectivityManager.TYPE_ETHERNET ->
                        list.add("ethernet")
                    ConnectivityManager.TYPE_VPN ->
                        list.add("vpn")
                    ConnectivityManager.TYPE_MOBILE,
                    ConnectivityManager.TYPE_MOBILE_DUN,
                    ConnectivityManager.TYPE_MOBILE_HIPRI ->
                        list.add("mobile")
                    else -> list.add("other")
                }
            } else {
                // Both a missing network and a network that exists but is not connected produce
                // ["none"].
                list.add("none")
            }
            list
        }
    }

    // ============ SignInButton creator ============
    /** ISignInButtonCreator 本地/远程判定 */
    fun asSignInButtonCreator(binder: IBinder?): SignInButtonCreatorProxy? {
        // Reuses an in-process implementation when the binder offers one under this descriptor;
        // otherwise wraps the binder in a proxy that calls it across processes.
        if (binder == null) return null
        val iface = binder.queryLocalInterface("com.google.android.gms.common.internal.ISignInButtonCreator")
        return if (iface is SignInButtonCreatorProxy) iface
        else SignInButtonCreatorProxy(binder, "com.google.android.gms.common.internal.ISignInButtonCreator", 0)
    }

    @Throws(RemoteCreator.RemoteCreatorException::class)
    fun getSignInButtonCreator(context: Context): kotlin.Any? {
        // Loads the creator only once per instance: after the first success the proxy stays in
        // delegate and later calls return it at once.
        if (delegate as SignInButtonCreatorProxy? == null) {
            ArgumentChecks.checkNotNull(context)
            var remoteContext: Context? = null
            try {
                // Flags 3 combine CONTEXT_INCLUDE_CODE and CONTEXT_IGNORE_SECURITY, which lets the
                // class loader below load classes from that package's code.
                remoteContext = context.createPackageContext("com.google.android.gms", 3)
            } catch (e: PackageManager.NameNotFoundException) {
                // 远程 context 不可用时在下面统一抛出
            }

            // A missing package leaves remoteContext null, so the NameNotFoundException and this
            // case end in the same RemoteCreatorException.
            if (remoteContext == null) {
                throw RemoteCreator.RemoteCreatorException("Could not get remote context.")
            }

            val classLoader = remoteContext.classLoader
            try {
                // The loaded class must itself be an IBinder; each way loading can fail becomes a
                // RemoteCreatorException that keeps the cause.
                delegate = asSignInButtonCreator(
                    classLoader.loadClass("com.google.android.gms.common.ui.SignInButtonCreatorImpl")
                        .newInstance() as IBinder
                )
            } catch (e: ClassNotFoundException) {
                throw RemoteCreator.RemoteCreatorException("Could not load creator class.", e)
            } catch (e: InstantiationException) {
                throw RemoteCreator.RemoteCreatorException("Could not instantiate creator.", e)
            } catch (e: IllegalAccessException) {
                throw RemoteCreator.RemoteCreatorException("Could not access creator.", e)
            }
        }
        return delegate as SignInButtonCreatorProxy?
    }

    // ============ Tab 监听 ============
    override fun onTabSelected(position: kotlin.Int) {
        // Role 19 swaps the theme preview image for an English word settings dialog; every other
        // role switches list data in a word settings dialog.
        when (role) {
            19 -> {
                val self = delegate as DialogEnglishWordDetailSetting
                WelderexLogApi.debug(self.logTag, "onTabSelect() position=$position")
                self.themePosition = position
                val ivThemeShow = self.dialogView.findViewById<ImageView>(R.id.iv_theme_show)
                // position indexes themeImageRes directly, so the tab count must not exceed that
                // array's length.
                ivThemeShow.setImageResource(self.themeImageRes[position])
            }
            else -> {
                val self = delegate as DialogWordDetailSetting
                var list = self.firstTabItems
                // selectedTab is recorded even when no adapter exists yet; positions other than 0,
                // 1 and 2 fall back to the first tab's items.
                self.selectedTab = position
                val adapter = self.adapter
                if (adapter != null) {
                    when (position) {
                        0 -> list = self.firstTabItems
                        1 -> list = self.secondTabItems
                        2 -> list = self.thirdTabItems
                    }
                    adapter.setNewData(list)
                }
            }
        }
    }

    override fun onTabReselected(position: kotlin.Int) {}

    // ============ 语音输入回调 ============
    override fun onVoiceInputStart() {
        when (role) {
            // Role 25 forwards to the floating search activity's input panel, which may be absent;
            // other roles hand the event to WelderexInputFragment.
            25 -> (delegate as FloatingSearchActivity).inputPanelFragment?.onVoiceInputStart()
            else -> WelderexInputFragment.handleVoiceInputStart(delegate as WelderexInputFragment)
        }
    }

    override fun onRecognitionResult(result: kotlin.String) {
        when (role) {
            25 -> {
                val self = delegate as FloatingSearchActivity
                self.inputPanelFragment?.onVoiceInputResult(result)
            }
            else -> {
                val self = delegate as WelderexInputFragment
                self.handleVoiceInputResult(result)
                // Only the fragment branch writes the recognised text to the user log.
                WelderexLogApi.uLog("语音输入:$result")
            }
        }
    }

    override fun onInputCancel() {}

    // ============ InputStream 读取 ============
    @Throws(IOException::class)
    override fun readUnsignedShort(): kotlin.Int =
        (readUnsignedByte().toInt() shl 8) or readUnsignedByte().toInt()

    /**
     * Loops because one InputStream.read may return fewer bytes than asked; e.g. dataLen 10 on a
     * stream holding 4 bytes returns 4.
     */
    @Throws(IOException::class)
    override fun readFully(dataLen: kotlin.Int, buffer: ByteArray): kotlin.Int {
        val stream = delegate as InputStream
        var totalBytesRead = 0
        var bytesRead = 0

        while (totalBytesRead < dataLen && (stream.read(buffer, totalBytesRead, dataLen - totalBytesRead).also { bytesRead = it }) != -1) {
            totalBytesRead += bytesRead
        }

        // End of stream is an error only when nothing was read; a short read returns its count,
        // and dataLen 0 returns 0 without reading.
        if (totalBytesRead == 0 && bytesRead == -1) {
            throw DefaultImageHeaderParser.Reader.EndOfFileException()
        } else {
            return totalBytesRead
        }
    }

    @Throws(IOException::class)
    override fun readUnsignedByte(): kotlin.Short {
        // Returns the byte as 0..255 in a Short; readUnsignedShort calls this twice, high byte
        // first, so bytes 0x01, 0x02 give 258.
        val self = delegate as InputStream
        val byte = self.read()
        if (byte == -1) throw DefaultImageHeaderParser.Reader.EndOfFileException()
        return byte.toShort()
    }

    @Throws(IOException::class)
    override fun skip(n: Long): Long {
        val s = delegate as InputStream
        if (n < 0) return 0
        var rem = n
        while (rem > 0) {
            val skipped = s.skip(rem)
            // InputStream.skip may return 0 without being at end of stream, so one read() either
            // proves the end or moves forward a byte.
            if (skipped <= 0) {
                // skip 无进展时逐字节读取，直到流结束
                if (s.read() == -1) break
                rem--
            } else {
                rem -= skipped
            }
        }
        return n - rem
    }

    // ============ 录音停止 ============
    override fun stop() {
        // Role 13 stops the Aliyun recognition engine; any other role stops a plain audio
        // recorder.
        when (role) {
            13 -> (delegate as AliyunAsrEngine).stop()
            else -> (delegate as AudioRecorder).stop()
        }
    }

    // ============ 缩略图查询 ============
    override fun queryCursor(photoUri: Uri): Cursor? {
        // The last path segment of photoUri is taken as the image id, and kind 1 matches
        // MediaStore's MINI_KIND thumbnails; the cursor returns only the DATA column.
        val self = delegate as ContentResolver
        val photoId = photoUri.lastPathSegment
        return self.query(
            MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
            THUMBNAIL_PROJECTION,
            "kind = 1 AND image_id = ?",
            arrayOf(photoId),
            null
        )
    }

    // ============ ByteBuffer 重置 ============
    override fun rewindBuffer(): kotlin.Any {
        // Only the position is reset, and the limit stays, so the same bytes can be read again
        // from the start.
        val self = delegate as ByteBuffer
        self.position(0)
        return self
    }

    override fun cleanup() {}

    // ============ FuluWordsListFragment 索引栏 ============
    override fun scrollToIndex(indexInfo: IndexIndicatorInfo) {
        // Shows the pressed index letter in the popup and scrolls the list so that the matching
        // group header (viewType 0) is at the top.
        val self = delegate as FuluWordsListFragment
        // A label takes precedence over a letter; with neither there is nothing to show and
        // nothing is scrolled.
        val title = indexInfo.label ?: indexInfo.letter ?: return

        self.searchIndexPop?.visibility = View.VISIBLE
        self.searchIndexPop?.text = title

        // The index entry equal to the code_slash string does not match a header name, so it is
        // handled by scanning backwards.
        val isSpecialIndex = self.getString(R.string.code_slash).equals(title, ignoreCase = true)

        if (isSpecialIndex) {
            // 特殊字符索引：从后往前定位到最后一个字母分组
            val itemCount = self.indexAdapter?.items?.size ?: 1
            for (i in itemCount - 1 downTo 0) {
                val item = self.indexAdapter?.getItem(i) as FuluIndexInfo?
                if (item != null && item.viewType == 0) {
                    self.layoutManager?.scrollToPositionWithOffset(i, 0)
                    self.indexAdapter?.selectLetter(item.name)
                    return
                }
            }
            return
        }
        // Finds the first header whose name equals the title ignoring case; with no match, nothing
        // scrolls and the popup stays until hideIndicator.
        val itemCount = self.indexAdapter?.items?.size ?: 0
        for (i in 0 until itemCount) {
            val adapter = self.indexAdapter
            if (adapter != null) {
                val item = adapter.getItem(i) as FuluIndexInfo?
                if (item != null && item.viewType == 0 &&
                    item.name.equals(title, ignoreCase = true)) {
                    self.layoutManager?.scrollToPositionWithOffset(i, 0)
                    val current = self.indexAdapter ?: break
                    current.selectLetter(item.name)
                    return
                }
            }
        }
    }

    override fun hideIndicator() {
        // Called when the index bar is released; it hides the popup that scrollToIndex made
        // visible.
        val tvSearchIndexPop = (delegate as FuluWordsListFragment).searchIndexPop ?: return
        tvSearchIndexPop.visibility = View.GONE
    }

    // ============ SparseArray 取值，缺失时回退到 key 1 ============
    @Suppress("UNCHECKED_CAST")
    override fun getCachedItem(languageId: kotlin.Int): CachedItem? {
        // Key 1 is the fallback entry: a missing languageId returns the key 1 item, and null only
        // when that is also missing.
        val self = delegate as SparseArray<CachedItem>
        return self.get(languageId) ?: self.get(1)
    }

    /**
     * postInvalidate queues the redraw on the UI thread, so this can be called from any thread.
     */
    override fun invalidate() {
        (delegate as TextView).postInvalidate()
    }

    override fun resolve(resource: DecodedResource?, options: DecodeOptions?): DecodedResource? {
        // A null resource passes through as null; otherwise it is wrapped together with the
        // Resources held in delegate.
        val self = delegate as Resources
        if (resource == null) return null
        return DrawableResourceWrapper(self, resource)
    }

    // ============ AppPromotionListActivity 事件 ============
    override fun onItemClick(view: View?, viewType: kotlin.Int, data: kotlin.Any?) {
        // The click data must be an AppPromotionInfo; any other payload throws ClassCastException.
        val appPromotionInfo = data as AppPromotionInfo
        val self = delegate as AppPromotionListActivity
        PromotionRouter.open(self, null, appPromotionInfo, null)
    }

    // ============ AsrListener: 华为语音识别回调 ============
    override fun onBeginningOfSpeech() {
        // Role 3 ignores the speech boundaries and errors; other roles log and post the event to
        // the engine's mainHandler, so the engine's listeners are notified through that handler.
        when (role) {
            3 -> {
            }
            else -> {
                val self = delegate as HuaweiAsrEngine
                WelderexLogApi.debug(self.logTag, "onBeginningOfSpeech()")
                self.mainHandler.post { self.notifyBeginningOfSpeech() }
            }
        }
    }

    override fun onBufferReceived(buffer: ByteArray?) {}

    override fun onEnd() {
        // Unlike the role-checked callbacks, this and the other logging callbacks cast delegate to
        // HuaweiAsrEngine for every role.
        WelderexLogApi.debug((delegate as HuaweiAsrEngine).logTag, "onEnd()")
    }

    override fun onEndOfSpeech() {
        when (role) {
            3 -> {
            }
            else -> {
                val self = delegate as HuaweiAsrEngine
                WelderexLogApi.debug(self.logTag, "onEndOfSpeech()")
                self.mainHandler.post { self.notifyEndOfSpeech() }
            }
        }
    }

    override fun onError(error: kotlin.Int) {
        when (role) {
            3 -> {
            }
            else -> {
                val self = delegate as HuaweiAsrEngine
                WelderexLogApi.eLog("[华为语音识别][错误日志] onError() error=$error")
                // Maps the recogniser's error code to the engine's own code, e.g. 25 posts
                // notifyError(8) like 3 does, and any code not listed posts notifyError(4).
                when (error) {
                    1 -> self.mainHandler.post { self.notifyError(7) }
                    2 -> self.mainHandler.post { self.notifyError(6) }
                    3, 25 -> self.mainHandler.post { self.notifyError(8) }
                    4 -> self.mainHandler.post { self.notifyError(9) }
                    5 -> self.mainHandler.post { self.notifyError(10) }
                    6, 7, 16 -> self.mainHandler.post { self.notifyError(11) }
                    8, 14 -> self.mainHandler.post { self.notifyError(12) }
                    9 -> self.mainHandler.post { self.notifyError(3) }
                    else -> self.mainHandler.post { self.notifyError(4) }
                }
            }
        }
    }

    override fun onEvent(eventType: kotlin.Int, params: Bundle?) {
        WelderexLogApi.debug((delegate as HuaweiAsrEngine).logTag, "onEvent() bundle=$params")
        // Every key and value pair of the bundle is appended as "key=..., content=..." with no
        // separator between pairs.
        val stringBuilder = StringBuilder()
        if (params != null) {
            for (str in params.keySet()) {
                stringBuilder.append("key=").append(str).append(", content=").append(params[str])
            }
        }
        WelderexLogApi.nLog("[华为语音识别][通用日志] onEvent() eventType=$eventType params=$stringBuilder")
    }

    override fun onInit(params: Bundle?) {
        // Nothing is logged when the bundle is null.
        if (params != null) {
            val builder = StringBuilder()
            for (key in params.keySet()) {
                builder.append("key=").append(key).append(", content=").append(params[key])
            }
            WelderexLogApi.nLog("[华为语音识别][通用日志] onInit() params=$builder")
        }
    }

    override fun onLexiconUpdated(name: kotlin.String?, result: kotlin.Int) {}

    override fun onPartialResults(params: Bundle?) {
        val self = delegate as HuaweiAsrEngine
        // Partial results are read under "results_partial" with the final flag false; onResults
        // uses "results_recognition" and true.
        HuaweiAsrEngine.handleResults(self, params, "results_partial", false, self.resultListener)
    }

    override fun onRecordEnd() {
        WelderexLogApi.debug((delegate as HuaweiAsrEngine).logTag, "onRecordEnd()")
    }

    override fun onRecordStart() {
        WelderexLogApi.debug((delegate as HuaweiAsrEngine).logTag, "onRecordStart()")
    }

    override fun onResults(params: Bundle?) {
        val self = delegate as HuaweiAsrEngine
        HuaweiAsrEngine.handleResults(self, params, "results_recognition", true, self.resultListener)
    }

    override fun onRmsChanged(rmsdB: kotlin.Float) {
        // Square root of the absolute dB value over 60, truncated; e.g. rmsdB -40 gives sqrt(40) ≈
        // 6.3, over 60 ≈ 0.105, which becomes 0. The result is capped at 50.
        var volume = (sqrt(abs(rmsdB)) / 60).toInt()
        val self = delegate as HuaweiAsrEngine
        WelderexLogApi.debug(self.logTag, "onRmsChanged() volume=$volume")
        if (volume > 50) volume = 50
        self.mainHandler.post { self.notifyVolume(volume) }
    }

    // ============ 媒体播放回调 ============
    override fun onCompletion() {
        // Both registered playback listeners hear about completion before the service stops its
        // progress tracker.
        MediaPlaybackRegistry.getInstance().primaryListener?.onCompletion()
        MediaPlaybackRegistry.getInstance().secondaryListener?.onCompletion()
        val self = delegate as AppMediaService
        self.progressTracker.stop()
    }

    /**
     * Loading begin, progress and end all report state 6; begin passes null and end passes 100.
     */
    override fun onLoadingBegin() {
        (delegate as AppMediaService).notifyState(6, null)
    }

    override fun onLoadingEnd() {
        (delegate as AppMediaService).notifyState(6, 100L)
    }

    override fun onLoadingProgress(progress: kotlin.Int) {
        (delegate as AppMediaService).notifyState(6, progress.toLong())
    }

    override fun onPrepared() {
        val self = delegate as AppMediaService
        // Ignores a prepare that arrives after the service was released, so no state is reported
        // for a dead player.
        if (AppMediaService.isReleased(self)) {
            return
        }
        // Writes the duration into the shared extras under "extra_key_media_during", using 0 when
        // no player is set, and then reports state 3 with them.
        val extras = self.mediaExtras.value as Bundle
        extras.putLong("extra_key_media_during", self.player?.duration ?: 0L)
        self.notifyState(3, null, self.mediaExtras.value as Bundle)
    }

    override fun onSeekComplete() {}

    override fun onInfo(what: kotlin.Int, extra: kotlin.String?) {
        // Refreshes the duration in the shared extras and reports state 8, passing the info code
        // as its value.
        val self = delegate as AppMediaService
        val bd = self.mediaExtras
        (bd.value as Bundle).putLong("extra_key_media_during", self.player?.duration ?: 0L)
        self.notifyState(8, what.toLong(), bd.value as Bundle)
    }

    override fun onError(what: kotlin.Int, extra: kotlin.String?) {
        // Errors are reported as state 7, passing the error code and extra text through unchanged.
        val self = delegate as AppMediaService
        self.notifyState(7, null, null, what, extra)
    }

    // ============ 语音识别（AiDetailEditActivity） ============
    override fun onSpeechPartialResults(text: kotlin.String?, speechRecognizerError: kotlin.Int?) {}

    override fun onSpeechRecognizerResult(text: kotlin.String?, speechRecognizerError: kotlin.Int?) {
        // Only final results append text; a null result is dropped and partial results are
        // ignored.
        if (text != null) {
            (delegate as AiDetailEditActivity).viewModel.appendTextContent(text)
        }
    }

    override fun onSpeechVolumeChanged(value: kotlin.Double) {
        // Turns one volume reading into 30 bars for the waveform: the middle ten vary around the
        // level and the outer twenty stay at or below it.
        val self = delegate as AiDetailEditActivity
        val volumes = FloatArray(30)
        kotlin.collections.c.u(volumes)
        // Maps value 10..110 onto 0..1, e.g. 60 gives (60 - 10) / 100 = 0.5; anything at or under
        // 10 gives 0.
        val volumePercentage = ((value.toFloat() - 10) / 100f).coerceIn(0f, 1f)

        // 前 10 个：略低于当前音量
        for (i in 0..9) {
            // With level 0.5 the outer bars fall between 0.3 and 0.4 and are capped at the level,
            // so they never exceed the centre.
            val factor = volumePercentage - 0.1f * Random.Default.nextFloat() - 0.1f
            volumes[i] = factor.coerceIn(0f, volumePercentage)
        }
        // 中间 10 个：在当前音量上下浮动
        for (i in 10..19) {
            // With level 0.5 the middle bars fall between 0.4 and 0.6 and are limited only to
            // 0..1.
            val factor = volumePercentage + 0.2f * Random.Default.nextFloat() - 0.1f
            volumes[i] = factor.coerceIn(0f, 1f)
        }
        // 后 10 个：略低于当前音量
        for (i in 20..29) {
            val factor = volumePercentage - 0.1f * Random.Default.nextFloat() - 0.1f
            volumes[i] = factor.coerceIn(0f, volumePercentage)
        }
        self.voiceInputFragment?.updateVolumes(volumes)
    }

    // ============ ExamTestSelectionFragment ============
    override fun onScrollThreshold(totalItemCount: kotlin.Int) {
        // The scroll tip is hidden once more than 10 items exist; postValue lets this run off the
        // main thread.
        if (totalItemCount > 10) {
            ((delegate as ExamTestSelectionFragment).viewModel as ExamTestSelectionViewModel).showScrollTip.postValue(false)
        }
    }

    // ============ FuluCkxxListFragment ============
    override fun onCkxxItemClick(position: kotlin.Int, view: View?) {
        // Only items of viewType 1 respond; others, or a null item, are ignored.
        val self = delegate as FuluCkxxListFragment
        val listItem = self.listAdapter.getItem(position) as FuluCkxxInfo?
        if (listItem != null && listItem.viewType == 1) {
            // Collects the trimmed, non-empty uwid of each detail entry; a missing details list
            // becomes an empty list.
            val uwids = listItem.detailsList?.mapNotNull {
                    it.uwid?.trim().let { s -> if (s.isNullOrEmpty()) null else s }
                }
                ?.toMutableList() ?: emptyList()
            // With no detail ids the item's own trimmed uwid opens a word detail, and only when
            // the activity is a BaseActivity; otherwise a dialog lists the collected ids.
            if (uwids.isEmpty()) {
                listItem.uwid?.trim()?.let { uwid ->
                    if (uwid.isNotEmpty()) {
                        (self.activity as? BaseActivity)?.openWordDetail(uwid)
                    }
                }
            } else {
                WordDetailListDialog.show(self.activity, ArrayList(uwids), listItem.word?.trim(), false)
            }
        }
    }

    /**
     * Completes the held task with a null result, so delegate must be the TaskHolder made by the
     * role constructor for any role other than 17.
     */
    fun clearPending() {
        ((delegate as TaskHolder).task as SettableTask).setResult(null)
    }

    // ============ Reed-Solomon 纠错 ============
    @Throws(ChecksumException::class)
    fun correctErrors(codewordBytes: ByteArray, start: kotlin.Int, dataLen: kotlin.Int, codewordLen: kotlin.Int, ecLevel: kotlin.Int) {
        // Codeword bytes from start hold dataLen data bytes followed by codewordLen error
        // correction bytes; ecLevel 1 or 2 selects the even or odd positions as one interleaved
        // block.
        val totalLen = dataLen + codewordLen
        val divisor = 2
        // ecLevel 非 0 时只处理奇数或偶数位置的码字
        val skip = if (ecLevel == 0) 1 else divisor
        // E.g. dataLen 4, codewordLen 2, ecLevel 1: totalLen 6, skip 2, so positions 0, 2 and 4
        // fill slots 0, 1 and 2, and decode gets 2 / 2 = 1 EC codeword.
        val codewordsInts = IntArray(totalLen / skip)
        for (i in 0 until totalLen) {
            if (ecLevel == 0 || i % divisor == ecLevel - 1) {
                codewordsInts[i / skip] = codewordBytes[i + start].toInt() and 0xFF
            }
        }
        try {
            (delegate as ErrorCorrector).decode(codewordLen / skip, codewordsInts)
        } catch (e: ReedSolomonException) {
            // Any decoding failure is reported as a checksum error, and then the input bytes are
            // left unchanged.
            throw ChecksumException.getChecksumInstance()
        }
        // Only the data positions of the selected block are written back; correction bytes are not
        // copied out.
        for (i in 0 until dataLen) {
            if (ecLevel == 0 || i % divisor == ecLevel - 1) {
                codewordBytes[i + start] = codewordsInts[i / skip].toByte()
            }
        }
    }

    // ============ 日志 ============
    fun log(level: Int, tag: String?, msg: String?, throwable: Throwable?) {
        // On the first call after getInstance created the logger, a client description line is
        // written once at level 32 to logcat and to the file, then the flag is cleared.
        if (initialized) {
            val clientInfo = ClientInfo.getDescription()
            if (!TextUtils.isEmpty(clientInfo)) {
                val enrichedMsg = StringConcat.concat(clientInfo, " SDK_VERSION:3.5.15.lite")
                // If no file tracer is set, this returns before the message itself is logged, even
                // to logcat.
                if (delegate as FileTracer? == null) return
                LogcatTracer.instance.trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", enrichedMsg, null)
                (delegate as FileTracer).trace(32, Thread.currentThread(), System.currentTimeMillis(), "openSDK_LOG", enrichedMsg, null)
                initialized = false
            }
        }
        LogcatTracer.instance.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable)
        // 只有级别位全部落在 0x3c 内的日志才写入文件
        if (level == (0x3c and level)) {
            val tracer = (delegate as FileTracer?) ?: return
            tracer.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, throwable)
        }
    }

    fun initLogger() {
        // Builds a FileTracer with two buffers, one for writing and one for reading, and a
        // character buffer sized from TracerSettings.
        val config = TracerConfig()
        config.bufferSize = TracerSettings.bufferSize
        val tracer = FileTracer()
        tracer.pending = false
        tracer.config = config
        tracer.bufferA = TraceBuffer()
        tracer.bufferB = TraceBuffer()
        tracer.writeBuffer = tracer.bufferA
        tracer.readBuffer = tracer.bufferB
        tracer.charBuffer = CharArray(config.bufferSize)
        // The tracer's work runs on its own background HandlerThread; the tracer is the
        // Handler.Callback for that thread's messages.
        val thread = HandlerThread("OpenSDK.Client.File.Tracer", Process.THREAD_PRIORITY_BACKGROUND)
        tracer.thread = thread
        thread.start()
        // The handler is created only when the thread has a looper, and the tracer becomes the
        // delegate either way.
        if (thread.isAlive && thread.looper != null) {
            val looper = thread.looper
            tracer.handler = Handler(looper, tracer)
        }
        delegate = tracer
    }

    companion object {
        /**
         * The single column requested by queryCursor.
         */
        @JvmField
        val THUMBNAIL_PROJECTION = arrayOf(MediaStore.MediaColumns.DATA)

        /**
         * Shared by createSignInButton, so the remotely loaded creator is cached across calls.
         */
        @JvmField
        val DEFAULT_INSTANCE: MultiRoleHelper = MultiRoleHelper(2, false)

        /**
         * Volatile so the double-checked locking in getInstance publishes a fully built instance.
         */
        @JvmField
        @Volatile
        var instance: MultiRoleHelper? = null

        /**
         * Set by getInstance once the logger exists and cleared by log after the client line is
         * written.
         */
        @JvmField
        var initialized: Boolean = false

        // ========== 静态工具 ==========
        @JvmStatic
        fun transportLabels(nc: NetworkCapabilities?): ArrayList<kotlin.String> {
            // Labels each transport of a network that has internet capability; e.g. Wi-Fi over a
            // VPN gives ["wifi", "vpn"]. A null or non-internet network gives ["none"].
            val list = ArrayList<kotlin.String>()
            if (nc != null && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)
                ) list.add("wifi")
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) list.add("ethernet")
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) list.add("vpn")
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) list.add("mobile")
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) list.add("bluetooth")
                // A network with internet capability but none of the listed transports is labelled
                // "other".
                if (list.isEmpty() && nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                    list.add("other")
            } else {
                list.add("none")
                return list
            }
            if (list.isEmpty()) list.add("none")
            return list
        }

        @JvmStatic
        @Throws(RemoteCreator.RemoteCreatorException::class)
        fun createSignInButton(context: Context, size: Int, color: Int): View {
            // Reuses the shared instance so the creator is loaded only once for all buttons.
            val helper = DEFAULT_INSTANCE
            try {
                val config = zax(1, size, color, null)
                val wrapper = RemoteObjectWrapper(context)
                val creator = helper.getSignInButtonCreator(context) as SignInButtonCreatorProxy
                // The context goes out wrapped for the remote side, and the returned object is
                // unwrapped to a View; any exception here, including a failed creator load,
                // becomes a RemoteCreatorException naming size and color.
                return RemoteObjectWrapper.unwrap(creator.createButton(wrapper, config)) as View
            } catch (e: Exception) {
                throw RemoteCreator.RemoteCreatorException(
                    MessageBuilder.join(size, color, "Could not get button with size ", " and color "), e
                )
            }
        }

        @JvmStatic
        fun getInstance(): MultiRoleHelper {
            // Double-checked locking: the lock is taken only while no instance exists, and
            // instance is assigned only after initLogger has run.
            if (instance == null) {
                synchronized(MultiRoleHelper::class.java) {
                    if (instance == null) {
                        val created = MultiRoleHelper(0, false)
                        created.initLogger()
                        initialized = true
                        instance = created
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun shutdownLogger() {
            // Takes the same lock as getInstance; if no instance exists, getInstance first creates
            // one, and that new logger is torn down here too.
            synchronized(MultiRoleHelper::class.java) {
                val self = getInstance()
                val w = self.delegate as FileTracer?
                if (w != null) {
                    // Pending output is flushed before close, and the tracer thread quits after
                    // the tracer is closed.
                    w.flush()
                    w.close()
                    w.thread.quit()
                    self.delegate = null
                }
                // Clearing instance makes the next logging call build a fresh logger and write the
                // client line again.
                if (instance != null) {
                    instance = null
                }
            }
        }

        /**
         * Levels are single bits 1, 2, 4, 8 and 16; log checks them against 0x3c to decide on file
         * output.
         */
        @JvmStatic
        fun logVerbose(tag: String?, msg: String?) { getInstance().log(1, tag, msg, null) }

        @JvmStatic
        fun logDebug(tag: String?, msg: String?) { getInstance().log(2, tag, msg, null) }

        @JvmStatic
        fun logInfo(tag: String?, msg: String?) { getInstance().log(4, tag, msg, null) }

        @JvmStatic
        fun logWarn(tag: String?, msg: String?) { getInstance().log(8, tag, msg, null) }

        @JvmStatic
        fun logError(tag: String?, msg: String?) { getInstance().log(16, tag, msg, null) }

        @JvmStatic
        fun logError(tag: String?, msg: String?, throwable: Throwable?) {
            getInstance().log(16, tag, msg, throwable)
        }
    }
}
