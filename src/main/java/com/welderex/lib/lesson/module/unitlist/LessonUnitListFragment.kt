/*
 * Shows a lesson's units as a list of rows, each holding a nested list of lessons, and keeps those
 * rows in step with downloads, batch selection and media playback. Data flows from the
 * activity-scoped view model's sequenceList into UnitAdapter, and each UnitAdapter row builds a
 * SequenceAdapter over its leaf items. Download callbacks mark the media info and queue the row's
 * position in pendingQueue. A Timer then redraws one queued row per tick on the main thread,
 * holding back while the list scrolls. initObserver registers the download listener and starts the
 * timer, onResume installs the play and auth listeners on the AppMediaClient singleton, and
 * onDestroy cancels the timer and removes the download listener.
 */
package com.welderex.lib.lesson.module.unitlist

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.drawable.AnimationDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.aliyun.player.bean.ErrorInfo
import com.welderex.framework.api.WelderexAppAuthApi
import com.welderex.framework.api.WelderexAppEnvApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.framework.api.WelderexAppThreadApi
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppBaseActivity
import com.welderex.framework.base.AppBaseViewBindingFragment
import com.welderex.framework.repo.media.AppMediaClient
import com.welderex.framework.repo.media.AppMediaDownloadManager as MediaRepository
import com.welderex.framework.repo.media.pojo.AppMediaInfo
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.databinding.LayoutLessonSequenceItemBinding
import com.welderex.lib.lesson.databinding.LayoutLessonUnitItemBinding
import com.welderex.lib.lesson.pojo.LessonChapterInfo.BaseInfo
import com.welderex.lib.lesson.pojo.LessonChapterInfo.LessonSequenceInfo
import com.welderex.log.api.WelderexLogApi
import welderex.hub.BaseBindingListAdapter as BaseBindingAdapter
import welderex.hub.BindingItemHolder as BindingViewHolder
import welderex.hub.LessonDownloadViewModel
import welderex.hub.LessonHub
import welderex.hub.onClick
import welderex.hub.visibilityOrGone
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.launch

/**
 * Acts as a MediaRepository.DownloadListener once initObserver adds it to the repository's
 * listeners, so download events for any media arrive here and are mapped to adapter rows.
 */
