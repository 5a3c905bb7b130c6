/*
 * Writes an object to a file using encode options and returns a boolean.
 */
package welderex.hub;

import java.io.File;

public interface FileEncoder {
    boolean writeToFile(Object data, File file, EncodeOptions encodeOptions);
}
