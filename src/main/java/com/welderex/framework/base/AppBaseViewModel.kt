package com.welderex.framework.base

import androidx.lifecycle.ViewModel

/**
 * Base of the framework's view models; logTag is the runtime class name.
 */
abstract class AppBaseViewModel : ViewModel() {
    val logTag: String by lazy { javaClass.simpleName }
}
