/*
 * Top-level functions that pass straight through to WindowAreaController: one gets the shared
 * controller, and two, restricted to the library group, override its decorator or reset it.
 */
package welderex.hub

import androidx.annotation.RestrictTo
import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerDecorator

fun getOrCreate(): WindowAreaController = WindowAreaController.getOrCreate()

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun overrideDecorator(decorator: WindowAreaControllerDecorator) = WindowAreaController.overrideDecorator(decorator)

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun reset() = WindowAreaController.reset()
