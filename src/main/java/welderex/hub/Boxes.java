/*
 * Wraps a char or int in a newly allocated Character or Integer on every call.
 */
package welderex.hub;

public abstract class Boxes {
    public static final Character boxChar(char c) {
        return new Character(c);
    }

    public static final Integer boxInt(int n) {
        return new Integer(n);
    }
}
