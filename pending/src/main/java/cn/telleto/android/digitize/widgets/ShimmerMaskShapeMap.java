/*
 * Builds at class load a table indexed by MaskShape ordinal and sized to all its constants,
 * mapping LINEAR to 1, RADIAL to 2 and any other shape to 0. If a constant cannot be resolved at
 * runtime, its NoSuchFieldError catch leaves that slot at 0 instead of failing class
 * initialization.
 */
package cn.telleto.android.digitize.widgets;

/**
 * ShimmerFrameLayout.MaskShape 到 switch 分支序号的映射。
 */
public abstract class ShimmerMaskShapeMap {
    public static final int[] $SwitchMap$cn$telleto$android$digitize$widgets$ShimmerFrameLayout$MaskShape;

    static {
        int[] is = new int[ShimmerFrameLayout.MaskShape.values().length];
        try {
            is[ShimmerFrameLayout.MaskShape.LINEAR.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            is[ShimmerFrameLayout.MaskShape.RADIAL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$cn$telleto$android$digitize$widgets$ShimmerFrameLayout$MaskShape = is;
    }
}
