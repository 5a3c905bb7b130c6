/*
 * Routes clicks from many screens through one listener. actionId picks a branch, and target and
 * payload carry the objects that branch casts and acts on. Each branch's casts assume the creator
 * passed the matching pair; otherwise the click throws ClassCastException. Branch 7 is a throttled
 * wrapper around a lambda, built by the two-argument constructor. Any id not handled falls through
 * to the guide-image handler.
 */
package welderex.hub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishTabFragment
import cn.telleto.android.digitize.module.dict.ui.WordsIndexListFragment
import cn.telleto.android.digitize.module.home.fragment.WordBookSwitchBottomSheetDialogFragment
import cn.telleto.android.digitize.module.home.ui.VideoPlayerActivity
import cn.telleto.android.digitize.module.home.vm.HomeModelViewModel
import cn.telleto.android.digitize.module.home.vm.LessonViewModel
import cn.telleto.android.digitize.pojo.BaseExpandableItem
import cn.telleto.android.digitize.pojo.CoursePopupInfo
import cn.telleto.android.digitize.pojo.StudyBookEntity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView
import com.google.android.material.snackbar.Snackbar
import com.welderex.framework.api.WelderexAppStringApi
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.FragmentTranslateEditBinding
import com.welderex.lib.ocr.TranslationTextEditDialogFragment
import com.welderex.lib.ocr.api.WelderexOcrPpModule
import com.welderex.lib.ocr.vm.TextCompareViewModel
import com.welderex.log.api.WelderexLogApi
import kotlin.jvm.internal.Ref
import org.apache.commons.lang3.StringUtils
import android.widget.TextView

/**
 * actionId, target and payload are fixed at construction, and nothing here checks that their types
 * fit the id.
 */
class DispatchClickListener2(val actionId: Int, val target: Any?, val payload: Any?) : View.OnClickListener {

    /**
     * Wraps action in branch 7, with the view as the target that holds the click time and delay
     * tags.
     */
    constructor(view: View, action: (View) -> Unit) : this(7, view, action)

