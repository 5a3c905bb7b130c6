/*
 * On invoke, index 1 sets the state to true; any other index is passed to the check callback
 * instead.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class ToggleStateLambda(
        val dIndex: Int,
        val mState: MutableState<Boolean>,
        val check: Function1<Int, Unit>
) : LambdaBase(0),Function0<Unit>{
    override fun invoke() {
        if (dIndex == 1) {
            mState.value = true
        } else {
            check(dIndex)
        }
    }
}
