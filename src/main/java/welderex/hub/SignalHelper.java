/*
 * Thin wrappers over two Android APIs: building an ImageReader with fixed format, buffer count and
 * usage flags, and picking the LTE entries out of a SignalStrength.
 */
package welderex.hub;

import android.media.ImageReader;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;

import java.util.List;

public final class SignalHelper {
    public static ImageReader newImageReader(int w, int h) {
        // Only width and height vary. The format, the limit of six images held at once, and the
        // usage flags are the same for every reader.
        return ImageReader.newInstance(w, h, 34, 6, 256L);
    }

    public static List getLteSignalStrengths(SignalStrength s) {
        // Returns only the LTE cell strengths; other radio types are filtered out by the class
        // argument.
        return s.getCellSignalStrengths(CellSignalStrengthLte.class);
    }
}
