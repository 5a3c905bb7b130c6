/*
 * Holds eight fixed numeric strings in one shared static array.
 */
package welderex.hub;

public abstract class CodeList {
    public static final String[] codes = new String[]{
            "1346560", "1346816", "1347072", "1347328", "1347584", "1368320", "1368576", "1368832"
    };
}
