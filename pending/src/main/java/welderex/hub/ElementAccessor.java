package welderex.hub;

public final class ElementAccessor extends IndexedIterator {
    public final EmptyBackingMap map;

    public ElementAccessor(EmptyBackingMap emptyBackingMap) {
        super(emptyBackingMap);
        this.map = emptyBackingMap;
    }

    @Override
    public final Object get(int i) {
        // Reads the sentinel so the map class is initialized first.
        Object obj = EmptyBackingMap.SENTINEL;
        return this.map.valueArray()[i];
    }
}
