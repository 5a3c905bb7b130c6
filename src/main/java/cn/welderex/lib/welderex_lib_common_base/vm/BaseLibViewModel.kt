// Stand-in for the common-base view model (module not in the tree): the base its subclasses extend.
package cn.welderex.lib.welderex_lib_common_base.vm

import androidx.lifecycle.ViewModel

/** Base of the library's view models; subclasses run their work in viewModelScope. */
open class BaseLibViewModel : ViewModel()
