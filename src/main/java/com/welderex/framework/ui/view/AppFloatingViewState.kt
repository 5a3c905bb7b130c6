package com.welderex.framework.ui.view

/**
 * States of the floating search view: first placed, folded to its small button, or opened.
 */
enum class AppFloatingViewState {
    STATE_INIT,
    STATE_COLLAPSED,
    STATE_EXPANDED
}
