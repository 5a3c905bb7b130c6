/*
 * Passes a selected participle index to the slice view, together with the word list held in a
 * shared reference; the label argument is ignored.
 */
package welderex.hub

import com.welderex.ciku.AppHdbDictWord
import com.welderex.ciku.component.WordPageSliceView

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ParticipleSelectLambda(
    val view: WordPageSliceView,
    val result: Ref.ObjectRef<List<AppHdbDictWord>?>
) : Lambda(2), Function2<Int, String, Unit> {

    override fun invoke(index: Int, label: String) {
        // result.element must already be set when this runs, or the !! throws a
        // NullPointerException.
        view.onParticipleItemSelected(result.element!!, index)
    }
}
