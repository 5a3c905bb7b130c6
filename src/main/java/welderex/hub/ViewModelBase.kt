// The app's ViewModelBase: Base of the hub's view models: a plain ViewModel (viewModelScope, onCleared).
package welderex.hub

import androidx.lifecycle.ViewModel

abstract class ViewModelBase : ViewModel()
