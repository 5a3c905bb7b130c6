/*
 * Routes a click to one of many fixed actions, picked by the integer kind and applied to the
 * target cast to the type that kind expects. Both values are fixed at construction, so one
 * listener class can serve many views. Most kinds close a page or dialog, navigate or toggle a
 * view, while a few run longer steps: staged dialog dismissal, chat entry handling, tab selection
 * and a cached time picker. A kind paired with a target of the wrong type throws
 * ClassCastException only when the click arrives.
 */
package welderex.hub

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import cn.telleto.android.digitize.databinding.FragmentSuggestionBinding
import cn.telleto.android.digitize.databinding.ItemWordIndexV5Binding
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.module.dict.ui.JyccSuggestionActivity
import cn.telleto.android.digitize.module.dict.ui.LookupHistoryActivity
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishHistoryFragment
import cn.telleto.android.digitize.module.dict.ui.SearchEnglishV5HistoryFragment
import cn.telleto.android.digitize.module.dict.ui.SearchSuggestionFragment
import cn.telleto.android.digitize.module.dict.vm.PageCallbackV5ViewModel
import cn.telleto.android.digitize.module.exam.activity.LwGradingAssessmentListActivity
import cn.telleto.android.digitize.module.home.ui.MicrolessonIndexActivity
import cn.telleto.android.digitize.module.home.vm.MicrolessonListViewModel
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookUnitsFragment
import cn.telleto.android.digitize.module.memorize.ui.SchoolBookWordsFragment
import cn.telleto.android.digitize.module.pdf.PdfViewerActivity
import cn.telleto.android.digitize.module.purchase.ui.ProductPurchaseActivity
import cn.telleto.android.digitize.module.reader.ui.ReadTrainResultDialog
import cn.telleto.android.digitize.module.reader.ui.ReadTrainTaskTwoResultDialog
import cn.telleto.android.digitize.module.reader.ui.ReadTrainingActivity
import cn.telleto.android.digitize.module.robot.ui.RobotChatActivity
import cn.telleto.android.digitize.module.robot.ui.RobotChatListFragment
import cn.telleto.android.digitize.module.set.ui.NetworkSettingActivity
import cn.telleto.android.digitize.module.set.ui.StudyRemindActivity
import cn.telleto.android.digitize.pojo.ChatRobotInfo
import cn.telleto.android.digitize.widgets.dialog.DialogBianxiShow
import cn.telleto.android.digitize.widgets.dialog.DialogFactory
import cn.telleto.android.digitize.widgets.tablayout.widget.SlidingTabExpandLayout
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.datepicker.MaterialDatePicker
import com.welderex.collection.ui.collection.ui.TabletCollectionActivity
import com.welderex.collection.ui.collection.ui.TabletCollectionDetailFragment
import com.welderex.collection.ui.dialog.DialogQrShareCategory
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoHmsTranslationBinding
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.ActivityPhotoTranslationBinding
import com.welderex.lib.lesson.repo.media.LessonPdfShowActivity
import com.welderex.lib.ocr.TranslationTextEditDialogFragment
import com.welderex.policy.api.WelderexUserPolicyApi
import com.welderex.policy.ui.UserAccountCancellationConfirmDialog
import com.welderex.policy.ui.UserComplaintActivity
import com.welderex.shop.ui.MallContactCustomerDialog
import kotlin.jvm.internal.Ref

/**
 * Kinds 0 to 28 are matched one by one; every other value, negative ones included, falls to the
 * last branch, which treats the target as a UserComplaintActivity.
 */
