/*
 * Builder that only hands its default message on to MessageBuilder.
 */
package welderex.hub;

public final class FirstCallbackWrapper extends MessageBuilder implements BuilderMarker {
    public FirstCallbackWrapper(DefaultMessage defaultMessage) {
        super(defaultMessage);
    }
}
