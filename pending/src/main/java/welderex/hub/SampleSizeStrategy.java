/*
 * Downsampling modes chosen by an integer type for Glide's decoder: getScaleFactor gives the scale
 * from source to requested size and getRounding picks the sample-size rounding. Type 1 fills using
 * the larger ratio, type 2 fits using the smaller ratio, type 0 fits but never scales up, and type
 * 3 keeps 1.0. DOWNSAMPLE_KEY is a decode option whose default is the type-1 instance.
 */
package welderex.hub;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy$SampleSizeRounding;

public final class SampleSizeStrategy {
    public static final SampleSizeStrategy SAMPLE_AT_LEAST = new SampleSizeStrategy(2);
    public static final SampleSizeStrategy CENTER_OUTSIDE = new SampleSizeStrategy(0);
    public static final SampleSizeStrategy CENTER_INSIDE = new SampleSizeStrategy(1);
    public static final SampleSizeStrategy NONE = new SampleSizeStrategy(3);
    public static final SampleSizeStrategy DEFAULT = CENTER_INSIDE;
    public static final DecodeOption DOWNSAMPLE_KEY = DecodeOption.of(DEFAULT, "com.bumptech.glide.load.resource.bitmap.Downsampler.DownsampleStrategy");
    public static final boolean useQualityRounding;
    public final int type;

    static {
        // useQualityRounding is always true, so type 2 takes the ratio branch and every type's
        // getRounding yields QUALITY.
        useQualityRounding = true;
    }

    public SampleSizeStrategy(int type) {
        this.type = type;
    }

    public final DownsampleStrategy$SampleSizeRounding getRounding(int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        switch (this.type) {
            case 0:
                float exactScaleFactor = getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight);
                return exactScaleFactor == 1.0f ? DownsampleStrategy$SampleSizeRounding.QUALITY : SAMPLE_AT_LEAST.getRounding(sourceWidth, sourceHeight, targetWidth, targetHeight);
            case 1:
            default:
                return DownsampleStrategy$SampleSizeRounding.QUALITY;
            case 2:
                return useQualityRounding ? DownsampleStrategy$SampleSizeRounding.QUALITY : DownsampleStrategy$SampleSizeRounding.MEMORY;
        }
    }

    /**
     * For source 4000×3000 and request 1000×1000, type 1 gives max(0.25, 0.333) = 0.333 while
     * types 2 and 0 give 0.25. For a request of 8000×8000, type 2 gives 2.0 and type 0 caps it at
     * 1.0.
     */
    public final float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth, int requestedHeight) {
        switch (this.type) {
            case 0:
                return Math.min(1.0f, SAMPLE_AT_LEAST.getScaleFactor(sourceWidth, sourceHeight, requestedWidth, requestedHeight));
            case 1:
                return Math.max((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
            case 2:
                if (useQualityRounding) {
                    return Math.min((float) requestedWidth / sourceWidth, (float) requestedHeight / sourceHeight);
                }
                int isLongEdgeShrinkToFit = Math.max(sourceHeight / requestedHeight, sourceWidth / requestedWidth);
                return isLongEdgeShrinkToFit == 0 ? 1.0f : 1.0f / Integer.highestOneBit(isLongEdgeShrinkToFit);
            default:
                return 1.0f;
        }
    }
}
