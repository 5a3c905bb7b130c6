package welderex.hub

import kotlinx.coroutines.CoroutineScope

/** A coroutine block that does nothing. */
val emptyCoroutineAction: suspend CoroutineScope.() -> Unit = {}