class DispatchClickListener(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Replays the click on the binding's root view so that the root's own listener does
            // the work.
            0 -> (target as ItemWordIndexV5Binding).root.callOnClick()
            1 -> (target as JyccSuggestionActivity).dismissPage()
            2 -> (target as LessonPdfShowActivity).finish()
            3 -> (target as LwGradingAssessmentListActivity).dismissPage()
            4 -> (target as MallContactCustomerDialog).dismiss()
            5 -> MaterialDatePicker.K(target as MaterialDatePicker<*>, view)
            6 -> ((target as MicrolessonIndexActivity).viewModel() as MicrolessonListViewModel).refreshEvent.postValue(true)
            // The nav controller is looked up from the clicked view, so that view must sit inside
            // a navigation host's hierarchy or the lookup throws.
            7 -> Navigation.findNavController(view).navigate(target as NavDirections)
            // Opens the general system settings screen, not a network-specific page.
            8 -> (target as NetworkSettingActivity).startActivity(Intent(Settings.ACTION_SETTINGS))
            9 -> (target as PdfViewerActivity).finish()
            // This branch only shows the text and never hides it, unlike kind 11.
            10 -> (target as ActivityPhotoHmsTranslationBinding).pointsTextView.visibility = View.VISIBLE
            11 -> {
                val binding = target as ActivityPhotoTranslationBinding
                val shown = binding.pointsTextView.visibility == View.VISIBLE
                // A toggle: when shown the text goes GONE, giving back its layout space, and
                // otherwise it becomes visible.
                binding.pointsTextView.visibility = if (!shown) View.VISIBLE else View.GONE
            }
            12 -> WelderexUserPolicyApi.showFeedbackPage(target as ProductPurchaseActivity)
            13 -> {
                val dialog = target as ReadTrainResultDialog
                // Disabling the clicked view first means further taps on it fire nothing while the
                // dialog is closing.
                view.isEnabled = false
                // Fall back to state-loss dismissal when the immediate dismissal fails.
                var result: Result<Any> = runCatching { dialog.dismissNow() }
                // Second step: only if dismissNow threw, dismiss allowing state loss and force the
                // pending fragment transaction to run at once.
                if (result.exceptionOrNull() != null) {
                    result = runCatching {
                        dialog.dismissAllowingStateLoss()
                        dialog.parentFragmentManager.executePendingTransactions()
                    }
                }
                // Last step if the second also threw; it sits outside runCatching, so a failure
                // here propagates out of onClick.
                if (result.exceptionOrNull() != null) {
                    dialog.dismissAllowingStateLoss()
                }
            }
            14 -> (target as ReadTrainTaskTwoResultDialog).dismiss()
            15 -> (target as ReadTrainingActivity).dismissPage()
            // Replays the click on the row's robot text, whose listener holds the entry.
            16 -> ViewLookup.robotText((target as BaseViewHolder).itemView).callOnClick()
            17 -> {
                val fragment = target as RobotChatListFragment
                // The chat input is hidden only when the fragment is hosted by a
                // RobotChatActivity, and only if that activity has an input fragment.
                if (fragment.activity != null && fragment.activity is RobotChatActivity) {
                    val chatActivity = fragment.activity as RobotChatActivity
                    chatActivity.inputFragment?.hideInput()
                }
                // The entry comes from the clicked view's tag; a missing tag or one of another
                // type leaves the click doing nothing beyond hiding the input.
                val info = view.tag as? ChatRobotInfo
                if (info != null) {
                    val chatType = fragment.chatType
                    // Chat type 9 shows the dialog only for a non-empty search key, while type 2
                    // passes the key on unchecked, null included; any other type does nothing.
                    if (chatType == 9) {
                        val searchKey = info.searchKey
                        if (!searchKey.isNullOrEmpty()) {
                            val show = DialogBianxiShow()
                            val bundle = Bundle()
                            bundle.putString("extra_key", searchKey)
                            show.arguments = bundle
                            show.show(fragment.childFragmentManager, "DialogBianxiShow")
                        }
                    } else if (chatType == 2) {
                        DialogFactory.showSearchKeyDialog(DialogProvider.factory, fragment, info.searchKey)
                    }
                }
            }
            18 -> (target as SchoolBookUnitsFragment).retry()
            // Returns to the previous destination of this fragment's navigation graph.
            19 -> NavHostFragment.findNavController(target as SchoolBookWordsFragment).navigateUp()
            20 -> {
                val fragment = target as SearchEnglishHistoryFragment
                val intent = Intent(fragment.context, LookupHistoryActivity::class.java)
                intent.putExtra("extra_gtype", "8207")
                fragment.startActivity(intent)
                (fragment.activity as? BaseActivity)?.afterStartActivity()
            }
            21 -> {
                val fragment = target as SearchEnglishV5HistoryFragment
                (fragment.pageCallbackModel.value as PageCallbackV5ViewModel).updatePage(++fragment.pageIndex)
            }
            22 -> ((target as SearchSuggestionFragment).dataBinding() as FragmentSuggestionBinding).llSuggestGuide.visibility = View.GONE
            23 -> {
                val layout = target as SlidingTabExpandLayout
                // -1 means the clicked view is not a direct child of the tab container, and the
                // click is then ignored.
                val indexOfChild = layout.tabsContainer.indexOfChild(view)
                if (indexOfChild != -1) {
                    // The pager is force-unwrapped, so a layout with no pager attached throws
                    // NullPointerException here.
                    if (layout.viewPager!!.currentItem != indexOfChild) {
                        // With snapping on, the pager jumps to the tab without scrolling
                        // animation; otherwise the plain setter keeps the pager's default
                        // behaviour.
                        if (layout.snapOnTabClick) {
                            layout.viewPager!!.setCurrentItem(indexOfChild, false)
                        } else {
                            layout.viewPager!!.currentItem = indexOfChild
                        }
                        // The listener hears onSelected on every click, as the layout's own tab click
                        // reports it (the listener has no separate reselect call).
                        layout.tabSelectListener?.onSelected(indexOfChild)
                    } else {
                        layout.tabSelectListener?.onSelected(indexOfChild)
                    }
                }
            }
            24 -> {
                val activity = target as StudyRemindActivity
                // The picker is built on the first click only and kept in the activity, so later
                // clicks reuse it.
                if (activity.timePicker == null) {
                    val title = activity.getString(R.string.title_time_picker)
                    val selectCallback = ReviewTimeSelectHandler(activity)
                    // The ref lets the title layout listener reach a picker that does not exist
                    // yet; its element is filled only after build returns.
                    val pickerRef = Ref.ObjectRef<Disposable<String>>()
                    val builder = PickerBuilder(activity, selectCallback)
                    val layoutBinder = PickerTitleLayoutListener(title, pickerRef)
                    val settings = builder.config
                    settings.layoutRes = R.layout.picker_view_topview
                    settings.customLayoutListener = layoutBinder
                    settings.textGravity = 17
                    settings.lineSpacing = 2.5f
                    settings.cancelable = true
                    val picker = builder.build<String>()
                    // Until this assignment the ref holds null, so the layout listener cannot use
                    // the picker during the build.
                    pickerRef.element = picker
                    activity.timePicker = picker
                }
                // The second level holds one entry per element of the hours array, each built from the
                // same array, so every first choice offers the same set.
                val options = ArrayList<List<String>>()
                // For example 24 hour strings give 24 second-level lists of 24 entries each, 576
                // in all.
                val length = activity.hoursStrings.size
                for (i in 0 until length) {
                    options.add(activity.hoursStrings.toList())
                }
                // Options are set on every click, so changes to the hours appear the next time the
                // picker opens.
                activity.timePicker?.setPicker(activity.hoursStrings.toList(), options, null)
                activity.timePicker?.show()
            }
            25 -> (target as TabletCollectionActivity).finish()
            26 -> {
                val fragment = target as TabletCollectionDetailFragment
                val category = fragment.viewModel.favoriteCategory
                // With no favourite category loaded the click shows nothing.
                if (category != null) {
                    DialogQrShareCategory(category).show(fragment.childFragmentManager, "DialogQrShareCategory")
                }
            }
            27 -> (target as TranslationTextEditDialogFragment).dismiss()
            28 -> (target as UserAccountCancellationConfirmDialog).dismiss()
            else -> (target as UserComplaintActivity).finish()
        }
    }
}
