// The app's ViewModelBase (missing from the tree): Base of the hub's view models: a plain ViewModel (viewModelScope, onCleared).
package welderex.hub

import androidx.lifecycle.ViewModel

abstract class ViewModelBase : ViewModel()
