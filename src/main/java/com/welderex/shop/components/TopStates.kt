// The shop module's top-bar states.
package com.welderex.shop.components

enum class TopStates {
    EXPANDED,
    COLLAPSED,
    SCROLLING,
}
