/*
 * A message type whose default instance is registered with ProtoBase when the class loads.
 * dispatchMethod answers requests by op number.
 */
package welderex.hub;

public final class ProtoMessage8 extends ProtoBase implements ProtoMessageOrBuilder {
    private static final ProtoMessage8 DEFAULT_INSTANCE = new ProtoMessage8();
    private int bitField0_;
    private NestedMessage message_;
    private int flags_;
    private int count_;
    private boolean active_;
    private String text_ = "";

    static {
        ProtoBase.registerDefaultInstance(ProtoMessage8.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatchMethod(int op, ProtoBase container) {
        // Cases are keyed on op - 1. Op 1 returns byte 1, op 3 returns a RawMessageInfo, op 4 a
        // new instance, op 5 a MessageBuilder on the default and op 6 the default itself. Op 2, op
        // 7 and any other op return null.
        switch (op - 1) {
            case 3:
                ProtoMessage8 builder = new ProtoMessage8();
                return builder;
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                Object[] objects = {"", "", "", "", "", "", FieldVerifier.INSTANCE};
                Object runtimeState = new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                return runtimeState;
            case 0:
                return (byte) 1;
            default:
                Object message = null;
                return message;
        }
    }
}
