/*
 * Builds CameraX selectors and looks up a camera by id. buildCameraSelector returns a selector
 * whose only added filter is a CameraIdFilter over the given camera. findMatchingCamera scans a
 * list for the entry whose id equals that of the camera to link.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.impl.CameraInfoInternal;
import androidx.core.util.Preconditions;

import java.util.Collections;
import java.util.List;

import unnamed.BoxLayoutHelper;

public final class CameraSelectors {

    @NonNull
    public static CameraSelector buildCameraSelector(CameraInfoInternal cameraInfo) {
        CameraFilter cameraFilter = new CameraIdFilter(cameraInfo);

        CameraSelector.Builder cameraSelectorBuilder = new CameraSelector.Builder();
        return cameraSelectorBuilder
                .addCameraFilter(cameraFilter)
                .build();
    }

    public static List<CameraInfo> findMatchingCamera(CameraInfoInternal cameraToLink,
                                                      List<CameraInfo> physicalCamerasAvailable) {
        // This is a linear scan: the first entry whose id equals this one comes back as a
        // one-element immutable list. An empty list or no match ends in IllegalStateException.
        String linkingId = cameraToLink.getCameraId();
        for (CameraInfo cameraInfo : physicalCamerasAvailable) {
            // Each entry checked before a match must be a CameraInfoInternal, or checkArgument
            // throws IllegalArgumentException.
            Preconditions.checkArgument(cameraInfo instanceof CameraInfoInternal);
            CameraInfoInternal cameraInfoInternal = (CameraInfoInternal) cameraInfo;
            String physicalId = cameraInfoInternal.getCameraId();
            if (physicalId.equals(linkingId)) {
                return Collections.singletonList(cameraInfo);
            }
        }
        String errorMessage = BoxLayoutHelper.concatThreeStrings("Unable to find camera with id ", linkingId,
                " from list of available cameras.");
        throw new IllegalStateException(errorMessage);
    }
}
