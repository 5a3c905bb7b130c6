/*
 * Sets up an ImageDecoder from its header callback, which runs before any pixels are decoded. The
 * decoder is handed to the caller through holder, and target dimensions are derived from request.
 * The image is rescaled by the factor oj.b returns. Allocator, memory policy, color space and
 * premultiplication are then set from request.b, and sizeState tells the caller whether the chosen
 * scale shrank the image.
 */
package welderex.hub

import android.graphics.ImageDecoder
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef
import kotlin.math.roundToInt

class ImageDecoderHeaderListener(
    private val holder: ObjectRef<ImageDecoder?>,
    private val request: sg2,
    private val sizeState: BooleanRef
) : ImageDecoder.OnHeaderDecodedListener {
    override fun onHeaderDecoded(decoder: ImageDecoder, info: ImageDecoder.ImageInfo, source: ImageDecoder.Source) {
        // Stored first so that a caller sharing this ObjectRef can reach the decoder after
        // decoding returns.
        holder.element = decoder

        // Capture the image's size.
        val imageWidth = info.size.width
        val imageHeight = info.size.height

        // Try to find the target dimensions.
        val size = request.b.d
        // When size equals uh4.c the source dimensions are kept, so the resize block below is
        // skipped.
        val dstWidth = if (size == uh4.c) imageWidth else f.d(size.a, request.b.e)
        val dstHeight = if (size == uh4.c) imageHeight else f.d(size.b_3, request.b.e)

        // Instruct the decoder to resize the image.
        if (imageWidth > 0 && imageHeight > 0 &&
            (imageWidth != dstWidth || imageHeight != dstHeight)
        ) {
            val scale = oj.b(
                imageWidth,
                imageHeight,
                dstWidth,
                dstHeight,
                request.b.e
            )
            val resize = scale < 1
            sizeState.element = resize
            // A target size is set when shrinking, or whenever request.b.f is false. For example,
            // scale 0.5 on 4000x3000 gives 2000x1500, while scale 1.5 with that flag true keeps
            // the native size.
            if (resize || !request.b.f) {
                decoder.setTargetSize(
                    (scale * imageWidth).roundToInt(),
                    (scale * imageHeight).roundToInt()
                )
            }
        }

        val options = request.b

        // Indicate if the bitmap is software or hardware.
        decoder.allocator = if (f.b(options.b)) {
            ImageDecoder.ALLOCATOR_HARDWARE
        } else {
            ImageDecoder.ALLOCATOR_SOFTWARE
        }

        // Enable decoding to RGB_565 if configured.
        decoder.memorySizePolicy = if (options.g) {
            ImageDecoder.MEMORY_POLICY_LOW_RAM
        } else {
            ImageDecoder.MEMORY_POLICY_DEFAULT
        }

        val colorSpace = options.c
        // A null color space leaves the decoder's default in place.
        if (colorSpace != null) {
            decoder.setTargetColorSpace(colorSpace)
        }

        // Does the image need to be premultiplied?
        decoder.isUnpremultipliedRequired = !options.h

        options.l.b["coil#animated_transformation"]
        jg2.a(decoder)
    }
}
