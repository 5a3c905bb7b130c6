/*
 * Runs once an image header has been read and before its pixels are decoded. If a decode at 4
 * bytes per pixel would exceed 64 MiB, it shrinks the target size by the same factor on both axes.
 * It then hands the decoder to DecoderUtils.configure.
 */
package welderex.hub;

import android.graphics.ImageDecoder;

public final class ImageSizeLimiter implements ImageDecoder.OnHeaderDecodedListener {
    @Override
    public final void onHeaderDecoded(ImageDecoder imageDecoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        NullChecks.checkNotNullParameter(imageDecoder, "decoder");
        NullChecks.checkNotNullParameter(imageInfo, "info");
        NullChecks.checkNotNullParameter(source, "<anonymous parameter 2>");
        int width = imageInfo.getSize().getWidth();
        int height = imageInfo.getSize().getHeight();
        // 4 bytes per pixel, compared against 64 MiB
        float byteCount = width * height * 4;
        if (byteCount > 6.7108864E07F) {
            float widthValue = width;
            // Bytes scale with area, so each side is multiplied by the square root of the ratio.
            // Example: 8192x4096 needs 134217728 bytes, so the ratio is 0.5 and the factor about
            // 0.7071, which gives a target of 5792x2896.
            float scaledWidth = (float) Math.sqrt(6.7108864E07F / byteCount) * widthValue;
            float lowerBound = 0;
            float scale = ((lowerBound > scaledWidth) ? lowerBound : scaledWidth) / widthValue;
            imageDecoder.setTargetSize((int) (widthValue * scale), (int) (height * scale));
        }
        DecoderUtils.configure(imageDecoder);
    }
}
