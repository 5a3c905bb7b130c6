/*
 * Passes the cv6 builder straight to su6 and adds no behaviour.
 */
package welderex.hub;

public final class ProtoAdapter extends su6 implements jx6 {
    public ProtoAdapter(cv6 builder) {
        super(builder);
    }
}
