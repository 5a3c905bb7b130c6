/*
 * Empty final class with only a no-argument constructor and no state.
 */
package welderex.hub;

public final class EmptyStub22 {

    public EmptyStub22() {
    }
}
