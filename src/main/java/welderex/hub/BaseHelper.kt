// The app's helper base class: WordDisplayUtil extends it, and its subclasses
// (CollectionHomeViewModel, WordInputViewModel, ...) are view models that use viewModelScope and
// onCleared, so it is a ViewModel without members of its own.
package welderex.hub

import androidx.lifecycle.ViewModel

open class BaseHelper : ViewModel()
