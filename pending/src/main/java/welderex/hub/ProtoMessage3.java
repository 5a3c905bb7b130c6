/*
 * Message type whose static default instance is registered with yc6.k when the class loads; o maps
 * operation codes to that default or to new objects.
 */
package welderex.hub;

public final class ProtoMessage3 extends yc6 implements ce6 {
    private static final ProtoMessage3 DEFAULT_INSTANCE;

    static {
        ProtoMessage3 latest = new ProtoMessage3();
        DEFAULT_INSTANCE = latest;
        yc6.k(ProtoMessage3.class, latest);
    }

    // Field names are resolved reflectively by the message schema
    private String zbe = "";
    private float zbf;
    private int zbd;

    @Override
    public final Object o(int operation, yc6 args) {
        // Codes are 1-based: operation 4 hits case 3 and returns a new ProtoMessage3, operation 6
        // returns DEFAULT_INSTANCE, and codes outside 1 to 6 give null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;

            case 1:
                return null;
            case 2:
                Object[] objArr = {"", "", ""};
                ProtoMessage3 messageLite = DEFAULT_INSTANCE;
                return new ke6(messageLite, "", objArr);

            case 3:

                return new ProtoMessage3();
            case 4:
                return new qu5(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
