/*
 * Abstract Closeable holding one static raw HashMap shared by every user of the class.
 */
package welderex.hub;

import java.io.Closeable;
import java.util.HashMap;

public abstract class CloseableRegistry implements Closeable {
    public static final HashMap registry = new HashMap();
}
