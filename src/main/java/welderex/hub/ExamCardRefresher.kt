/*
 * On invoke, asks the exam detail card fragment's view model to refresh its collection state.
 */
package welderex.hub

import cn.telleto.android.digitize.module.exam.fragment.ExamTestDetailCardFragment
import kotlin.jvm.internal.Lambda

class ExamCardRefresher(private val fragment: ExamTestDetailCardFragment) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        fragment.viewModel.refreshCollectionState()
    }
}
