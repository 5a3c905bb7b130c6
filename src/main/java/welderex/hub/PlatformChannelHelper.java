package welderex.hub;

import io.flutter.embedding.engine.systemchannels.PlatformChannel;

/**
 * Stateless holder; calls have no effect whatever arguments are passed.
 */
public abstract class PlatformChannelHelper {
    /**
     * Intentionally does nothing; both arguments are ignored.
     */
    public static void setPlatformMessageHandler(PlatformChannel.PlatformMessageHandler handler, boolean internalClearHandler) {
    }
}
