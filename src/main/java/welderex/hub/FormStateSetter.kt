/*
 * Callback that copies a Triple into three string states in order (name, code, detail) and then
 * resets the flag state to false.
 */
package welderex.hub

import androidx.compose.runtime.MutableState

class FormStateSetter(
    private val nameState: MutableState<String>,
    private val codeState: MutableState<String>,
    private val detailState: MutableState<String>,
    private val flagState: MutableState<Boolean>,
) : Function1<
    Triple<String, String, String>,
    Unit,
> {
    override fun invoke(data: Triple<String, String, String>) {
        nameState.value = data.first
        codeState.value = data.second
        detailState.value = data.third
        flagState.value = false
    }
}
