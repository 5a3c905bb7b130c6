package welderex.hub;

import java.util.logging.Logger;

public abstract class LogHolder {

    /**
     * Assigned 0 once in the static initializer.
     */
    public static final int DEFAULT_LEVEL;

    static {
        DEFAULT_LEVEL = 0;
        // the logger is created but not kept
        Logger.getLogger(LogHolder.class.getName());
    }
}
