package com.welderex.collection.ui.components

import androidx.compose.runtime.MutableState

// Helpers shared by the collection home composables.
object CollectionHomeComponents {
    @JvmStatic
    fun getBooleanValue(state: MutableState<Boolean>): Boolean = state.value
}
