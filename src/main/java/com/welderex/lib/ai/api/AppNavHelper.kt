// The AI page's navigation routes: the edit page, the translation detail and the history.
package com.welderex.lib.ai.api

object AppNavHelper {
    const val ROUTE_EDIT = "edit"
    const val ROUTE_DETAIL = "detail"
    const val ROUTE_HISTORY = "history"

    /** The start page for the intent's auto page: a known route opens itself, anything else (e.g. "camera") the edit page. */
    @JvmStatic
    fun destinationCheck(autoPage: String?): String = when (autoPage) {
        ROUTE_DETAIL, ROUTE_HISTORY -> autoPage
        else -> ROUTE_EDIT
    }
}
