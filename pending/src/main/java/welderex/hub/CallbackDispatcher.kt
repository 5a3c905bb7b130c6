/*
 * Routes many unrelated callback interfaces through one class, where each instance holds an
 * immutable target object and an integer kind fixed at construction. Each callback casts target to
 * the single type it expects. Those with several cases (attachCompleter, onConfigureTab,
 * onItemClick) use kind to pick both the branch and the cast. A kind paired with the wrong target
 * type fails at the cast with a ClassCastException, so callers must build each instance with a
 * matching pair. Several callbacks only pass target and their arguments straight on to another
 * call and return its result.
 */
package welderex.hub

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.camera.camera2.internal.compat.workaround.WaitForRepeatingRequestStart
import androidx.camera.core.ImageProxy
import androidx.camera.core.VideoCapture
import androidx.camera.core.internal.YuvToJpegProcessor
import androidx.compose.foundation.text2.SecureTextFieldController
import androidx.compose.foundation.text2.input.CodepointTransformation
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import androidx.core.os.bundleOf
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt
import androidx.navigation.fragment.findNavController

import cn.telleto.android.digitize.databinding.ActivityReadingResultBinding
import cn.telleto.android.digitize.module.bookshelf.ui.WenkuBookDetailActivity
import cn.telleto.android.digitize.module.camera.ui.ScanHistoryFragment
import cn.telleto.android.digitize.module.dict.ui.SuggestV5ListFragment
import cn.telleto.android.digitize.module.dict.ui.VoiceInputFragment
import cn.telleto.android.digitize.module.dict.ui.WordPageFragment
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment
import cn.telleto.android.digitize.module.home.ui.VideoMicrolessonTabsActivity
import cn.telleto.android.digitize.module.lesson.ui.ReviewWordsListFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyWordsIndexActivity
import cn.telleto.android.digitize.module.reader.ui.BookReaderFlutterActivity
import cn.telleto.android.digitize.module.reader.ui.ReadingResultShareActivity
import cn.telleto.android.digitize.module.reader.vm.ReaderViewModel
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageListFragment
import cn.telleto.android.digitize.module.sceneimage.ui.SceneImageShowActivity
import cn.telleto.android.digitize.module.sceneimage.vm.SceneImageViewModel
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity
import cn.telleto.android.digitize.pojo.BookChapterBean
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import cn.telleto.android.digitize.pojo.ScanHistoryInfo
import cn.telleto.android.digitize.pojo.StudyCategoryChildBean
import cn.telleto.android.digitize.pojo.StudyCategorySectionBean
import cn.telleto.android.digitize.pojo.Suggestion
import cn.telleto.android.digitize.pojo.WordDiscriminationInfo
import cn.telleto.android.digitize.pojo.WordExtraInfo
import cn.telleto.android.digitize.pojo.WordIndexInfo
import cn.telleto.android.digitize.receiver.RemindReceiver
import cn.telleto.android.digitize.repo.database.impl.ScanHistoryDao
import cn.telleto.android.digitize.repo.notify.NotificationApiConstants
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.search.SearchBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welderex.framework.api.WelderexAppAccountApi
import com.welderex.framework.api.WelderexAppKeyboardApi
import com.welderex.framework.api.WelderexAppResApi
import com.welderex.lib.ocr.PhotoTranslationActivity
import com.welderex.lib.ocr.photoeditor.PhotoEditorController
import com.welderex.log.api.WelderexLogApi
import com.huawei.hms.network.embedded.m9
import com.huawei.hms.network.embedded.z8

import io.flutter.util.ViewUtils

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

import kotlin.reflect.KProperty

import org.apache.commons.lang3.reflect.TypeUtils
import org.apache.commons.lang3.reflect.Typed

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] is the object the callback acts on.
 */
