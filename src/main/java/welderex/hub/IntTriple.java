/*
 * Mutable holder of three ints that all start at zero; the second constructor ignores its
 * argument.
 */
package welderex.hub;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple() {
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }

    public IntTriple(int unused) {
        this.first = 0;
        this.second = 0;
        this.third = 0;
    }
}
