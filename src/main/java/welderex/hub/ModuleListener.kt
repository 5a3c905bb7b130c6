// The app's callback between the lesson module and the user's study list: the members its callers use.
package welderex.hub

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppUiApi
import com.welderex.lib.lesson.module.unitlist.LessonUnitListActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The user's study list of lessons (products), kept by the app for the lesson module. The
 * lesson screens use the short names, which map onto the app's list operations.
 */
interface ModuleListener {
    /** Adds [productUid] to the study list, stamped with the server time. */
    fun saveProductTime(productUid: String?): Boolean

    fun hasActiveProduct(productUid: String?): Boolean

    fun removeUserProduct(productUid: String?): Boolean

    /** Opens the account module so that the user can sign in. */
    fun openAccount()

    /** The lesson screens' "log in" links: the account module is opened. */
    fun toLogin() = openAccount()

    fun dismiss() = openAccount()

    fun onDismiss() = openAccount()

    fun isAdded(lessonId: String?): Boolean = hasActiveProduct(lessonId)

    fun add(lessonId: String?): Boolean = saveProductTime(lessonId)

    fun remove(lessonId: String?): Boolean = removeUserProduct(lessonId)

    fun isInStudyList(lessonId: String?): Boolean = hasActiveProduct(lessonId)

    /** Whether a listed lesson can be studied now. */
    fun isStudyable(lessonId: String?): Boolean = hasActiveProduct(lessonId)

    /** Whether an unlisted lesson was studied to the end; the app keeps no such record. */
    fun isStudied(lessonId: String?): Boolean = false

    /** The unit list's "join study" button: adds that screen's lesson to the study list and says so. */
    suspend fun joinToStudy(activity: LessonUnitListActivity) {
        val lessonId = activity.viewModel.lessonId
        val added = withContext(Dispatchers.IO) { isInStudyList(lessonId) || add(lessonId) }
        if (added) WelderexAppUiApi.showToast(R.string.add_study_column_success)
    }
}
