package welderex.hub;

import android.util.Log;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;

/**
 * chooseOptimalSize(choices, width, height, maxWidth, maxHeight, aspectRatio)
 * — selects a preview Size with exactly the aspect ratio of {@code aspectRatio}
 * that fits within maxWidth x maxHeight.
 *
 * Picks the smallest such choice that is at least width x height; else the largest
 * smaller one; otherwise logs the failure and returns the first option.
 */
public abstract class CameraPreviewSizeSelector {
    public static Size chooseOptimalSize(Size[] choices, int width, int height,
                                         int maxWidth, int maxHeight, Size aspectRatio) {
        ArrayList<Size> bigEnough = new ArrayList<>();
        ArrayList<Size> notBigEnough = new ArrayList<>();
        // The ratio width must be nonzero, because the check below divides by it.
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();
        for (Size option : choices) {
            // Integer test: for 16:9, 1366x768 passes because 1366*9/16 = 768.375 truncates to
            // 768.
            if (option.getWidth() <= maxWidth && option.getHeight() <= maxHeight
                    && option.getHeight() == option.getWidth() * h / w) {
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
                } else {
                    notBigEnough.add(option);
                }
            }
        }
        // Prefers the smallest big-enough size, then the largest smaller one.
        if (bigEnough.size() > 0) return (Size) Collections.min(bigEnough, new SortComparator(21));
        if (notBigEnough.size() > 0) return (Size) Collections.max(notBigEnough, new SortComparator(21));
        Log.e("CameraControlHelper", "Couldn't find any suitable preview size");
        // With no match at all, choices must be non-empty or this throws
        // ArrayIndexOutOfBoundsException.
        return choices[0];
    }
}
