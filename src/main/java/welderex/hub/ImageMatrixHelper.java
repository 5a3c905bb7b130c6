/*
 * Returns a new identity matrix and ignores the image info passed in.
 */
package welderex.hub;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

public final class ImageMatrixHelper {
    @NonNull
    public static Matrix createMatrix(ImageInfo imageInfo) {
        return new Matrix();
    }
}
