/*
 * Top-level wrappers over EmbeddingBackend that fetch the instance for a context, override its
 * decorator, and reset it. The RestrictTo scopes limit callers to the library or its group.
 */
package welderex.hub

import android.content.Context
import androidx.annotation.RestrictTo
import androidx.window.embedding.EmbeddingBackend
import androidx.window.embedding.EmbeddingBackendDecorator

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun getBackend(context: Context): EmbeddingBackend =
    EmbeddingBackend.getInstance(context)

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun setDecorator(
    decorator: EmbeddingBackendDecorator
) {
    EmbeddingBackend.overrideDecorator(decorator)
}

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun resetBackend() {
    EmbeddingBackend.reset()
}
