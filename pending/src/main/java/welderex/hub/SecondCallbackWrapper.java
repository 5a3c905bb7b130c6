/*
 * Builder subclass that only passes its default message to MessageBuilder.
 */
package welderex.hub;

public final class SecondCallbackWrapper extends MessageBuilder implements BuilderMarker {
    public SecondCallbackWrapper(DefaultMessage defaultMessage) {
        super(defaultMessage);
    }
}
