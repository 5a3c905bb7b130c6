// The shop module's top-bar states (missing from the first commit).
package com.welderex.shop.components

enum class TopStates {
    EXPANDED,
    COLLAPSED,
    SCROLLING,
}
