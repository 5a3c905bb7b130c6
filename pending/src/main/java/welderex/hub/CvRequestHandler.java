/*
 * Wraps a LiteMessage by passing it to the MessageBuilder constructor, adding no state of its own.
 */
package welderex.hub;

public final class CvRequestHandler extends MessageBuilder implements BuilderMessageHost {

    public CvRequestHandler(final LiteMessage message) {
        super(message);
    }
}
