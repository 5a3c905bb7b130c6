/*
 * Creates view models through their public no-argument constructor; the extras overload defers to
 * the interface default.
 */
package welderex.hub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ReflectiveViewModelFactory : ViewModelProvider.Factory {


    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return super.create(modelClass, extras)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getConstructor throws NoSuchMethodException for a class without a public no-argument
        // constructor.
        return modelClass.getConstructor().newInstance()
    }
}
