/*
 * Adapts an fd7 list to j07. The list's size goes to the superclass, and b(i) reads element i from
 * the list.
 */
package welderex.hub;

public final class ItemSource extends j07 {
    public final fd7 items;

    public ItemSource(fd7 list, int i) {
        super(list.size(), i);
        this.items = list;
    }

    @Override
    public final Object b(int i) {
        return this.items.get(i);
    }
}
