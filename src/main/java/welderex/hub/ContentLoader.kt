/*
 * Defines loading through a BitmapLoadContinuation, annotated to be called on the main thread.
 */
package welderex.hub

import androidx.annotation.MainThread

interface ContentLoader {

    @MainThread
    fun load(facade: BitmapLoadContinuation): Any?
}
