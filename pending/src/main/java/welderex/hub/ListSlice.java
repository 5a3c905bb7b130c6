/*
 * Iterates an observable list by index, taking its size once at construction and reading each item
 * with get.
 */
package welderex.hub;

public final class ListSlice extends IndexedIterator {
  public final ObservableList list;

  public ListSlice(ObservableList observableList, int i) {
    super(observableList.size(), i);
    this.list = observableList;
  }

  @Override
  public final Object getItem(int i) {
    return this.list.get(i);
  }
}
