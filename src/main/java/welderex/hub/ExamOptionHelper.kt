package welderex.hub

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

/**
 * The answering of one selection question shown in [recyclerView]: the first option chosen is
 * the answer and goes to [onSelected]; later taps, and taps while [owner] is not started, do
 * nothing.
 */
class ExamOptionHelper(
    private val options: List<String?>,
    val recyclerView: RecyclerView,
    private val owner: LifecycleOwner,
    private val onSelected: (String) -> Unit
) {
    /** The chosen option, null until one is chosen. */
    var selectedOption: String? = null
        private set

    fun select(position: Int) {
        if (selectedOption != null) return
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val option = options.getOrNull(position) ?: return
        selectedOption = option
        onSelected(option)
    }
}
