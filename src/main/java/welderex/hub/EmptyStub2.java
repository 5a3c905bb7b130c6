/*
 * Empty final class with only a no-argument constructor and no state.
 */
package welderex.hub;

public final class EmptyStub2 {

    public EmptyStub2() {
    }
}
