/*
 * Collects the non-null dtype of each module intro, in list order, into a new list. It then
 * publishes that list to a Compose MutableState in one assignment, so readers never see a partly
 * built list. invoke makes a copy through create and runs the body once without suspending.
 */
package welderex.hub

import androidx.compose.runtime.MutableState
import cn.telleto.android.digitize.pojo.HomeModuleInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CollectDtypesCoroutine(
    val moduleIntros: List<HomeModuleInfo.HomeModuleIntroInfo>, val dtypesState: MutableState<List<String>>,
    completion: Continuation<CollectDtypesCoroutine>?
) : AritySuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectDtypesCoroutine(moduleIntros, dtypesState, completion as Continuation<CollectDtypesCoroutine>) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectDtypesCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        ResultHelper.throwOnFailure(result)
        // Duplicates are kept. An empty intro list, or intros that all lack a dtype, still replace
        // the state with an empty list.
        var dtypes = ArrayList<String>()
        for (intro in moduleIntros) {
            intro.dtype?.let {
                dtypes.add(it)
            }
        }
        dtypesState.value = dtypes
        return Unit
    }
}
