package welderex.hub;

import com.google.mlkit.common.MlKitException;

import java.util.ArrayList;

/**
 * A barcode detector that scans input images to detect barcodes.
 */
public interface BarcodeDetector {
    /**
     * Returns whether the barcode detector is operational or not.
     *
     * @throws MlKitException if the check fails.
     */
    boolean isAvailable() throws MlKitException;

    /**
     * Finds barcodes in an input image.
     *
     * @param image the input image.
     * @throws MlKitException if detection fails.
     */
    ArrayList detect(BarcodeImage image) throws MlKitException;

    /**
     * Cleans up the resource.
     */
    void release();
}
