/*
 * Wraps a MessageFactory by handing it unchanged to the MessageWrapper constructor.
 */
package welderex.hub;

public final class ContextWrapperAdapter extends MessageWrapper {
    public ContextWrapperAdapter(final MessageFactory wrappedInterface) {
        super(wrappedInterface);
    }
}
