package welderex.hub

import androidx.annotation.DrawableRes

/** What a word-input screen's top bar shows: its action icon (0 for none), its title and whether the action is offered. */
data class TopbarTitle(@DrawableRes val iconRes: Int, val title: String, val showAction: Boolean)
