/*
 * Runs one deferred UI update, picked by an integer mode, against a target object whose type each
 * mode assumes. The primary constructor takes the target, a value and the mode; the secondary one
 * fixes the mode for a review activity. run() casts the target to the type its branch expects and
 * feeds the value to it as a request code, width, adapter position, error code, state or page
 * index. Modes 0 and 4 share one flow: they inflate and cache a permission-description binding on
 * the activity, fill in its texts, then add it to the window's decor view once and show it.
 */
package welderex.hub

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.view.CameraController
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.telleto.android.digitize.databinding.FragmentDictReviewBdBinding
import cn.telleto.android.digitize.databinding.FragmentHomeMainSplitableBinding
import cn.telleto.android.digitize.module.home.fragment.HomeMainSplitableFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit
import cn.telleto.android.digitize.module.lesson.ui.UserReviewIndexActivity
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.google.android.material.sidesheet.SideSheetBehavior
import com.welderex.asr.dao.welderex.WelderexSpeechEvaluator
import com.welderex.flutter.bridge.ui.WelderexFlutterBridgeActivity
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.framework.base.AppDispatcherActivity
import com.welderex.lib.lesson.databinding.FragmentLessonUnitListBinding
import com.welderex.lib.lesson.module.unitlist.LessonUnitListFragment
import com.wdullaer.materialdatetimepicker.date.DayPickerGroup
import com.wdullaer.materialdatetimepicker.date.DayPickerView

/**
 * The target is typed Any, so nothing checks that it matches the mode until run() casts it; a
 * mismatched pair fails there with ClassCastException.
 */