    override fun onClick(view: View?) {
        when (actionId) {
            // Sends the text of the tapped row to the OCR translation listener. It returns early
            // when the adapter has no helper, and a null contents list sends null content.
            1 -> {
                val adapter = target as ContextBoundWidget
                val holder = payload as RecyclerView.ViewHolder
                val helper = adapter.helper ?: return
                val contents = (helper.holder as TranslationChatHolder).contents
                val content = contents?.get(holder.absoluteAdapterPosition)
                WelderexOcrPpModule.translationListener?.onTextTranslateClick(content?.content)
            }
            // Flips the item's expansion flag and redraws the whole adapter, not just the one
            // item.
            3 -> {
                val item = target as BaseExpandableItem<*>
                val adapter = payload as ExpandableItemAdapter<*, *, *, *>
                item.isExpanded = !item.isExpanded
                adapter.notifyDataSetChanged()
            }
            2 -> {
                val adapter = target as BindingAdapter2
                val holder = payload as RecyclerView.ViewHolder
                // The clicked view is force-unwrapped, so this branch needs a non-null view.
                adapter.itemDecorator?.onItemClick(holder.absoluteAdapterPosition, view!!)
            }
            4 -> Snackbar.a(target as Snackbar, payload as View.OnClickListener, view)
            5 -> {
                val binding = target as FragmentTranslateEditBinding
                val fragment = payload as TranslationTextEditDialogFragment
                // Text that is empty after trimming shows a toast and keeps the dialog open.
                // Otherwise the edited text is translated again and the dialog closes.
                if (binding.etText.text?.trim()?.isEmpty() == true) {
                    ToastHelper.show(fragment, fragment.getString(R.string.edit_empty_alert))
                } else {
                    (fragment.viewModel.value as TextCompareViewModel)
                        .reTranslateAfterEdit(binding.etText.text.toString())
                    fragment.dismiss()
                }
            }
            0 -> {
                val fragment = target as SearchEnglishTabFragment
                // The ref's element is read at click time, so the dialog gets whatever book the
                // ref holds then, not when the listener was made.
                val studyBookEntity = (payload as Ref.ObjectRef<StudyBookEntity>).element
                fragment.showSublistDialog(studyBookEntity)
            }
            // Pauses playback and shows the plate panel filled from the popup's title and def
            // lines.
            6 -> {
                val activity = target as VideoPlayerActivity
                val coursePopupInfo = payload as CoursePopupInfo
                val runnable = activity.showPlateRunnable
                val mHandler = activity.mainHandler
                activity.videoPlayerFragment?.pausePlay()
                activity.getPlateLayout().visibility = View.VISIBLE
                val width = activity.resources.displayMetrics.widthPixels
                val size = ScreenUtils.dpToPx(activity.activityRef, 18f)
                // The side padding is a tenth of the screen width, for example 108 px each side
                // when widthPixels is 1080.
                activity.getPlateLayout().setPadding(width / 10, size, width / 10, size)
                val layoutParams = VideoPlayerActivity.getPlateImageView(activity).layoutParams
                // The image becomes a square at 60 percent of the width, so 1080 px gives 648 by
                // 648.
                val v = width * 60 / 100
                layoutParams.height = v
                layoutParams.width = v
                VideoPlayerActivity.getPlateImageView(activity).layoutParams = layoutParams
                activity.findViewById<TextView>(R.id.tv_plate_title).text = coursePopupInfo.title
                // The image stays hidden unless def starts with the image path checked below.
                VideoPlayerActivity.getPlateImageView(activity).visibility = View.GONE
                if (coursePopupInfo.def != null) {
                    WelderexLogApi.info(activity.logTag(), "coursePopupInfo.def = " + coursePopupInfo.def)
                    activity.findViewById<AutoWrapTextView>(R.id.tv_plate_content).typeface =
                        (activity.lessonViewModel.value as LessonViewModel).typeface
                    // A first def entry equal to data/biaoge.png shows the remaining lines as text
                    // and loads that image into the plate. Otherwise all def lines become text
                    // joined with <br>.
                    if (coursePopupInfo.def?.firstOrNull() == "data/biaoge.png") {
                        val textLines = coursePopupInfo.def?.drop(1)
                        activity.findViewById<AutoWrapTextView>(R.id.tv_plate_content).setCnWrapText(
                            WelderexAppStringApi.text2Html(
                                StringUtils.join(
                                    textLines, "<br>"
                                )
                            )
                        )
                        VideoPlayerActivity.getPlateImageView(activity).visibility = View.VISIBLE
                        (activity.homeViewModel.value as HomeModelViewModel).loadLessonImage(
                            VideoPlayerActivity.getPlateImageView(activity),
                            activity.extraData?.getModuleId(),
                            "data/biaoge.png"
                        )
                    } else {
                        activity.findViewById<AutoWrapTextView>(R.id.tv_plate_content).setCnWrapText(
                            WelderexAppStringApi.text2Html(
                                StringUtils.join(
                                    coursePopupInfo.def,
                                    "<br>"
                                )
                            )
                        )
                    }
                }
                // Removing the runnable first keeps only one copy pending. A delay of 0 runs it on
                // a later pass of the handler's loop, not inline.
                mHandler.removeCallbacks(runnable)
                mHandler.postDelayed(runnable, 0)
            }
            // A null book does nothing.
            8 -> (target as StudyBookEntity?)?.let {
                (payload as WordBookSwitchBottomSheetDialogFragment).showSublistDialog(
                    it
                )
            }
            7 -> {
                // Throttled click: the action only runs when the delay stored in the view's tag has passed
                val triggerView = target as View
                val action = payload as (View) -> Unit
                val time = System.currentTimeMillis()
                // With no stored time, -601 lets the first click pass against the 600 ms default,
                // because at time 0 the elapsed time is 601.
                val lastClickTime = triggerView.getTag(R.id.click_time) as Long? ?: -601L
                val elapsedTime = time - lastClickTime
                // A click_delay tag overrides the 600 ms default. Example: last click at 1000 and
                // now 1400 gives 400, which is under 600, so the click is blocked.
                val canClick = elapsedTime >= (triggerView.getTag(R.id.click_delay) as Long? ?: 600L)
                // The time is stored even when the click is blocked, so rapid taps keep pushing
                // the window further out.
                triggerView.setTag(R.id.click_time, time)
                if (canClick) {
                    action.invoke(view as View)
                }
            }
            else -> {
                // All other actionIds land here. It hides the guide and stores false in its
                // preference, as the guide's own listener does.
                @Suppress("UNCHECKED_CAST")
                GuideImageClickListener(target as WordsIndexListFragment, payload as PreferenceProperty<Boolean>)
                    .onClick(view)
            }
        }
    }
}
