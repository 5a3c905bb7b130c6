/*
 * Holds two unrelated static helpers. One fetches the system arrow PointerIcon for a context, and
 * the other moves a SeekableByteChannel to a position and passes on any IOException.
 */
package welderex.hub;

import android.content.Context;
import android.view.PointerIcon;

import java.io.IOException;
import java.nio.channels.SeekableByteChannel;

public final class PointerIconUtil {

    public static PointerIcon getSystemPointerIcon(Context context) {
        return PointerIcon.getSystemIcon(context, PointerIcon.TYPE_ARROW);
    }

    public static void setChannelPosition(SeekableByteChannel bc, long position) throws IOException {
        bc.position(position);
    }
}