class CallbackDispatcher(val target: Any?, val kind: Int) :
    ZoomScaleChangeListener, ActivityResultCallback<Any?>, TimeRangePickListener, YearMonthPickListener,
    BaseQuickAdapter.OnItemClickListener, ValueDelegate, BaseQuickAdapter.OnItemChildClickListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener,
    CodepointTransformation, ActionListener2,
    TabLayoutMediator.TabConfigurationStrategy, Interpolator, Typed<Any?>,
    CallbackToFutureAdapter.Resolver<Any?>, ViewUtils.ViewVisitor, m9.b {
    /**
     * Ignores params and kind and closes the ImageProxy held in target, so target must be that
     * proxy.
     */
    override fun onImageClosed(params: RenderParams) {
        (target as ImageProxy).close()
    }

    /**
     * Kind 16 expects an AtomicReference target and kind 21 a WaitForRepeatingRequestStart; every
     * other kind falls through to the YuvToJpegProcessor branch. Whatever the chosen call returns
     * is passed back unchanged.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            16 -> VideoCapture.b(target as AtomicReference<*>, completer)
            21 -> WaitForRepeatingRequestStart.b(target as WaitForRepeatingRequestStart, completer)
            else -> YuvToJpegProcessor.a(target as YuvToJpegProcessor, completer)
        }
    }

    /**
     * Ignores kind; target must be StudyRemindActivity. The indices point into its timeArray, and
     * equal indices are accepted. For example, indices 2 and 5 give timeArray[2] + "-" +
     * timeArray[5]. That value is stored, the reminder alarms are rebuilt, the label is updated
     * and the popup is closed.
     */
    override fun onTimePicked(
        startTimeIndex: Int,
        endTimeIndex: Int,
        selectIndex: Int
    ) {
        val get = (target as StudyRemindActivity)
        if (startTimeIndex <= endTimeIndex) {
            val n = TextUtil.concat(get.timeArray[startTimeIndex], "-", get.timeArray[endTimeIndex])
            // The stored text is later split on "-", and its first two pieces are read as the
            // start and end times; a null concat result is stored as an empty string.
            UserPrefs.putString("0", "wys_lwddgjyycd_8027", "review_notify_time", n ?: "")
            // reschedule the review reminders for the new time range
            val context: Context = AppContextProvider.getApplication()
            try {
                // The delegate reads the preference with a default of true. When it is false, no
                // alarm is cancelled or set, but the new range is still stored and shown.
                val supportReviewNotify by PreferenceDelegate("support_review_notify", true)
                if (supportReviewNotify) {
                    val manager = context.getSystemService("alarm") as AlarmManager
                    val intent = Intent(context, RemindReceiver::class.java)
                    intent.action = "cn.telleto.android.digitize.wys_lwddgjyycd_8027.receiver.RemindReceiver.reivew"
                    // Request codes 1 and 2 give two separate PendingIntents for the same receiver
                    // action. Cancelling each first clears any alarm set earlier under that code,
                    // so picking a new range replaces the old alarms instead of adding to them.
                    val broadcast = PendingIntent.getBroadcast(context, 1, intent, 67108864)
                    manager.cancel(broadcast)
                    val broadcast1 = PendingIntent.getBroadcast(context, 2, intent, 67108864)
                    manager.cancel(broadcast1)
                    // Reads the range back from preferences, falling back to the
                    // default_review_notify_time string resource when no value is stored.
                    val reviewNotifyTime by PreferenceDelegate(
                        "review_notify_time",
                        context.getString(R.string.default_review_notify_time)
                    )
                    // TimeParser turns each piece into a millisecond time on today's date: index 0
                    // is the start and index 1 the end.
                    var startTime = TimeParser.toTodayMillis(reviewNotifyTime.split("-")[0])
                    var endTime = TimeParser.toTodayMillis(reviewNotifyTime.split("-")[1])
                    val currentTimeMillis = System.currentTimeMillis()
                    // times already passed today move to the next day
                    if (currentTimeMillis >= startTime) {
                        if (currentTimeMillis >= endTime) {
                            startTime += 86400000L
                            endTime += 86400000L
                        } else {
                            startTime += 86400000L
                        }
                    }
                    // The !! asserts that getBroadcast returned a PendingIntent; both alarms are
                    // set with the application context.
                    AlarmUtils.setAlarm(AppContextProvider.getApplication(), startTime, broadcast!!)
                    AlarmUtils.setAlarm(AppContextProvider.getApplication(), endTime, broadcast1!!)
                }
            } catch (e: Exception) {
                WelderexLogApi.error(NotificationApiConstants.TAG.value as String, e.message)
            }
            (get.findViewById<View>(R.id.tv_notify_time) as TextView).text = n
            // When no popup is held, the ?. call skips the dismissal.
            get.remindPopFlight?.dismiss()
        } else {
            // A start index after the end index only shows a toast; the stored time, the alarms
            // and the label stay as they were.
            get.showToastRes(R.string.start_time_over_end_time)
        }
    }

    /**
     * Ignores kind; the year and month fill the year_month string resource, and the result goes
     * into the review time view of the share activity's result layout.
     */
    override fun onYearMonthPicked(year: Int, month: Int) {
        val activity = (target as ReadingResultShareActivity)
        (activity.binding as ActivityReadingResultBinding).layoutResultContent.tvReviewLocalTime.text =
            activity.getString(
                R.string.year_month,
                year,
                month
            )
    }

    /**
     * Passes target, cast to m9, and z to m9.a and returns that result.
     */
    override fun create(z: z8): m9 = m9.a(target as m9, z)

    /**
     * The focal point and scaleFactor are ignored. The drawing view's paint scale is set from the
     * photo view's current scale, not from the gesture's factor.
     */
    override fun onPaintScaleChanged(
        focalX: Float,
        focalY: Float,
        scaleFactor: Float
    ) {
        val controller = target as PhotoEditorController
        controller.drawingView.setPaintScaleFactor(controller.photoView.scale)
    }

    /**
     * Target must be a String; it and f go to Transition.d, whose result is returned.
     */
    override fun getInterpolation(f: Float): Float = Transition.d(target as String, f)

    /**
     * Target must be a Type; it is passed to TypeUtils.a.
     */
    override fun getType(): Type = TypeUtils.a(target as Type)

    /**
     * Passes target, thisRef and property unchanged to SavedStateHandleSaverKt.b.
     */
    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>
    ): Any? = SavedStateHandleSaverKt.b(target, thisRef, property)

    /**
     * The result must be a non-null Boolean, or the cast throws. False does nothing, and true
     * switches to camera mode and starts the camera.
     */
    override fun onActivityResult(result: Any?) {
        val photoTranslationActivity = (target as PhotoTranslationActivity)
        if (result as Boolean) {
            // LiveData.postValue delivers on the main thread later, so observers may see
            // cameraMode change after startCamera has already begun.
            photoTranslationActivity.viewModel.cameraMode.postValue(true)
            photoTranslationActivity.startCamera()
        }
    }

    /**
     * Kind 11 takes titles from StudyWordsIndexActivity and kind 17 from the microlesson pager
     * adapter; in both, null titles leave the tab text null. Every other kind treats target as a
     * nullable list of titles.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            11 -> {
                tab.text = (target as StudyWordsIndexActivity).tabTitles?.get(position)
            }

            17 -> {
                tab.text = (target as VideoMicrolessonTabsActivity).pagerAdapter.titles?.get(position)
            }

            else -> {
                // A null list counts as size 0. A position past the end leaves the tab text
                // untouched; with three titles, position 3 is skipped.
                val list = target as List<*>?
                if (position < (list?.size ?: 0)) {
                    tab.text = list?.get(position) as String?
                }
            }
        }
    }

    /**
     * Ignores kind; target must be ScanHistoryFragment and a negative position does nothing.
     * Otherwise the row is removed from the list. When the item has a page, its database row for
     * the current user and that page first gets state 3.
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val fragment = (target as ScanHistoryFragment)
        if (position >= 0) {
            val item = fragment.historyAdapter!!.getItem(position) as ScanHistoryInfo?
            if (item != null) {
                if (!item.page.isNullOrEmpty()) {
                    // makes sure the lazily created view model exists
                    fragment.textScanViewModel
                    // The page text is parsed with toInt outside the try block, so a non-numeric
                    // page throws here. Because the query gets pageNumber.toString(), a stored
                    // "007" is matched as "7".
                    val pageNumber = item.page!!.toInt()
                    val uid = WelderexAppAccountApi.getCurrentLoginUserUid()
                    // Holding ScanHistoryDao.lock keeps this update from interleaving with other
                    // code that locks on it. Database errors are logged and swallowed, and the row
                    // is still removed below.
                    synchronized(ScanHistoryDao.lock) {
                        try {
                            AppContextProvider.getApplication()
                            val database = DatabaseHelper.getDatabase(true)
                            database?.execSQL(
                                "update table_scan_history_info set state=? where uid=? and page=?;",
                                arrayOf<Any?>(3, uid, pageNumber.toString())
                            )
                        } catch (e: Exception) {
                            WelderexLogApi.exception(ScanHistoryDao.TAG, e)
                        }
                    }
                }
            }
            // Removal happens whether or not the item had a page or was null. Once the adapter is
            // empty, the empty-history text is filled in and made visible.
            fragment.historyAdapter!!.remove(position)
            if (fragment.historyAdapter!!.itemCount <= 0) {
                fragment.tvScanEmptyText.text = fragment.getString(R.string.scan_history_empty)
                fragment.tvScanEmptyText.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Dispatches on kind: 4, 7, 12, 20, 22 and 23 each expect a different target, and any other
     * kind expects WordPageFragment.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when (kind) {
            4 -> {
                val fragment = (target as ReviewWordsListFragment)
                if (position >= 0) {
                    val regularWordAdapter = fragment.regularWordAdapter
                    if (regularWordAdapter != null) {
                        val item = regularWordAdapter.getItem(position)
                        if (item is WordIndexInfo) {
                            // A word with a parentUwid opens its parent's detail, with auto_uwid
                            // set to the clicked word's own uwid.
                            if (!item.dictWord?.parentUwid.isNullOrEmpty()) {
                                val wordExtraInfo = WordExtraInfo(item.dictWord?.parentUwid)
                                wordExtraInfo.auto_uwid = item.dictWord?.uwid
                                fragment.goGoWordDetail(wordExtraInfo)
                            } else {
                                // The view model's uwid list becomes the shared queue. The clicked
                                // word's index is stored, with -1 clamped to 0: for a list [a, b,
                                // c], clicking b gives 1 and an absent uwid gives 0.
                                WelderexAppResApi.uwidQueue = fragment.wordViewModel.uwidList ?: ArrayList()
                                val indexOf: Int =
                                    (fragment.wordViewModel.uwidList ?: ArrayList()).indexOf(item.uwid)

                                WordExtraInfo(null as String?).let { info ->
                                    info.uwidIndex = if (indexOf < 0) 0 else indexOf
                                    info.word_uwid = item.uwid
                                    // A gtype of 8027 opens the V5 detail screen; any other value
                                    // opens goGoWordDetail.
                                    if (fragment.wordViewModel.gtype == 8027) {
                                        fragment.goGoWordDetailV5(info)
                                    } else
                                        fragment.goGoWordDetail(info)
                                }
                            }
                        }
                    }
                }
            }

            7 -> {
                // Every click on a WordDiscriminationInfo row sets the home scene image, reports a
                // study record when uwid is non-null, posts true to the shared dots, marks the
                // item studied and redraws that row. The show activity starts only when the item
                // has an image with a compPic.
                val fragment = (target as SceneImageListFragment)
                if (position >= 0) {
                    val item = fragment.sceneImageAdapter.getItem(position)
                    if (item is WordDiscriminationInfo) {
                        val uwid = item.uwid
                        WelderexLogApi.error(SceneImageViewModel.TAG, "updateHomeSenceImage uwid=$uwid")
                        fragment.viewModel.setHomeSceneImage(uwid)
                        val recordUwid = item.uwid
                        if (recordUwid != null) {
                            StudyRecord.report("103", recordUwid)
                        }
                        fragment.sharedViewModel?.dots?.postValue(true)
                        item.setStudyState(true)
                        fragment.sceneImageAdapter.notifyItemChanged(position)
                        val intent = Intent(fragment.context, SceneImageShowActivity::class.java)
                        if (null != item.img) {
                            if (null != item.img!!.compPic) {
                                intent.putExtra("extra_file_name", item.img!!.compPic)
                                intent.putExtra("extra_list_position", position)
                                intent.putExtra("extra_word_uwid", item.uwid)

                                // The clicked view must be non-null. Its cover gets a transition
                                // name made unique by position, so position 4 gives
                                // "scene_image_name4".
                                view!!.findViewById<ImageView>(R.id.image_bianxi_cover).transitionName =
                                    "scene_image_name$position"
                                fragment.activity?.startActivity(
                                    intent
                                )
                            }
                        }
                    }
                }
            }

            12 -> {
                // There are three cases. A non-empty pword reloads suggestions by parentID and
                // key, and type 3 reloads by the item's uwid and the last keyboard code. Anything
                // else, including a null item, hides the keyboard and navigates to the V5 word
                // detail with arg_uwid.
                val fragment = (target as SuggestV5ListFragment)
                val item = fragment.suggestAdapter.getItem(position) as Suggestion?
                if (!item?.insideData?.pword.isNullOrEmpty()) {
                    fragment.getSuggestByPword(
                        item?.insideData?.parentID, item?.insideData?.key.toString()
                    )
                } else if (item?.type == 3) {
                    fragment.getSuggestByPword(
                        item.insideData?.uwid, fragment.lastKeyBoardCode.toString()
                    )
                } else {
                    val uwid = item?.insideData?.uwid
                    WelderexAppKeyboardApi.hideKeyboard(fragment.activity?.window?.currentFocus)
                    fragment.findNavController().navigateSafely(
                        R.id.action_suggestionV5Fragment_to_wordDetailV5Fragment,
                        bundleOf("arg_uwid" to uwid)
                    )
                }
            }

            20 -> {
                // Items are appended to the listener's text. With language "zh_cn" there is no
                // separator, and any other language gets a leading space: "hello" becomes "
                // hello".
                val fragment = (target as VoiceInputFragment)
                val str = adapter?.getItem(position)
                if (str != null) {
                    fragment.lifeListener?.appendText((if (fragment.languageForBaidu == "zh_cn") "" else " ") + str)
                }
            }

            22 -> {
                // The chapter's id is sent as extra_book_uwid. The book id comes from the reader
                // view model's intro info and is null when that info has no value.
                val activity = (target as WenkuBookDetailActivity)
                val chapter = activity.chapterAdapter.getItem(position) as BookChapterBean?
                if (chapter != null) {
                    val value: HomeModuleInfo.HomeModuleIntroInfo? =
                        (activity.getRealSubject() as ReaderViewModel).introInfo.value
                    val intent =
                        Intent(activity, BookReaderFlutterActivity::class.java)
                    val bookId = value?.bookId
                    val uwid = chapter.id
                    intent.putExtras(
                        bundleOf(
                            "extra_book_id" to bookId,
                            "extra_book_uwid" to uwid
                        )
                    )
                    activity.startActivity(intent)
                }
            }

            23 -> {
                // A row of viewType 102 toggles its section. The parent is collapsed, its data is
                // replaced with either the three-child version with a "more" entry (when expanded)
                // or all children, and it is expanded again.
                val fragment = (target as WordBookSwitchBottomSheetDialogFragment)
                val item = fragment.mAdapter?.getItem(position) as MultiItemEntity?
                val struct = item as? StudyCategoryChildBean
                if (struct != null) {
                    if (struct.viewType == 102) {

                        fragment.mAdapter?.getParentPosition(struct)?.let { parent ->
                            val section = fragment.mAdapter?.data?.getOrNull(parent) as? StudyCategorySectionBean
                            if (section != null) {
                                fragment.mAdapter?.collapse(parent, false, true)
                                if (struct.expanded) {
                                    fragment.mAdapter?.setData(parent, section.createCategoryWithMore(3))
                                } else {
                                    fragment.mAdapter?.setData(parent, section.showAllChild(3))
                                }
                                fragment.mAdapter?.expand(parent)
                            }
                        }
                    } else {
                        val bookInfo = struct.bookInfo
                        if (bookInfo != null) {
                            // A book with a non-empty list that is not in
                            // WordBookConfig.listBookIds goes through switchWordBookV2; otherwise
                            // switchWordBook is called with its id, title and info.
                            if (!bookInfo.list.isNullOrEmpty() &&
                                !WordBookConfig.listBookIds.contains(bookInfo.bookId)
                            ) {
                                fragment.switchWordBookV2(bookInfo)
                            } else {
                                fragment.switchWordBook(bookInfo.bookId, bookInfo.title, bookInfo)
                            }
                        }
                    }
                }
            }

            else -> {
                // Any kind not listed above lands here. Only String items are passed on, and only
                // when the hosting activity is a WordPagesActivity.
                val fragment = (target as WordPageFragment)
                val str = adapter?.getItem(position) as? String
                if (str != null) {
                    (fragment.activity as? WordPagesActivity)?.onWordSelected(str)
                }
            }
        }
    }

    /**
     * Passes target, cast to SearchBar, and z to SearchBar.a.
     */
    override fun onTouchExplorationStateChanged(z: Boolean) =
        SearchBar.a(target as SearchBar, z)

    /**
     * Target must be an array of classes; it and the visited view go to ViewUtils.b, whose Boolean
     * is returned.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run(view: View): Boolean = ViewUtils.b(target as Array<Class<*>>, view)

    /**
     * Passes the target controller and both cursor positions to SecureTextFieldController.a and
     * returns its result.
     */
    override fun transform(oldCursor: Int, newCursor: Int): Int =
        SecureTextFieldController.a(target as SecureTextFieldController, oldCursor, newCursor)
}