class ViewUpdateTask(
    val target: Any,
    val value: Int,
    val mode: Int,
) : Runnable {

    /**
     * The value comes first here, and the mode is fixed at 9, which no explicit branch of run()
     * matches, so it always falls through to the review-page branch.
     */
    constructor(
        value: Int,
        target: UserReviewIndexActivity,
    ) : this(target, value, 9) {
    }

    /**
     * Every branch touches views or view state, which Android only allows on the thread that
     * created those views.
     */
    override fun run() {
        when (mode) {
            0 -> {
                val activity = target as AppDispatcherActivity

                //操作权限描述视图
                if (activity.permissionDescriptionViewBinding == null) {
                    // The binding is cached on the activity, so this reflective inflation runs
                    // only on the first request that finds it null.
                    val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
                    // Calls the binding's static inflate(LayoutInflater, ViewGroup, boolean) with
                    // no parent and attach set to false, so the root stays detached until it is
                    // added to the decor view below.
                    val inflate = BaseLayoutPermissionDescBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    ).invoke(null, layoutInflater, null, false)
                    // invoke() returns a nullable Any, so null is rejected before the cast.
                    if (inflate == null) throw NullPointerException("null cannot be cast to non-null type com.welderex.framework.databinding.BaseLayoutPermissionDescBinding")
                    activity.permissionDescriptionViewBinding = inflate as BaseLayoutPermissionDescBinding
                }
                // Request codes: 1007 is notifications, 1003 and 1004 are camera (OCR or QR), and
                // 1001 and 1002 are recording (ASR or ASE). Any other code returns before anything
                // is shown, though the binding may already have been inflated and cached.
                when (value) {
                    1007 -> {
                        // Each description is a format string that takes the app name as its
                        // argument.
                        activity.permissionDescriptionViewBinding!!.title.setText(FrameworkStrings.permission_description_notification_title)
                        activity.permissionDescriptionViewBinding!!.description.setText(
                            activity.getString(
                                FrameworkStrings.permission_description_notification,
                                activity.getString(FrameworkStrings.app_name)
                            )
                        )
                    }

                    1003, 1004 -> {
                        activity.permissionDescriptionViewBinding!!.title.setText(FrameworkStrings.permission_description_camera_title)
                        if (value == 1003) {
                            activity.permissionDescriptionViewBinding!!.description.setText(
                                activity.getString(
                                    FrameworkStrings.permission_description_ocr,
                                    activity.getString(FrameworkStrings.app_name)
                                )
                            )
                        } else {
                            activity.permissionDescriptionViewBinding!!.description.setText(
                                activity.getString(
                                    FrameworkStrings.permission_description_qr_code,
                                    activity.getString(FrameworkStrings.app_name)
                                )
                            )
                        }
                    }

                    1001 -> {
                        activity.permissionDescriptionViewBinding!!.title.setText(FrameworkStrings.permission_description_recording_title)
                        activity.permissionDescriptionViewBinding!!.description.setText(
                            activity.getString(
                                FrameworkStrings.permission_description_asr,
                                activity.getString(FrameworkStrings.app_name)
                            )
                        )
                    }

                    1002 -> {
                        activity.permissionDescriptionViewBinding!!.title.setText(FrameworkStrings.permission_description_recording_title)
                        activity.permissionDescriptionViewBinding!!.description.setText(
                            activity.getString(
                                FrameworkStrings.permission_description_ase,
                                activity.getString(FrameworkStrings.app_name)
                            )
                        )
                    }

                    else -> return
                }
                val decorView: View = activity.window.decorView
                val descriptionView =
                    activity.permissionDescriptionViewBinding!!.root

                //动态添加布局进去
                if (decorView is ViewGroup) {
                    // A view that already has a parent cannot be added again without an
                    // IllegalStateException, so it is added only when the decor view does not yet
                    // hold it (index -1).
                    if (-1 == decorView.indexOfChild(descriptionView)) {
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        decorView.addView(descriptionView, ViewGroup.LayoutParams(-1, -2))
                    }
                    // Visibility is set on every run, so a panel that was added earlier and later
                    // hidden shows again.
                    ViewUtils2.setVisible(descriptionView, true)
                }
            }

            1 -> CameraController.b(target as CameraController, value)
            2 -> {
                val evaluator = target as WelderexSpeechEvaluator
                // The value is passed as the error code; when no listener is set, nothing happens.
                evaluator.listener?.onError(value)
            }

            3 -> {
                // The picker's own post-selection step (scroll to the month, restore focus, tell
                // the page listener).
                (target as DayPickerView).postSetSelection(value)
            }

            4 -> {
                // Same flow as mode 0, but only codes 1002 (recording, ASE) and 1004 (camera, QR)
                // show a panel.
                val activity = target as WelderexFlutterBridgeActivity
                //操作权限描述视图
                if (activity.permissionDescriptionViewBinding == null) {
                    val layoutInflater: LayoutInflater = LayoutInflater.from(activity)
                    val inflate = BaseLayoutPermissionDescBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                        Boolean::class.javaPrimitiveType
                    ).invoke(null, layoutInflater, null, false)
                    if (inflate == null) throw NullPointerException("null cannot be cast to non-null type com.welderex.framework.databinding.BaseLayoutPermissionDescBinding")
                    activity.permissionDescriptionViewBinding = inflate as BaseLayoutPermissionDescBinding
                }
                when (value) {
                    1002 -> {
                        activity.permissionDescriptionViewBinding!!.title.setText(FrameworkStrings.permission_description_recording_title)
                        activity.permissionDescriptionViewBinding!!.description.setText(
                            activity.getString(
                                FrameworkStrings.permission_description_ase,
                                activity.getString(FrameworkStrings.app_name)
                            )
                        )
                    }

                    1004 -> {
                        activity.permissionDescriptionViewBinding!!.title.setText(FrameworkStrings.permission_description_camera_title)
                        activity.permissionDescriptionViewBinding!!.description.setText(
                            activity.getString(
                                FrameworkStrings.permission_description_qr_code,
                                activity.getString(FrameworkStrings.app_name)
                            )
                        )
                    }

                    else -> return
                }
                val decorView: View = activity.window.decorView
                val descriptionView =
                    activity.permissionDescriptionViewBinding!!.root

                //动态添加布局进去
                if (decorView is ViewGroup) {
                    if (-1 == decorView.indexOfChild(descriptionView)) {
                        decorView.addView(descriptionView, ViewGroup.LayoutParams(-1, -2))
                    }
                    ViewUtils2.setVisible(descriptionView, true)
                }
            }

            5 -> {
                val fragment = target as HomeMainSplitableFragment
                // The value is a total width. For example, 2000 gives 700 in landscape (0.35) and
                // 900 in portrait (0.45). The result is stored in lastWidth and applied to the
                // left pane.
                fragment.lastWidth = (value.toFloat() * (if ((WelderexAppUiApi.isScreenLandscape())) 0.35f else 0.45f)).toInt()
                (fragment.getDataBinding() as FragmentHomeMainSplitableBinding).fragmentPadLeft.getLayoutParams().width =
                    fragment.lastWidth
                (fragment.getDataBinding() as FragmentHomeMainSplitableBinding).fragmentPadLeft.requestLayout()
            }

            6 -> {
                val fragment = target as LessonUnitListFragment
                // Scrolls only once the container has been laid out (height above 0) and a layout
                // manager exists; the value is an adapter position.
                if ((fragment.binding as FragmentLessonUnitListBinding).listContainer.getHeight() > 0 && fragment.layoutManager != null) {
                    val findViewByPosition =
                        fragment.layoutManager!!.findViewByPosition(value)
                    // findViewByPosition returns null for an item with no laid-out view, and then
                    // no scroll takes place.
                    if (findViewByPosition != null) {
                        val r = Rect()
                        // getGlobalVisibleRect returns false when no part of the container is
                        // visible, which leaves bottom null and skips the scroll.
                        val bottom: Int?
                        bottom = if ((fragment.binding as FragmentLessonUnitListBinding).listContainer.getGlobalVisibleRect(
                                r
                            )
                        ) r.bottom else null
                        if (bottom != null) {
                            val actionPanelTop = bottom.toInt()
                            // calc item bottom y offset
                            val location = IntArray(2)
                            findViewByPosition.getLocationOnScreen(location)
                            // For example, an item at y 1500 with height 200 ends at 1700. With
                            // the container's visible bottom at 1600, scrollBy(0, 100) moves the
                            // content up so the item's bottom meets that edge. A negative
                            // difference scrolls the other way.
                            val itemBottom = location[1] + findViewByPosition.getHeight()
                            (fragment.binding as FragmentLessonUnitListBinding).rvUnitList.scrollBy(0, itemBottom - actionPanelTop)
                        }
                    }
                }
            }

            7 -> {
                val fontCallback = target as ResourcesCompat.FontCallback
                // The value is forwarded as the failure reason code.
                fontCallback.onFontRetrievalFailed(value)
            }

            8 -> {
                val sideSheetBehavior = target as SideSheetBehavior<*>
                // The value is used directly as the side sheet state to switch to.
                sideSheetBehavior.setState(value)
            }

            else -> {
                // Reached by any mode outside 0 to 8, including the 9 set by the secondary
                // constructor.
                val activity = target as UserReviewIndexActivity
                val keys = activity.reviewAdapter.indexes
                // A null index list counts as size 0, so no page can pass this check.
                if (value < (if (keys != null) keys.size else 0)) {
                    // Maps the page index to its key, then the key to a fragment; a null at either
                    // step leaves fragment null, and nothing is updated.
                    val fragment = keys?.get(value)?.let { activity.reviewAdapter.positionMap?.get(it) }
                    // Only fragments that are added are updated, since getString needs an attached
                    // fragment and requireView throws when there is no view.
                    if (fragment?.isAdded == true) {
                        if (fragment is StudyReviewFragment) {
                            val count = if (keys == null) 0 else keys.size
                            // The page text is 1-based. For example, value 2 with 10 keys formats
                            // "3" and "10" into study_progress_split.
                            fragment.position = value
                            fragment.maxCount = count
                            (fragment.binding!! as FragmentDictReviewBdBinding).tvCardPage.text =
                                fragment.getString(
                                    R.string.study_progress_split,
                                    (value + 1).toString(),
                                    count.toString()
                                )
                        } else if (fragment is StudyReviewFragmentSplit) {
                            // The split variant stores the count in maxPosition and finds the page
                            // label by its id, not through a binding field.
                            val count = if (keys == null) 0 else keys.size
                            fragment.position = value
                            fragment.maxPosition = count
                            val textView: TextView =
                                fragment.requireView().findViewById(R.id.tv_card_page)
                            textView.text = fragment.getString(
                                R.string.study_progress_split,
                                (value + 1).toString(),
                                count.toString()
                            )
                        }
                    }
                }
            }
        }
    }
}
