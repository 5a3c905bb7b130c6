/*
 * Abstract base that declares Closeable and Flushable and sets a static DEFAULT_VALUE of 0 when
 * the class loads.
 */
package welderex.hub;

import java.io.Closeable;
import java.io.Flushable;

import kotlin.text.Regex;

public abstract class NameValidator implements Closeable, Flushable {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Regex("[a-z0-9_-]{1,120}");
    }
}
