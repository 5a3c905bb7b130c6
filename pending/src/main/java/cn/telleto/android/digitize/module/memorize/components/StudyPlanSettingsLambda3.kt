/*
 * Captures every argument of StudyPlanSettings in a function object and replays them when it is
 * invoked as a composable. All fields are read-only, so each invocation draws the same state that
 * was supplied at construction. User input leaves only through the callback fields, such as
 * unitChanged, onBackMethodChanged, onStudyTimeChanged, onLearningModeChanged, onOptionsUpdated,
 * onCustomChange, onDelete and onConfirm. To show changed values, the caller has to build a new
 * instance with them.
 */
package cn.telleto.android.digitize.module.memorize.components

import androidx.compose.runtime.Composable
import cn.telleto.android.digitize.pojo.BackMethod
import cn.telleto.android.digitize.pojo.LearningMode
import cn.telleto.android.digitize.pojo.PracticeOptions

/**
 * Fields map one to one, by name, onto the StudyPlanSettings parameters, and none is checked or
 * transformed here. A null customLimit is passed through as null.
 */
class StudyPlanSettingsLambda3(
    private val bookId: String,
    private val wordCount: Int,
    private val unitCount: Int,
    private val collectSenteceMode: Boolean,
    private val nceUnitMode: Boolean,
    private val oldVersion: Boolean,
    private val unitString: String,
    private val unitInputHint: String,
    private val unitChanged: (String) -> Unit,
    private val backMethod: BackMethod,
    private val onBackMethodChanged: (BackMethod) -> Unit,
    private val studyTime: StudyTime,
    private val customLimit: Int?,
    private val onStudyTimeChanged: (StudyTime) -> Unit,
    private val learningMode: LearningMode,
    private val onLearningModeChanged: (LearningMode) -> Unit,
    private val options: PracticeOptions,
    private val onOptionsUpdated: (PracticeOptions) -> Unit,
    private val onCustomChange: (String) -> Unit,
    private val hasPlan: Boolean,
    private val onDelete: () -> Unit,
    private val onConfirm: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Arguments are passed by name, so reordering StudyPlanSettings' parameters does not break
        // this call. Adding, removing or renaming one does.
        StudyPlanSettings(
            bookId = bookId,
            wordCount = wordCount,
            unitCount = unitCount,
            collectSenteceMode = collectSenteceMode,
            nceUnitMode = nceUnitMode,
            oldVersion = oldVersion,
            unitString = unitString,
            unitInputHint = unitInputHint,
            unitChanged = unitChanged,
            backMethod = backMethod,
            onBackMethodChanged = onBackMethodChanged,
            studyTime = studyTime,
            customLimit = customLimit,
            onStudyTimeChanged = onStudyTimeChanged,
            learningMode = learningMode,
            onLearningModeChanged = onLearningModeChanged,
            options = options,
            onOptionsUpdated = onOptionsUpdated,
            onCustomChange = onCustomChange,
            hasPlan = hasPlan,
            onDelete = onDelete,
            onConfirm = onConfirm
        )
    }
}
