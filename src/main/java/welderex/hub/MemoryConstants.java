package welderex.hub;

import libcore.io.Memory;

public final class MemoryConstants {
    public static final int VALUE;

    static {
        VALUE = 0;
        // Resolves libcore.io.Memory when this class is initialized
        Class<Memory> memoryClass = Memory.class;
    }
}
