/*
 * Each time it is invoked, posts Event(true) to toggleEvent on the fragment's view model.
 */
package welderex.hub

import cn.telleto.android.digitize.module.listen.ui.AutoplayWordFragment

class AutoplayStartAction(val the: AutoplayWordFragment)
    : Function0<Unit> {
    val condition = true
    override fun invoke() {
        if (condition) the.viewModel.toggleEvent.postValue(Event(true))
    }

}
