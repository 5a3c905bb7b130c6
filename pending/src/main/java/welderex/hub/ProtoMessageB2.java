package welderex.hub;

public final class ProtoMessageB2 extends yc6 implements ce6 {
    private static final ProtoMessageB2 DEFAULT_INSTANCE = new ProtoMessageB2();
    private int bitField;
    private int primaryValue;
    private int secondaryValue;
    private boolean enabledFlag;
    private float scaleValue;
    /**
     * Unlike the other fields, this one starts at 2 instead of zero, so the default instance also
     * carries 2.
     */
    private int modeValue = 2;

    static {
        yc6.k(ProtoMessageB2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int i, yc6 generatedMessageLite) {
        // Same shifted dispatch as its sibling message. i=1 gives byte 1, i=3 a ke6 whose table
        // also holds m96.a, q96.a and p96.a, i=4 a new instance, i=5 a bv5 over the default, i=6
        // the default; other codes give null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new bv5(DEFAULT_INSTANCE);
                }
                return new ProtoMessageB2();
            }
            return new ke6(DEFAULT_INSTANCE, "", new Object[]{"", "", m96.a, "", q96.a, "", p96.a, "", ""});
        }
        return (byte) 1;
    }
}
