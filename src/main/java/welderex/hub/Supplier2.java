/*
 * Declares an emptiness check and a ProtoBase result accessor; ProtoMessage2 implements it.
 */
package welderex.hub;

public interface Supplier2 {
    boolean isEmpty();

    ProtoBase getResult();
}
