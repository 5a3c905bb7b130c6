/*
 * Reusable no-op for slots that need a () -> Unit action.
 */
package com.welderex.collection.ui.navigation

object WordInputNavigationEmptyCallback : () -> Unit {
    override fun invoke() {}
}