class LessonUnitListFragment : AppBaseViewBindingFragment<FragmentLessonUnitListBinding>(),
    MediaRepository.DownloadListener {

    /**
     * True only between onResume and onPause. Every playerListener callback checks it, so
     * play-state rows are only changed while the fragment is in the foreground.
     */
    var resumed = false

    val unitAdapter: UnitAdapter by lazy {
        UnitAdapter()
    }

    /**
     * The kcId that syncPlayingState last marked. It stays empty until a media is current, and it
     * is used to reset that row once the client moves on to another media.
     */
    var currentKcId = ""

    // Positions of unit rows waiting for a deferred refresh
    @Volatile
    var pendingQueue = ConcurrentLinkedQueue<Int>()
    /**
     * Set by the scroll listener while the per-event dy is 10 pixels or more and cleared when
     * scrolling goes idle. While it is true, enqueueRefresh drops new positions and the timer
     * drains nothing.
     */
    var scrolling = false
    /**
     * These two fields bound the positions that onDownloadStart and onDownloadError treat as
     * visible. They become null when the layout manager has no answer, and then both callbacks
     * skip every row.
     */
    var firstVisible: Int? = 0
    var lastVisible: Int? = 0
    /**
     * Captured in initView. The cast there throws if the RecyclerView is not using a
     * LinearLayoutManager.
     */
    var layoutManager: LinearLayoutManager? = null

    /**
     * Resolves kcId to a mediaId through mediaIdMap, then to an adapter position through
     * mediaIdIndexMap. It then picks the info to flag: the row itself for beanType 200, the child
     * with that id for 300, or parentLessonBean for any other type. Example: kcId "a" maps to
     * media "m" at index 3, and row 3 is a 300 group containing child "a". A call with (false,
     * true) sets that child's flags and redraws row 3, unless the flags already match.
     */
    fun updatePlayState(kcId: String, isLeftStop: Boolean, isPlaying: Boolean) {
        val mediaId = viewModel.mediaIdMap[kcId] ?: return
        val index = viewModel.mediaIdIndexMap[mediaId] ?: -1
        // An unmapped mediaId yields -1, so the method does nothing.
        if (index >= 0) {
            val group = unitAdapter.data?.getOrNull(index) ?: return
            val info: BaseInfo? = when (group.beanType) {
                200 -> group
                300 -> {
                    group.children?.firstOrNull { it.id == kcId } ?: return
                }

                else -> group.parentLessonBean
            }
            info?.let {
                // Returns early when nothing changed. onProgress calls this repeatedly with the
                // same flags, and this check stops it from redrawing the row on every tick.
                if (it.isStartBtnStatedNormal == isLeftStop && it.isPlaying == isPlaying) return
                it.isStartBtnStatedNormal = isLeftStop
                it.isPlaying = isPlaying
                unitAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Observers use the fragment as lifecycle owner. This method also starts the timer, so it must
     * run only once per instance: a second schedule of the same TimerTask throws
     * IllegalStateException.
     */
    override fun initObserver() {
        viewModel.sequenceList.observe(this) { list ->
            list.firstOrNull()?.let {
                // When the first entry has beanType 100, vertical padding of 20dp on top and 12dp
                // at the bottom is added. Nothing here removes that padding when a later list
                // starts with another type.
                if (100 == it.beanType) {
                    binding.rvUnitList.setPadding(
                        0,
                        WelderexAppUiApi.dip2px(20F),
                        0,
                        WelderexAppUiApi.dip2px(12F)
                    )
                }
            }

            // With a filterId, rows are kept when their id contains it as a substring, and rows
            // with a null id are dropped. Example: filterId "12" keeps ids "12" and "3120".
            if (viewModel.filterId.isNullOrEmpty()) {
                unitAdapter.setNewData(list)
            } else {
                unitAdapter.setNewData(list.filter {
                    it.id?.contains(viewModel.filterId ?: "") == true
                })
            }

            // Uses the unfiltered list size, so every position passes the visibility checks in the
            // download callbacks until the next scroll replaces these bounds.
            firstVisible = 0
            lastVisible = list.size
        }

        // The observed value is in dp and is converted to pixels. The margin only changes if the
        // current layout params are MarginLayoutParams; reassigning layoutParams makes the view
        // lay out again.
        viewModel.bottomMargin.observe(this) { value ->
            binding.rvUnitList.apply {
                layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    bottomMargin = WelderexAppUiApi.dip2px(value.toFloat())
                }
            }
        }

        // The pair holds (show download selection, select all). Both branches copy the flags into
        // the adapter and redraw every row, but only when both flags are false is the bottom
        // margin reset to 0.
        viewModel.selectState.observe(this) { state ->
            val showDownload = state.first
            val selectAll = state.second
            if (showDownload || selectAll) {
                unitAdapter.apply {
                    selectMode = showDownload
                    this.selectAll = selectAll
                    notifyDataSetChanged()
                }
            } else {
                binding.rvUnitList.apply {
                    layoutParams = (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        bottomMargin = 0
                    }
                }
                unitAdapter.apply {
                    selectMode = showDownload
                    this.selectAll = selectAll
                    notifyDataSetChanged()
                }
            }
        }

        // Paired with the removal in onDestroy. Until that runs, the repository keeps delivering
        // events to this fragment.
        viewModel.mediaRepository().listeners.add(this)

        // The first run comes after 500 ms and then every 400 ms, so at most one row is redrawn
        // every 400 ms. Example: progress for 5 distinct rows takes about 2 seconds to drain.
        timer.schedule(timerTask, 500, 400)
    }

    /**
     * Creating the Timer starts its background thread, which is why it is lazy. It is created on
     * the first access in initObserver.
     */
    val timer: Timer by lazy {
        Timer()
    }

    // Refreshes one queued row per tick, skipped while the list is scrolling
    val timerTask = object : TimerTask() {
        // Runs on the Timer's thread, so it only peeks and then hops to the main thread through
        // lifecycleScope. Both checks are repeated after the hop because a scroll or another poll
        // can change them in between. Payload 1000 makes UnitAdapter redraw just the nested list.
        override fun run() {
            if (!scrolling && !pendingQueue.isEmpty()) {
                lifecycleScope.launch {
                    if (!pendingQueue.isEmpty() && !scrolling) {
                        val index = pendingQueue.poll()
                        if (index != null) {
                            unitAdapter.notifyItemChanged(index, 1000)
                        }
                    }
                }
            }
        }
    }


    /**
     * Attaches the lazily built adapter and records the layout manager. Scroll tracking here feeds
     * both the refresh throttling and the visible-range checks.
     */
    override fun initView() {
        binding.rvUnitList.adapter = unitAdapter
        layoutManager = binding.rvUnitList.layoutManager as LinearLayoutManager
        binding.rvUnitList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrolling = false
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: dy 7 gives false and dy -12 gives true, so slow drags still let queued
                // refreshes through.
                scrolling = !(dy > -10 && dy < 10)
                // Refreshed on every scroll event, which is the only place these bounds change
                // after new data arrives.
                firstVisible = recyclerView.layoutManager?.let { it as LinearLayoutManager }
                    ?.findFirstVisibleItemPosition()
                lastVisible = recyclerView.layoutManager?.let { it as LinearLayoutManager }
                    ?.findLastVisibleItemPosition()
            }
        })

    }

    /**
     * Scoped to the host activity, so mediaIdMap, mediaIdIndexMap, mediaInfoMap and the selection
     * state are shared with that activity.
     */
    val viewModel by activityViewModels<LessonDownloadViewModel>()

    companion object {

        // Only items of type 0 or 1 get download or selection controls, or can be added to
        // downloads.
        fun isDownloadable(info: BaseInfo): Boolean {
            return info.type == 0 || info.type == 1
        }

        // Decides whether an item can be selected in the current mode. Download selection allows
        // only items that are not downloaded, and select-all mode allows only downloaded ones.
        // Example: with (true, false), a downloaded item gives false and a missing one gives true.
        // With (false, true) it is the other way round. With both false every item passes, and
        // with both true none does.
        fun matchesDownloadFilter(
            fragment: LessonUnitListFragment,
            isDownloadSelecting: Boolean,
            isSelectAll: Boolean,
            info: BaseInfo
        ): Boolean {
            val downloaded = fragment.viewModel.mediaRepository().isDownloaded(
                fragment.viewModel.mediaIdMap[info.id]
            )
            return !(isDownloadSelecting && downloaded) && !(isSelectAll && !downloaded)
        }

        // Requests are dropped while the list scrolls. An already queued position is removed and
        // added again, so each position is queued once and moves to the back.
        fun enqueueRefresh(fragment: LessonUnitListFragment, screenIndex: Int) {
            if (!fragment.scrolling) {
                if (fragment.pendingQueue.contains(screenIndex)) {
                    fragment.pendingQueue.remove(screenIndex)
                }
                fragment.pendingQueue.add(screenIndex)
            }
        }

        // Creates the AppMediaClient singleton if needed, using a double-checked lock, and reads
        // the kcId of its current media. Example: currentKcId is "a" and the client now plays "b",
        // and onPlaying fires. Row "a" is reset to (stopped, not playing), row "b" is set to
        // (false, true), and currentKcId becomes "b". With no current media, nothing is marked and
        // currentKcId is kept.
        fun syncPlayingState(
            fragment: LessonUnitListFragment,
            isLeftStop: Boolean,
            isPlaying: Boolean
        ) {
            if (AppMediaClient.sInstance == null) {
                synchronized(AppMediaClient::class.java) {
                    if (AppMediaClient.sInstance == null) {
                        AppMediaClient.sInstance = AppMediaClient()
                    }
                }
            }
            val lastPlayKcId =
                AppMediaClient.sInstance!!.currentMedia?.kcId
            if (fragment.currentKcId.isNotEmpty() && fragment.currentKcId != lastPlayKcId) {
                fragment.updatePlayState(fragment.currentKcId, true, false)
            }
            lastPlayKcId?.let { currentId ->
                fragment.updatePlayState(currentId, isLeftStop, isPlaying)
                fragment.currentKcId = currentId
            }
        }
    }

    /**
     * Stores the progress on the shared media info before queueing, so the next bind draws the new
     * value. Unlike start and error, it does not check the visible range.
     */
    override fun onDownloadProgress(downloadProgress: Int, mediaId: String?) {
        viewModel.mediaInfoMap[mediaId]?.setDownloadProgress(downloadProgress)
        onDownloadListChanged(viewModel.mediaIdIndexMap[mediaId] ?: -1, mediaId)
    }

    /**
     * Queues the position through WelderexAppThreadApi.executeTask. Negative indexes are ignored,
     * and any exception is logged rather than thrown.
     */
    fun onDownloadListChanged(index: Int, mediaId: String?) {
        WelderexAppThreadApi.executeTask {
            try {
                if (index >= 0) {
                    enqueueRefresh(this, index)
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag(), e)
            }
        }
    }

    /**
     * Marks the media as downloaded, then queues the row. An index beyond the adapter's data makes
     * get throw, which ends in the catch with nothing queued.
     */
    override fun onDownloadComplete(mediaId: String?) {
        WelderexAppThreadApi.executeTask {
            try {
                val screenIndex = viewModel.mediaIdIndexMap[mediaId]
                val realIndex = screenIndex ?: -1
                if (realIndex >= 0) {
                    viewModel.mediaInfoMap[mediaId]?.setDownloadStatus(
                        MediaRepository.STATUS_DOWNLOADED
                    )

                    val item = unitAdapter.data?.get(realIndex)
                    // Here isExpand is true only for a collapsed 300 group. Its leaves are hidden,
                    // so no refresh is queued, and the new status shows when the group is
                    // expanded.
                    val isExpand = item?.let { 300 == it.beanType && !it.isExpand } == true
                    if (!isExpand) {
                        enqueueRefresh(this, realIndex)
                    }
                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag(), e)
            }
        }
    }

    /**
     * Null or empty mediaIds are ignored. Otherwise the status becomes downloading with progress 0
     * before any visibility check, so a later bind shows it even when no refresh is queued now.
     */
    override fun onDownloadStart(mediaId: String?) {
        WelderexAppThreadApi.executeTask {
            if (mediaId != null) {
                try {
                    if (mediaId.isEmpty()) {
                        return@executeTask
                    }
                    val index = viewModel.mediaIdIndexMap[mediaId] ?: -1
                    if (index >= 0) {
                        viewModel.mediaInfoMap[mediaId]?.apply {
                            setDownloadStatus(MediaRepository.STATUS_DOWNLOADING)
                            setDownloadProgress(0)
                        }
                        val hideGroup = unitAdapter.data?.get(index)?.let {
                            if (300 == it.beanType) {
                                !it.isExpand
                            } else {
                                false
                            }
                        }
                        if (hideGroup == true) {
                            return@executeTask
                        }
                        // Example: with firstVisible 2 and lastVisible 8, index 10 is not queued,
                        // and the row picks up the new status when it is bound again on scroll.
                        if (firstVisible == null || lastVisible == null || index < firstVisible!!
                            || index > lastVisible!!
                        ) {
                            return@executeTask
                        }

                        enqueueRefresh(this, index)
                    }
                } catch (e: Throwable) {
                    WelderexLogApi.exception(logTag(), e)
                }
            }
        }
    }

    /**
     * Resets the status to 0, which convert draws as the not-downloaded icon. It then applies the
     * same collapsed-group and visible-range checks as onDownloadStart.
     */
    override fun onDownloadError(mediaId: String?, code: ErrorInfo) {
        WelderexAppThreadApi.executeTask {
            try {
                val screenIndex = viewModel.mediaIdIndexMap[mediaId]
                val realIndex = screenIndex ?: -1
                if (realIndex >= 0) {
                    viewModel.mediaInfoMap[mediaId]?.setDownloadStatus(0)

                    val hideGroup = unitAdapter.data?.get(realIndex)?.let {
                        if (300 == it.beanType) {
                            !it.isExpand
                        } else {
                            false
                        }
                    }
                    if (hideGroup == true) {
                        return@executeTask
                    }

                    if (firstVisible == null || lastVisible == null || realIndex < firstVisible!!
                        || realIndex > lastVisible!!
                    ) {
                        return@executeTask
                    }

                    enqueueRefresh(this, realIndex)

                }
            } catch (e: Throwable) {
                WelderexLogApi.exception(logTag(), e)
            }
        }
    }

    override fun onDownloadStop(mediaId: String?) {
    }

    /**
     * Installed on the AppMediaClient singleton in onResume. Playing and progress mark the current
     * row as playing. Error and pause mark it as not playing without the stopped flag. Stop sets
     * the stopped flag. Prepared, media change and completion leave rows as they are.
     */
    val playerListener = object : AppMediaClient.PlayStateListener {
        override fun onPlaying() {
            if (resumed) {
                syncPlayingState(this@LessonUnitListFragment, isLeftStop = false, isPlaying = true)
            }
        }

        override fun onProgress(position: Long?, duration: Long?) {
            if (resumed) {
                syncPlayingState(this@LessonUnitListFragment, isLeftStop = false, isPlaying = true)
            }
        }

        override fun onPrepared() {
        }

        override fun onMediaChanged(mediaInfo: AppMediaInfo) {
        }

        override fun onError(code: Int?, message: CharSequence?) {
            if (resumed) {
                syncPlayingState(this@LessonUnitListFragment, isLeftStop = false, isPlaying = false)
            }
        }

        override fun onCompletion() {
        }

        override fun onPause() {
            if (resumed) {
                syncPlayingState(this@LessonUnitListFragment, isLeftStop = false, isPlaying = false)
            }
        }

        override fun onStop() {
            if (resumed) {
                syncPlayingState(this@LessonUnitListFragment, isLeftStop = true, isPlaying = false)
            }
        }
    }

    /**
     * Replaces whatever play and auth listeners the singleton held. If the client is already
     * paused, onPause is replayed so the current row shows as paused after returning.
     */
    override fun onResume() {
        super.onResume()
        resumed = true
        AppMediaClient.getInstance().playStateListener = playerListener
        AppMediaClient.getInstance().authListener = mediaListener
        if (AppMediaClient.getInstance().isPaused) {
            playerListener.onPause()
        }
    }

    /**
     * The listeners stay installed, but their callbacks do nothing while resumed is false.
     */
    override fun onPause() {
        super.onPause()
        resumed = false
    }

    /**
     * Stops further timer ticks and download callbacks for this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        viewModel.mediaRepository().listeners.remove(this)
    }

    /** Redraws the unit rows, so download and purchase state changed elsewhere shows. */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshUnits() {
        unitAdapter.notifyDataSetChanged()
    }

    /**
     * Marks every leaf as selected regardless of matchesDownloadFilter or type. downloadSelected
     * later leaves out downloaded and non-downloadable items. Type 300 marks the children, 200 the
     * row itself, and other types their parentLessonBean.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun selectAll() {
        unitAdapter.data?.forEach {
            when (it.beanType) {
                300 -> {
                    it.children?.forEach { leaf ->
                        leaf.isSelected = true
                    }
                }

                200 -> {
                    it.isSelected = true
                }

                else -> {
                    it.parentLessonBean?.isSelected = true
                }
            }
        }
        unitAdapter.notifyDataSetChanged()
    }

    /**
     * Mirrors selectAll and clears the same flags.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        unitAdapter.data?.forEach {
            when (it.beanType) {
                300 -> {
                    it.children?.forEach { leaf ->
                        leaf.isSelected = false
                    }
                }

                200 -> {
                    it.isSelected = false
                }

                else -> {
                    it.parentLessonBean?.isSelected = false
                }
            }
        }
        unitAdapter.notifyDataSetChanged()
    }

    /**
     * Looks for any selected leaf, using the same per-type rules as selectAll, except that only
     * type 100 checks parentLessonBean and other types count as unselected. With a selection it
     * asks for confirmation; without one it shows a toast. onConfirmed runs inside launch after
     * the dialog is dismissed.
     */
    fun confirmDeleteDownloaded(onConfirmed: () -> Unit) {
        val hasSelection = unitAdapter.data?.any {
            when (it.beanType) {
                300 -> {
                    it.children?.any { leaf -> leaf.isSelected } ?: false
                }

                200 -> it.isSelected
                100 -> it.parentLessonBean?.isSelected ?: false
                else -> false
            }
        } == true
        if (hasSelection) {
            WelderexAppUiApi.showWelderexCommonDialog(
                requireActivity(),
                null,
                getString(R.string.prompt_delete_downloaded_confirm),
                getString(R.string.action_confirm),
                { dialog: DialogInterface? ->
                    dialog?.dismiss()
                    launch {
                        onConfirmed()
                    }
                },
                getString(R.string.action_cancel)
            )
        } else {
            WelderexAppUiApi.showToast(R.string.prompt_delete_option_empty)
        }
    }

    /**
     * Proceeds if the view model reports authorization or LessonHub.checkAuthorize(true) returns
     * true. It collects items that are selected, not downloaded and of a downloadable type, adds
     * them in adapter order, then calls onQueued. Example: a group has 3 children, 2 selected, and
     * one of those already downloaded, so only 1 is added.
     */
    fun downloadSelected(onQueued: () -> Unit) {
        if (!viewModel.isAuthorized && !LessonHub.checkAuthorize(true)) {
            return
        }
        val selected = mutableListOf<BaseInfo>()
        unitAdapter.data?.forEach {
            val id = it.id
            when {
                it.beanType == 300 -> {
                    it.children?.forEach { leaf ->
                        val isDownloaded = viewModel.mediaRepository().isDownloaded(
                            viewModel.mediaIdMap[leaf.id]
                        )
                        if (leaf.isSelected && !isDownloaded && isDownloadable(leaf)) {
                            selected.add(leaf)
                        }
                    }
                }

                it.beanType == 200 -> {
                    val isDownloaded = viewModel.mediaRepository().isDownloaded(
                        viewModel.mediaIdMap[id]
                    )
                    if (it.isSelected && !isDownloaded && isDownloadable(it)) {
                        selected.add(it)
                    }
                }

                // Any row that is neither 300 nor 200 contributes its parentLessonBean. Such rows
                // without a parent contribute nothing.
                it.parentLessonBean != null -> {
                    val parentSelected = it.parentLessonBean?.isSelected
                    val parentDownloaded = viewModel.mediaRepository().isDownloaded(
                        viewModel.mediaIdMap[it.parentLessonBean!!.id]
                    )
                    if (parentSelected == true && !parentDownloaded && isDownloadable(it.parentLessonBean!!)) {
                        selected.add(it.parentLessonBean!!)
                    }
                }
            }
        }
        if (selected.isNotEmpty()) {
            selected.forEach {
                viewModel.addDownload(it)
            }
            onQueued()
        } else {
            WelderexAppUiApi.showToast(R.string.prompt_select_media_download_empty)
        }
    }

    /**
     * Looks only for the first id in the config's free list. Example: free ["x", "y"] looks only
     * for "x". For a row with children only the children are checked, then the search moves on.
     * Otherwise parentLessonBean is checked, or the row itself when there is no parent. The first
     * match is opened; if none matches, only the log line runs. With a null id, the first
     * candidate would be taken.
     */
    fun playFirstFreeLesson() {
        val freeList = LessonHub.lessonConfig?.free
        if (freeList.isNullOrEmpty()) return
        val currentFreeContentId = LessonHub.lessonConfig?.free?.first()
        var target: BaseInfo? = null
        val data = unitAdapter.data
        if (data != null) {
            search@ for (item in data) {
                if (item.children != null) {
                    for (childItem in item.children!!) {
                        target = childItem
                        if (currentFreeContentId != null) {
                            if (currentFreeContentId != target?.id) {
                                target = null
                            }
                        }
                        if (target != null) {
                            break@search
                        }
                    }
                    continue
                }
                if (item.parentLessonBean != null) {
                    target = item.parentLessonBean
                    if (currentFreeContentId != null) {
                        if (currentFreeContentId != target?.id) {
                            target = null
                        }
                    }
                    if (target == null) {
                        continue
                    }
                    break
                }
                target = item
                if (currentFreeContentId != null) {
                    if (currentFreeContentId != target.id) {
                        target = null
                    }
                }
                if (target != null) {
                    break
                }
            }
        }
        WelderexLogApi.uLog("trialStudyFirstFreeLesson() openDetail id=${target?.id}  freeId=$currentFreeContentId")
        target?.let(::openDetail2)
    }

    /**
     * Only onAuthLimited acts; the other callbacks are empty. For one app id and lesson id pair it
     * asks the host activity to show its purchase dialog, and the list activity gets the first id
     * from the array. Otherwise a non-null array that contains the view model's cateId triggers
     * requestPurchase(false) on the list activity, and any other array goes to
     * LessonHub.checkAnyAuthorize.
     */
    val mediaListener = object : AppMediaClient.AuthListener {
        override fun onAuthLimited(ss: Array<String>?) {
            WelderexLogApi.uLog("${logTag()} onAuthLimited() grant=${ss?.joinToString(",")}")
            if (WelderexAppEnvApi.atypeId == 8027 && viewModel.lessonId == "5116") {
                if (activity is LessonUnitListActivity) {
                    (activity as? LessonUnitListActivity)?.showPurchaseDialog(
                        ss?.firstOrNull()
                    )
                } else if (activity is LessonUnitSublistActivity) {
                    (activity as? LessonUnitSublistActivity)?.showPurchaseDialog()
                }
            } else if (ss != null) {
                if (ss.contains(viewModel.cateId)) {
                    (activity as? LessonUnitListActivity)?.requestPurchase(false)
                } else {
                    LessonHub.checkAnyAuthorize(ss) {}
                }
            }
        }

        override fun onMediaStart(info: AppMediaInfo?) {
        }

        override fun onMediaEnd(info: AppMediaInfo?) {
        }

        override fun onAuthChecked(s1: String?, s2: String?) {
        }
    }

    /**
     * Runs only while the fragment is added, since the activity-scoped view model cannot be
     * obtained before attachment. It first recomputes download state, then redraws every row.
     */
    fun refreshAdapter() {
        if (isAdded) {
            viewModel.refreshDownloadState()
            unitAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Uses cateId when it is authorized, and otherwise freeCateId, falling back to cateId when
     * that is null. The launcher is passed only when hosted by LessonUnitSublistActivity, and is
     * null otherwise. The cast of requireActivity throws if the host is not an AppBaseActivity.
     */
    fun openDetail2(sentenceInfo: BaseInfo) {
        WelderexLogApi.uLog("${logTag()} openDetail() type=${sentenceInfo.type} title=${sentenceInfo.title} id=${sentenceInfo.id}")
        val authorized = WelderexAppAuthApi.isAuthorize(viewModel.cateId)
        LessonHub.openSentenceDetail(
            requireActivity() as AppBaseActivity,
            sentenceInfo,
            viewModel.lessonId,
            if (authorized) {
                viewModel.cateId
            } else {
                viewModel.freeCateId ?: viewModel.cateId
            },
            viewModel.mediaIdMap[sentenceInfo.id],
            viewModel.detailList.value,
            viewModel.chapterInfo?.title,
            (activity as? LessonUnitSublistActivity)?.launcher
        )
    }

    /**
     * Builds one row per LessonSequenceInfo and creates a fresh SequenceAdapter for its leaves on
     * every full bind. selectMode and selectAll are copied into that nested adapter at bind time.
     */
    inner class UnitAdapter :
        BaseBindingAdapter<LessonSequenceInfo>(LayoutLessonUnitItemBinding::inflate, null) {
        /** The log tag the row handlers use. */
        val logTag: String get() = javaClass.simpleName
        var selectMode = false
        var selectAll = false
        override fun convert(helper: BindingViewHolder, item: LessonSequenceInfo) {
            // A list of exactly one row with no title counts as a single sequence, and its group
            // title and arrow are hidden.
            val isSingleSequence = itemCount == 1 && item.title.isNullOrEmpty()
            with(helper.binding as LayoutLessonUnitItemBinding) {
                tvUnitName.text = WelderexAppStringApi.text2Html(item.sequenceName)
                // The unit name appears only on a unit's first sequence, and never for type 100 or
                // for rows flagged isChangeTypeTwo2TypeThree.
                tvUnitName.visibilityOrGone = item.beanType != 100
                        && item.sequenceIndex == 0 && !item.isChangeTypeTwo2TypeThree
                tvUnitName.typeface = typeface
                tvSequenceName.text = item.title
                tvSequenceName.visibilityOrGone = item.beanType == 300 && !isSingleSequence

                tvSubTitle.visibilityOrGone =
                    item.isChangeTypeTwo2TypeThree && item.sequenceIndex == 0 && item.beanType == 300

                // Chooses the leaves per type: 100 shows its parentLessonBean or nothing, 300 its
                // children (which may be null), and every other type shows the row itself as its
                // single leaf.
                val itemList: List<BaseInfo>? = when (item.beanType) {
                    100 -> {
                        if (item.parentLessonBean == null) {
                            ArrayList()
                        } else {
                            mutableListOf(item.parentLessonBean!!)
                        }
                    }

                    200 -> {
                        mutableListOf<BaseInfo>(item)
                    }

                    300 -> {
                        item.children
                    }

                    else -> {
                        mutableListOf<BaseInfo>(item)
                    }
                }
                // The nested adapter is given the row's current position so its leaf handlers can
                // redraw this row after a selection change.
                with(
                    SequenceAdapter(
                        list = itemList,
                        position = helper.bindingAdapterPosition
                    )
                ) {
                    selectMode = this@UnitAdapter.selectMode
                    selectAll = this@UnitAdapter.selectAll
                    notifyDataSetChanged()
                    rvSequence.adapter = this
                }
                val isExpand = item.isExpand
                // Non-300 rows always show their leaves, while 300 rows show them only when
                // expanded. The arrow is at 0 degrees when expanded and 180 when collapsed.
                rvSequence.visibilityOrGone = isExpand || item.beanType != 300
                ivSequenceArrow.rotation = if (isExpand) {
                    0.0F
                } else {
                    180.0F
                }
                ivSequenceArrow.visibilityOrGone = item.beanType == 300 && !isSingleSequence

                if (item.beanType == 300) {
                    // Tapping the group title flips isExpand on the shared item and re-binds the
                    // row, which rebuilds the nested list.
                    tvSequenceName.onClick(300L) {
                        item.isExpand = !item.isExpand
                        notifyItemChanged(helper.bindingAdapterPosition)
                    }
                    // childHasDownload counts the children that may be selected in this mode, and
                    // childNoSelectFirst counts the eligible ones still unselected. The group
                    // counts as selected when some are eligible and none of those are unselected.
                    // Example: in download selection, 3 children with 1 downloaded and the other 2
                    // selected give 2 and 0, so the group is selected. With no eligible children
                    // the disabled icon is shown.
                    var childHasDownload = 0
                    item.children?.forEach {
                        if (matchesDownloadFilter(this@LessonUnitListFragment, selectMode, selectAll, it)) {
                            childHasDownload++
                        }
                    }
                    var childNoSelectFirst = 0
                    item.children?.forEach {
                        if (!it.isSelected && matchesDownloadFilter(this@LessonUnitListFragment, selectMode, selectAll, it)) {
                            childNoSelectFirst++
                        }
                    }

                    WelderexLogApi.error(
                        tag(),
                        "position=${helper.bindingAdapterPosition}  unSelectedSize=$childNoSelectFirst"
                    )

                    item.isSelected = childHasDownload > 0 && (childNoSelectFirst == 0)
                    ivUnitSelectedStatus.apply {
                        // The group checkbox appears only in a select mode and when the first leaf
                        // has a downloadable type.
                        visibilityOrGone =
                            (itemList?.firstOrNull()?.let { firstChild ->
                                isDownloadable(firstChild)
                            } ?: false) && (selectMode || selectAll)
                        setImageResource(
                            if (item.isSelected) R.drawable.ic_rb_selected
                            else if (childNoSelectFirst > 0) R.drawable.ic_rb_unselected
                            else R.drawable.ic_rb_disable
                        )
                        // Sets every eligible child to the opposite of the group's current state.
                        // Ineligible children keep their flag, and the row is re-bound to recount.
                        onClick(300L) {
                            val select = !item.isSelected
                            item.children?.forEach { child ->
                                if (matchesDownloadFilter(this@LessonUnitListFragment, selectMode, selectAll, child)) {
                                    child.isSelected = select
                                }
                            }
                            notifyItemChanged(helper.bindingAdapterPosition)
                        }
                    }
                }

            }
        }

        override fun onBindViewHolder(
            holder: BindingViewHolder,
            position: Int,
            payloads: MutableList<Any>
        ) {
            // Payload 1000 only refreshes the nested sequence list
            val payload = 1000
            // A non-empty payload list without 1000 leaves the row as it is. Only an empty list
            // does a full bind through convert.
            if (payloads.isNotEmpty()) {
                if (payloads.contains(payload)) {
                    val sequenceRecyclerView =
                        (holder.binding as LayoutLessonUnitItemBinding).rvSequence
                    sequenceRecyclerView.adapter?.notifyDataSetChanged()
                }
            } else {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    /**
     * The position is the parent row's adapter position at the time of binding. Leaf handlers use
     * it to redraw that parent row.
     */
    inner class SequenceAdapter(
        list: List<BaseInfo>?,
        val position: Int
    ) :
        BaseBindingAdapter<BaseInfo>(LayoutLessonSequenceItemBinding::inflate, list) {
        /**
         * Read once per nested adapter on first use. A change in the view model shows only after
         * the parent row is bound again.
         */
        val downloadEnabled by lazy {
            viewModel.downloadEnabled
        }

        var selectMode = false
        var selectAll = false

        override fun convert(helper: BindingViewHolder, item: BaseInfo) {
            val isDownloadable: Boolean = isDownloadable(item)
            val isShortVideoOrReview = item.type == 4
            val config = LessonHub.lessonConfig
            // A leaf counts as a free trial only when a config exists, the lesson is not free,
            // nothing is purchased, and the leaf's id is in the free list.
            val isFreeTrial = if (config != null) {
                WelderexLogApi.debug(tag(), "isShowFreeStudyButton() id=${item.id} free=${config.free}")
                if (!config.isFree && !viewModel.isPurchased) {
                    config.free?.contains(item.id) == true
                } else {
                    false
                }
            } else {
                false
            }
            // In a select mode, downloadable leaves swap their play and download controls for a
            // selection checkbox, as applied at the end of convert.
            val showDownloadMask = isDownloadable && (selectMode || selectAll)
            // Recomputed from the repository on every bind. This overrides the status icon chosen
            // from downloadStatus further down.
            item.isDownloaded = this@LessonUnitListFragment.viewModel.mediaRepository().isDownloaded(
                viewModel.mediaIdMap[item.id]
            )
            with(helper.binding as LayoutLessonSequenceItemBinding) {

                tvSequenceTitle.text = item.title
                tvSequenceTitle.typeface = typeface
                // The main font colour marks a leaf in the normal start state. Any other leaf,
                // which updatePlayState has flagged as current, uses the theme colour.
                context?.let {
                    tvSequenceTitle.setTextColor(
                        ContextCompat.getColor(
                            it,
                            if (item.isStartBtnStatedNormal) R.color.font_color_main else R.color.theme_color
                        )
                    )
                }
                // Hides the divider under the last leaf, and relies on the nested list's data
                // being non-null once it has rows.
                divider.visibilityOrGone = helper.bindingAdapterPosition < data!!.size - 1

                ivSequenceDownloadProgress.visibilityOrGone = false
                // The play indicator is shown only for the leaf updatePlayState marked as current.
                flMediaPlay.visibilityOrGone = !item.isStartBtnStatedNormal

                tvFreeTrialLesson.visibilityOrGone = isFreeTrial && item.isStartBtnStatedNormal
                ivSequenceStartPlay.visibilityOrGone =
                    isDownloadable && item.isStartBtnStatedNormal && !isFreeTrial

                if (LessonHub.lessonConfig != null) {
                    // A null isSupportDownload counts as supported. The lock icon appears only
                    // when shouldPlayOrHeard is false and download support is explicitly false.
                    val canPlay = shouldPlayOrHeard(item)
                            || LessonHub.lessonConfig?.isSupportDownload != false
                    ivSequenceStartPlay.setImageResource(
                        if (canPlay) {
                            R.drawable.ic_sentence_start_play
                        } else {
                            R.drawable.ic_sentence_start_play_lock
                        }
                    )
                    if (!canPlay && isShortVideoOrReview) {
                        if (!ivSequenceStartPlay.visibilityOrGone) {
                            ivSequenceStartPlay.visibilityOrGone = true
                        }
                    }
                }
                ivSequenceDownloadStatus.visibilityOrGone =
                    downloadEnabled && isDownloadable && !isFreeTrial

                val startBtnStatedNormal = item.isStartBtnStatedNormal
                val playing = item.isPlaying
                (ivMediaPlay.background as? AnimationDrawable)?.let {
                    // Starts the animation only when the leaf is current, playing and not yet
                    // running. It stops a running animation in every other state. Example: a
                    // running animation on a paused leaf reaches the else branch and stops, while
                    // a stopped animation on an idle leaf is left alone.
                    if ((!startBtnStatedNormal && playing) || !it.isRunning) {
                        if (!startBtnStatedNormal && playing && !it.isRunning) {
                            it.start()
                        }
                    } else {
                        it.stop()
                    }
                }

                // Status 0 shows the not-downloaded icon. A download in progress replaces the icon
                // with the progress view, and a completed download shows the done icon. Any other
                // status leaves the icon as set earlier.
                if (item.downloadStatus == 0) {
                    if (!viewModel.isAuthorized) {
                        viewModel.isPurchased
                    }
                    ivSequenceDownloadStatus.setImageResource(
                        R.drawable.ic_unit_download_undone
                    )
                } else if (item.downloadStatus == MediaRepository.STATUS_DOWNLOADING) {
                    ivSequenceDownloadStatus.visibilityOrGone = false
                    ivSequenceDownloadProgress.visibilityOrGone = true
                    ivSequenceDownloadProgress.setProgress(item.downloadProgress.toFloat())
                } else if (item.downloadStatus == MediaRepository.STATUS_DOWNLOADED) {
                    ivSequenceDownloadStatus.setImageResource(
                        R.drawable.ic_unit_download_done
                    )
                }

                if (item.isDownloaded) {
                    ivSequenceDownloadStatus.setImageResource(R.drawable.ic_unit_download_done)
                }

                // A row tap goes through clickItem, which checks matchesDownloadFilter. The play
                // icon goes through chapterItemClickLogic, which does not.
                llItemView.onClick(300L) {
                    clickItem(helper)
                }

                ivSequenceStartPlay.onClick(300L) {
                    chapterItemClickLogic(
                        showDownloadMask,
                        item
                    )
                }

                ivSequenceDownloadStatus.onClick(300L) {
                    downloadClickLogic(item)
                }

                ivStatusDownloaded.visibilityOrGone =
                    showDownloadMask && item.isDownloaded
                if (showDownloadMask) {
                    ivSequenceDownloadProgress.visibilityOrGone = false
                    ivSequenceStartPlay.visibilityOrGone = false
                    ivSequenceDownloadStatus.visibilityOrGone = false
                    flMediaPlay.visibilityOrGone = false
                }
                // Ineligible leaves show the disabled icon, and their checkbox taps are ignored.
                val select = matchesDownloadFilter(
                    this@LessonUnitListFragment,
                    selectMode,
                    selectAll,
                    item
                )

                ivSelectedStatus.apply {
                    onClick(300L) {
                        if (matchesDownloadFilter(this@LessonUnitListFragment, selectMode, selectAll, item)) {
                            item.isSelected = !item.isSelected
                            // Redraws the parent row, which rebuilds this adapter and recounts the
                            // group's checkbox.
                            unitAdapter.notifyItemChanged(position)
                        }
                    }
                    visibilityOrGone = showDownloadMask
                    setImageResource(
                        when {
                            !select -> R.drawable.ic_rb_disable
                            item.isSelected -> R.drawable.ic_rb_selected
                            else -> R.drawable.ic_rb_unselected
                        }
                    )
                }


            }
        }

        /**
         * Outside a select mode it opens the detail. In a select mode it toggles downloadable
         * leaves without checking matchesDownloadFilter, and only this nested list is redrawn.
         */
        fun chapterItemClickLogic(
            showDownload: Boolean,
            item: BaseInfo
        ) {
            if (!showDownload) {
                openDetail2(item)
            } else if (isDownloadable(item)) {
                item.isSelected = !item.isSelected
                notifyDataSetChanged()
            }
        }

        /**
         * Reads the position at tap time. A holder no longer bound to a position finds no item, so
         * the tap is ignored.
         */
        fun clickItem(
            helper: BindingViewHolder,
        ) {
            val position = helper.bindingAdapterPosition
            val item = data?.getOrNull(position) ?: return
            if (selectMode || selectAll) {
                if (isDownloadable(item) && matchesDownloadFilter(this@LessonUnitListFragment, selectMode, selectAll, item)) {
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                    // Also redraws the parent row so the group checkbox reflects the new child
                    // selection.
                    unitAdapter.notifyItemChanged(this.position)
                }
            } else {
                openDetail2(item)
            }
        }

        /**
         * Uses the same authorization check as downloadSelected, and adds the leaf to downloads
         * only when it is not already downloaded.
         */
        fun downloadClickLogic(item: BaseInfo) {
            if (!viewModel.isAuthorized && !LessonHub.checkAuthorize(true)) {
                return
            }
            if (!item.isDownloaded) {
                viewModel.addDownload(item)
            }
        }

        /**
         * Without a config nothing is playable. A free lesson, a purchase or a config needing
         * activation makes every leaf playable; otherwise only ids in the free list are.
         */
        fun shouldPlayOrHeard(
            itemData: BaseInfo,
        ): Boolean {
            val config = LessonHub.lessonConfig ?: return false
            if (config.isFree || viewModel.isPurchased || config.isNeedActivate) {
                return true
            }
            return config.free?.contains(itemData.id) == true
        }
    }

    /**
     * Loaded once from LessonHub's font name on first bind and shared by the unit and sequence
     * rows.
     */
    val typeface by lazy {
        WelderexAppResApi.getTypefaceByName(LessonHub.getFontName())
    }
}
