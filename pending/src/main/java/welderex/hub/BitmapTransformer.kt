/*
 * Turns a loaded drawable into a bitmap, runs it through the transform steps in order and returns
 * a new load result around the final bitmap, keeping the request's sampling flag, source and cache
 * key. The tracker is notified before and after the steps.
 */
package welderex.hub

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class BitmapTransformer(
    private val owner: DrawableLoader,
    private val request: DrawableLoader.LoadResult,
    private val options: Options,
    private val steps: List<TransformStep>,
    private val tracker: LoadCallback,
    private val context: GifRequest

) {
    suspend fun transform(scope: CoroutineScope): DrawableLoader.LoadResult {
        val drawable = request.drawable
        // the decoded bitmap is reused only when its config can be transformed
        var bitmap = if (drawable is BitmapDrawable) {
            val source = drawable.bitmap
            // A null bitmap config is treated as ARGB_8888 for the support check.
            val config = source.config ?: Bitmap.Config.ARGB_8888
            if (config in BitmapConfigs.supported) {
                source
            } else {
                DrawableConverter.toBitmap(
                    drawable,
                    options.config,
                    options.size,
                    options.scale,
                    options.allowInexactSize
                )
            }
        } else {
            DrawableConverter.toBitmap(
                drawable,
                options.config,
                options.size,
                options.scale,
                options.allowInexactSize
            )
        }

        tracker.onTransformStart()
        // Each step receives the previous step's output; with no steps the starting bitmap is
        // rewrapped unchanged.
        steps.forEach {
            bitmap = it.transform(bitmap, options.size)
            // Cancellation is checked after each step, so a cancelled scope throws here and
            // onTransformEnd is never reached.
            scope.ensureActive()
        }

        tracker.onTransformEnd()

        val resources = context.context.resources
        return DrawableLoader.LoadResult(
            BitmapDrawable(resources, bitmap),
            request.isSampled,
            request.source,
            request.cacheKey
        )
    }

}
