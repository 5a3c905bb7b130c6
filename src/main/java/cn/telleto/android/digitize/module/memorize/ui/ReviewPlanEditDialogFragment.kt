/*
 * Shows a Compose dialog for editing the review plan held in the view model's reviewPlan state.
 * The host sets the public fields, directly or through the alias properties, before the dialog
 * shows. loadData hands dataType, the view model and count to ReviewPlanLoadData on an IO
 * coroutine. setComposeContent fills in plan defaults, seeds remembered UI state from the plan,
 * passes that state to StudyPlanSettings and routes its callbacks back into the state. On confirm,
 * the plan is saved through StudyPlanApi and callback gets true only if the chosen limit lies in
 * 1..count; otherwise a snackbar is shown.
 */
package cn.telleto.android.digitize.module.memorize.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import cn.telleto.android.digitize.base.compose.BaseVMComposeDialogFragment
import cn.telleto.android.digitize.module.base.BaseActivity
import cn.telleto.android.digitize.pojo.BackMethod
import cn.telleto.android.digitize.repo.database.api.StudyPlanApi
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.collection.api.DBCollectionApi
import com.welderex.framework.api.WelderexAppEnvApi
import welderex.hub.DialogHelper
import welderex.hub.ReviewPlanDeleteListener
import welderex.hub.ReviewPlanEditViewModel
import welderex.hub.ReviewPlanLoadData
import welderex.hub.StringArrays
import welderex.hub.StudyPlanSettings
import welderex.hub.StudyTimeOption
import welderex.hub.ToggleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Triple

class ReviewPlanEditDialogFragment : BaseVMComposeDialogFragment<ReviewPlanEditViewModel>() {
    companion object {
        /**
         * Passed to StudyPlanSettings as dayCount.
         */
        const val NO_SELECTION = 0
    }

    override fun getDialogSize(): Triple<Int, Int, Float>? = null
    override fun onShow() {}

    /**
     * Key passed to loadData, StudyPlanApi and maxUnitNum, and checked against
     * StringArrays.middleCodes.
     */
    var dataType: String = ""
    /**
     * Upper bound on limits: custom input is clamped to it, and confirm accepts only 1..count.
     */
    var count: Int = 0
    var collectionName: String? = null
    /**
     * Upper bound on the typed unit number; for middleCodes types it is replaced by maxUnitNum
     * during composition.
     */
    var limit: Int = 0
    /**
     * Picks the confirm branch (unit-based or order-based) and is passed as showCustomInput.
     */
    var useUnitData: Boolean = false
    /**
     * Passed to StudyPlanSettings as isReviewPlan.
     */
    var keepOpen: Boolean = false
    var callback: ToggleCallback? = null
    /** [callback] under the name the book-select page sets it by. */
    var toggleCallback: ToggleCallback?
        get() = callback
        set(value) { callback = value }

    /** The names DialogFactory.showReviewPlanEdit gives the fields above. */
    var bookId: String?
        get() = dataType
        set(value) { dataType = value ?: "" }
    var maxWords: Int
        get() = count
        set(value) { count = value }
    var maxLimit: Int
        get() = limit
        set(value) { limit = value }
    var customMode: Boolean
        get() = useUnitData
        set(value) { useUnitData = value }
    var showPractice: Boolean
        get() = keepOpen
        set(value) { keepOpen = value }

