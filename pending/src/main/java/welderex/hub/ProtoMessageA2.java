/*
 * Message type with one shared default instance. The static block creates it and registers it with
 * yc6 before any use. The method o answers requests keyed by an int code.
 */
package welderex.hub;

public final class ProtoMessageA2 extends yc6 implements ce6 {
    private static final ProtoMessageA2 DEFAULT_INSTANCE = new ProtoMessageA2();
    private int bitField;
    private int primaryValue;
    private d56 valueA;
    private String textA = "";

    static {
        yc6.k(ProtoMessageA2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object o(int i, yc6 generatedMessageLite) {
        // The code is shifted down by one. i=1 returns byte 1; i=3 returns a ke6 built over the
        // default instance; i=4 a new instance; i=5 a pw5 over the default; i=6 the default
        // itself. Any other value, including 2, returns null.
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
                    return new pw5(DEFAULT_INSTANCE);
                }
                return new ProtoMessageA2();
            }
            return new ke6(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
        }
        return (byte) 1;
    }
}
