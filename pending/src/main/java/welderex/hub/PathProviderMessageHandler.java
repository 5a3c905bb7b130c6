/*
 * Routes each incoming channel message, together with its reply and the shared api, to one of
 * seven static handlers chosen by an index fixed at construction.
 */
package welderex.hub;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugins.pathprovider.Messages;
import io.flutter.plugins.pathprovider.a_2;

/**
 * {@link BasicMessageChannel.MessageHandler} that forwards a message to the
 * {@link Messages.PathProviderApi} handler selected by {@link #channelIndex}.
 */
public final class PathProviderMessageHandler implements BasicMessageChannel.MessageHandler {
    public final Messages.PathProviderApi api;
    /**
     * Set once, this decides which handler receives every message on this instance.
     */
    public final int channelIndex;

    public PathProviderMessageHandler(Messages.PathProviderApi api, int channelIndex) {
        this.channelIndex = channelIndex;
        this.api = api;
    }

    @Override
    public void onMessage(Object obj, BasicMessageChannel.Reply reply) {
        switch (channelIndex) {
            case 0 -> a_2.b(api, obj, reply);
            case 1 -> a_2.c(api, obj, reply);
            case 2 -> a_2.d(api, obj, reply);
            case 3 -> a_2.e(api, obj, reply);
            case 4 -> a_2.f(api, obj, reply);
            case 5 -> a_2.g(api, obj, reply);
            // Any index outside 0 to 5, such as 6 or -1, lands on this branch.
            default -> a_2.h(api, obj, reply);
        }
    }
}