    override fun loadData() {
        // The view model and type are read into locals before the launch, so the coroutine uses
        // their values from the time of the call.
        val model = viewModel
        val dtype = dataType
        model.viewModelScope.launch(Dispatchers.IO) {
            ReviewPlanLoadData(
                dtype,
                model,
                count
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The dialog closes on any configuration change instead of rebuilding itself.
        dismiss()
    }

    override fun onHide() {}

    @Composable
    override fun setComposeContent() {
        // A zero limit becomes min(count, 20): count 12 gives 12, count 50 gives 20. This check
        // runs on every recomposition but changes the limit only while it is 0.
        if (viewModel.reviewPlan.value.limit == 0) {
            viewModel.reviewPlan.value.limit = if (viewModel.reviewPlan.value.count < 20) {
                viewModel.reviewPlan.value.count
            } else {
                20
            }
        }

        // Written on each composition, so any saved plan carries limitReview 0 and collectionName
        // as indexParentkey.
        viewModel.reviewPlan.value.limitReview = 0
        viewModel.reviewPlan.value.indexParentkey = collectionName

        // Order codes: 501 book order, 502 A-Z, 503 Z-A, 504 random
        val back =
            remember { mutableStateOf(
                when (viewModel.reviewPlan.value.order) {
                    501 -> BackMethod.Book
                    502 -> BackMethod.AtoZ
                    503 -> BackMethod.ZtoA
                    // Any code other than the four listed also starts as Random.
                    504 -> BackMethod.Random
                    else -> BackMethod.Random
                }
            ) }
        // A limit matching no preset option is kept in the custom option
        val timeOption =
            remember { mutableStateOf(
                when (viewModel.reviewPlan.value.limit) {
                    StudyTimeOption.First.num -> StudyTimeOption.First
                    StudyTimeOption.Second.num -> StudyTimeOption.Second
                    StudyTimeOption.Third.num -> StudyTimeOption.Third
                    // Otherwise num on StudyTimeOption.Custom itself is overwritten with the
                    // plan's limit, for example 37 when 37 matches no preset num.
                    StudyTimeOption.Fourth.num -> StudyTimeOption.Fourth
                    else -> StudyTimeOption.Custom.apply { num = viewModel.reviewPlan.value.limit }
                }
            ) }
        // remember seeds this only on first composition; later changes to the plan do not reseed
        // it.
        val limitValue =
            remember { mutableStateOf<Int?>(viewModel.reviewPlan.value.limit) }
        // Read on each composition; the pair's first element seeds the learning mode and the
        // second seeds the options.
        val defaultLearningSettings = StudyPlanApi.getExamPhaseSettings(dataType)
        val learningMode = remember { mutableStateOf(defaultLearningSettings.first) }
        val practiceOptions = remember { mutableStateOf(defaultLearningSettings.second) }
        // The unit field starts at "1" when the plan has no unitData.
        val bookUnit =
            remember { mutableStateOf(viewModel.reviewPlan.value.unitData ?: "1") }

        // A null or non-numeric maxUnitNum leaves limit unchanged.
        if (dataType in StringArrays.middleCodes) {
            val maxNum = viewModel.maxUnitNum(dataType)
            val maxNumInt = maxNum?.toIntOrNull() ?: limit
            limit = maxNumInt
        }

        StudyPlanSettings(
            bookId = dataType,
            totalDays = count,
            dayCount = NO_SELECTION,
            isEdit = DBCollectionApi.getTypeByCollectionName(collectionName) == 5,
            showCustomInput = useUnitData,
            isHiddenHanZi = WelderexAppEnvApi.gtypeId != 8221,
            dayCountText = bookUnit.value,
            studyTimeHint = "\u8bf7\u8f93\u51651~" + viewModel.maxUnitNum(dataType),
            backMethod = back.value,
            studyTime = timeOption.value,
            learningMode = learningMode.value,
            options = practiceOptions.value,
            otherStudyCount = limitValue.value,
            isReviewPlan = keepOpen,
            onBackMethodChange = {
                it.toIntOrNull().let {
                    // Text that is not a number clears the field.
                    if (it == null) {
                        bookUnit.value = ""
                    } else {
                        // Writes only when the normalized number differs from the text, so "05"
                        // becomes "5". Values above limit are capped: with limit 12, typing "30"
                        // gives "12".
                        if (it.toString() != bookUnit.value) {
                            bookUnit.value = if (it > limit) limit.toString() else it.toString()
                        }
                    }
                }
            },
            onBackMethodChanged = { back.value = it },
            onStudyTimeChanged = { timeOption.value = it },
            onLearningModeChanged = { learningMode.value = it },
            onOptionsUpdated = { practiceOptions.value = it },
            onCustomChange = {
                limitValue.value = if (it != null && it > count) count else it
                if (limitValue.value == 0) {
                    // The input has already been clamped to count (count 40, input 55 gives 40). A
                    // result of 0 clears the field and leaves the option's num untouched.
                    limitValue.value = null
                } else {
                    // A null input also lands here and sets num to 0.
                    timeOption.value.num = limitValue.value ?: 0
                }
            },
            onDelete = {
                dismiss()
                context?.let {
                    // The dialog is dismissed before this prompt opens; the confirmation receives
                    // the plan and this fragment through ReviewPlanDeleteListener.
                    DialogHelper.showCommonDialogWithCallback(
                        it,
                        it.getString(R.string.title_delete),
                        it.getString(R.string.review_delete),
                        it.getString(R.string.title_confirm),
                        ReviewPlanDeleteListener(viewModel.reviewPlan.value, this)
                    )
                }
            },
            onConfirm = {
                dismiss()
                if (this.useUnitData) {
                    // In unit mode the typed unit is stored, and order is forced to 501 whatever
                    // order was picked.
                    val bookUnitValue = bookUnit.value ?: "1"
                    val timeOptionValue = timeOption.value
                    val learningModeValue = learningMode.value
                    val practiceOptionsValue = practiceOptions.value
                    val studyPlan = viewModel.reviewPlan.value

                    studyPlan.unitData = bookUnitValue
                    val limitNum = timeOptionValue.value()

                    // A limit outside 1..count, such as 0 or count + 1, saves nothing and shows
                    // review_limit_empty, even though the dialog has already been dismissed.
                    if (limitNum in 1..count) {
                        studyPlan.limit = limitNum
                        studyPlan.order = 501
                        // The plan is saved first, then the exam phase settings, and callback is
                        // notified last.
                        StudyPlanApi.saveReviewPlan(studyPlan)
                        StudyPlanApi
                            .saveExamPhaseSettings(dataType, learningModeValue, practiceOptionsValue)
                        callback?.onToggle(true)
                    } else {
                        (activity as? BaseActivity)?.showSnackbar(context?.getString(R.string.review_limit_empty))
                    }
                } else {
                    val backValue = back.value
                    val timeOptionValue = timeOption.value
                    val learningModeValue = learningMode.value
                    val practiceOptionsValue = practiceOptions.value
                    val studyPlan = viewModel.reviewPlan.value

                    // Reverses the mapping used to seed back, so the order code saved matches the
                    // code the plan was loaded with.
                    val order = when (backValue) {
                        BackMethod.Book -> 501
                        BackMethod.AtoZ -> 502
                        BackMethod.ZtoA -> 503
                        BackMethod.Random -> 504
                    }
                    val limitNum = timeOptionValue.value()

                    // Same 1..count check as in the unit branch, here applied together with the
                    // chosen order.
                    if (limitNum in 1..count) {
                        studyPlan.limit = limitNum
                        studyPlan.order = order
                        StudyPlanApi.saveReviewPlan(studyPlan)
                        StudyPlanApi
                            .saveExamPhaseSettings(dataType, learningModeValue, practiceOptionsValue)
                        callback?.onToggle(true)
                    } else {
                        (activity as? BaseActivity)?.showSnackbar(context?.getString(R.string.review_limit_empty))
                    }
                }
            }
        )
    }
}
