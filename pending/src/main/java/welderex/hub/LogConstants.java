/*
 * At class load, passes the storage root, the file separator and "logs" to TextFormatter.concat to
 * build the log directory path, and fixes the buffer size at 1024.
 */
package welderex.hub;

import java.io.File;

public abstract class LogConstants {

    public static final String logDirPath;
    public static final int bufferSize;

    static {
        String str = File.separator;
        bufferSize = 1024;
        logDirPath = TextFormatter.concat(new StringBuilder(), StoragePaths.rootDir, str, "logs");
    }
}
