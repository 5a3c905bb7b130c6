/*
 * Sets currentText on the calling dispatcher, then suspends until the callback has run on the main
 * dispatcher.
 */
package welderex.hub

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TouchEventOverlay.setFieldOnMain(str: String, callback: Function0<Unit>) {
    this.currentText = str
    withContext(Dispatchers.Main) {
        callback.invoke()
    }
}
