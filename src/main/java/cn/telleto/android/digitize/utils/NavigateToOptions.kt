/*
 * Builds navigation options that pop the back stack up to a named route while keeping that route
 * itself on the stack.
 */
package cn.telleto.android.digitize.utils

import androidx.navigation.NavOptionsBuilder

internal class NavigateToOptions(private val popUpTo: String?): (NavOptionsBuilder) -> Unit {
    /**
     * Configure this builder.
     */
    override fun invoke(navigate: NavOptionsBuilder) {
        // A null route leaves the builder untouched.
        if(popUpTo != null) {
            navigate.popUpTo(popUpTo) {
                inclusive = false
            }
        }
    }

}
