/*
 * Supplies CameraOpener's simple class name for its lazy TAG.
 */
package welderex.hub

val CameraSimpleNameProvider: () -> String = { CameraOpener::class.java.simpleName }
