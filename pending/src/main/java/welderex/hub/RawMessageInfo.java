/*
 * Holds a message's default instance, info string and object table. The constructor decodes a
 * flags integer from the start of the info string once, and both the syntax and message-set
 * queries read those flags.
 */
package welderex.hub;

public final class RawMessageInfo implements MessageInfo {
    public final ResponseSource defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    /**
     * Bit 0 set gives 1; otherwise bit 2 (value 4) gives 3 and its absence gives 2. For example,
     * flags 5 give 1, flags 4 give 3 and flags 0 give 2.
     */
    @Override
    public final int getSyntax() {
        int i = this.flags;
        if ((i & 1) == 0) {
            return (i & 4) == 4 ? 3 : 2;
        }
        return 1;
    }

    @Override
    public final ResponseSource getDefaultInstance() {
        return this.defaultInstance;
    }

    public RawMessageInfo(GeneratedMessageLite generatedMessageLite, String str, Object[] objArr) {
        this.defaultInstance = generatedMessageLite;
        this.info = str;
        this.objects = objArr;
        // Flags are stored at the start of info, 13 bits per char while chars are >= 0xD800
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            char charAt2 = str.charAt(i2);
            if (charAt2 >= 55296) {
                i |= (charAt2 & 8191) << i3;
                i3 += 13;
                i2 = i4;
            } else {
                this.flags = i | (charAt2 << i3);
                return;
            }
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    /**
     * Bit 1 (value 2) marks the message-set wire format.
     */
    @Override
    public final boolean isMessageSetWireFormat() {
        return (this.flags & 2) == 2;
    }
}
