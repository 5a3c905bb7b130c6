/*
 * Wraps a ProtoBase message by passing it to ProtoWrapperBase and adds no behavior of its own.
 */
package welderex.hub;

public final class MessageWrapper2 extends ProtoWrapperBase implements Supplier2 {
    public MessageWrapper2(ProtoBase message) {
        super(message);
    }
}
