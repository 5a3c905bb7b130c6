/*
 * Map for Comparable keys that keeps its up to 16 smallest entries sorted in an array and any
 * larger ones in a TreeMap overflow. Lookups binary-search the array first and then consult the
 * overflow. An insert into a full array moves the array's largest entry to the overflow, and a
 * removal refills the array from the smallest overflow entry. Together these keep every array key
 * below every overflow key. Every write first calls checkMutable, which throws once immutable is
 * set.
 */
package welderex.hub;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class SortedArrayMap extends AbstractMap {

  public static final int DEFAULT_FLAGS = 0;
  private static final int ARRAY_SIZE = 16;
  private static final int ARRAY_INDEX_MASK = ARRAY_SIZE - 1;

  public Object[] entries;
  public int arraySize;
  public boolean immutable;
  public volatile EntrySetView entrySetView;
  public Map overflowMap;
  public Map overflowDescending;

  {
    // Both fields start as the shared empty map, so reads need no null checks; getOverflowMap
    // swaps in a TreeMap on the first write.
    overflowDescending = overflowMap = Collections.EMPTY_MAP;
  }

  public final Set overflowEntries() {
    return (Set) (overflowMap.isEmpty() ? Collections.EMPTY_SET : overflowMap.entrySet());
  }

  public final Object putEntry(Comparable key, Object value) {
    checkMutable();
    // If the key is already in the array, only its value is replaced and the old value is
    // returned.
    int index = findIndex(key);
    if (index >= 0) {
      ComparableEntry entry = (ComparableEntry) entries[index];
      return entry.setValue(value);
    }
    checkMutable();
    if (entries == null) {
      entries = new Object[ARRAY_SIZE];
    }
    // Example: with keys 1, 3 and 5 stored, putting 4 makes findIndex return -3, so index becomes
    // 2 and 4 is placed between 3 and 5.
    index = ~index;
    // An index of 16 can only come from a key above a full array's maximum, so the pair is added
    // to the overflow, or replaces the value there.
    if (index >= ARRAY_SIZE) {
      return getOverflowMap().put(key, value);
    }
    // When the array is full, its largest entry moves to the overflow first, which keeps the array
    // sorted below the overflow.
    if (arraySize == ARRAY_SIZE) {
      ComparableEntry lastEntry = (ComparableEntry) entries[ARRAY_INDEX_MASK];
      --arraySize;
      getOverflowMap().put(lastEntry.key, lastEntry.value);
    }
    // Copies slots index to 14 up by one; slot 15 is either unused or was just copied to the
    // overflow.
    System.arraycopy(entries, index, entries, index + 1, (ARRAY_INDEX_MASK - index));
    entries[index] = new ComparableEntry(this, key, value);
    ++arraySize;
    return null;
  }

  @Override
  public void clear() {
    checkMutable();
    // The array is dropped instead of nulled slot by slot; putEntry allocates a new one on the
    // next insert.
    if (arraySize != 0) {
      entries = null;
      arraySize = 0;
    }
    if (!overflowMap.isEmpty()) {
      overflowMap.clear();
    }
  }

  @Override
  public boolean containsKey(Object keyObj) {
    Comparable key = (Comparable) keyObj;
    int index = findIndex(key);
    return (index >= 0 || overflowMap.containsKey(key));
  }

  public final ComparableEntry getEntryAt(int index) {
    // The bound is arraySize rather than the array length, so leftover slots past the live entries
    // are never returned.
    if (index >= arraySize) {
      throw new ArrayIndexOutOfBoundsException(index);
    }
    return (ComparableEntry) entries[index];
  }

  // Returns the index of the key, or -(insertion point + 1) when it is absent.
  public final int findIndex(Comparable key) {
    // Checking the last entry first answers a key at or above the maximum without a search; an
    // empty array skips the loop and returns -1, which is insertion point 0.
    int imaximalIndex = arraySize - 1;
    int iminimumIndex = 0;
    if (imaximalIndex >= 0) {
      ComparableEntry max = (ComparableEntry) entries[imaximalIndex];
      int result = key.compareTo(max.key);
      if (result > 0) {
        // ~n equals -(n+1), the same encoding as the final return.
        return ~(imaximalIndex + 1);
      }
      if (result == 0) {
        return imaximalIndex;
      }
    }
    while (iminimumIndex <= imaximalIndex) {
      int imidIndex = (iminimumIndex + imaximalIndex) / 2;
      ComparableEntry midVal = (ComparableEntry) entries[imidIndex];
      int comparison = key.compareTo(midVal.key);
      if (comparison < 0) {
        imaximalIndex = imidIndex - 1;
      } else if (comparison > 0) {
        iminimumIndex = imidIndex + 1;
      } else {
        return imidIndex;
      }
    }
    return -(iminimumIndex + 1);
  }

  @Override
  public Set entrySet() {
    if (entrySetView == null) {
      entrySetView = new EntrySetView(this, 0);
    }
    return entrySetView;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof SortedArrayMap)) {
      return super.equals(obj);
    }
    SortedArrayMap other = (SortedArrayMap) obj;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    // When both maps split their entries the same way, the array entries are compared by position;
    // otherwise the entry sets are compared.
    int customSize = arraySize;
    if (customSize == other.arraySize) {
      for (int i = 0; i < customSize; i++) {
        if (!getEntryAt(i).equals(other.getEntryAt(i))) {
          return false;
        }
      }
      // A mismatch here means this map has overflow entries, and the other map's total and array
      // size both match, so comparing the two overflows finishes the check.
      if (customSize != size) {
        return overflowMap.equals(other.overflowMap);
      }
      return true;
    } else {
      return entrySet().equals(other.entrySet());
    }
  }

  @Override
  public Object get(Object keyObj) {
    Comparable key = (Comparable) keyObj;
    int index = findIndex(key);
    if (index >= 0) {
      ComparableEntry entry = (ComparableEntry) entries[index];
      return entry.value;
    }
    return overflowMap.get(key);
  }

  public final void checkMutable() {
    if (immutable) {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public int hashCode() {
    int iarraySize = arraySize;
    int hash = 0;
    // The array entries' hashes are summed and the overflow map's hash is added to them, which is
    // itself a sum of entry hashes.
    for (int i1 = 0; i1 < iarraySize; i1++) {
      hash += entries[i1].hashCode();
    }
    if (overflowMap.size() > 0) {
      return hash + overflowMap.hashCode();
    }
    return hash;
  }

  @Override
  public Object put(Object k, Object v) {
    return putEntry((Comparable) k, v);
  }

  @Override
  public Object remove(Object kObj) {
    checkMutable();
    Comparable key = (Comparable) kObj;
    int index = findIndex(key);
    if (index >= 0) {
      return removeEntryAt(index);
    }
    if (overflowMap.isEmpty()) {
      return null;
    }
    return overflowMap.remove(key);
  }

  public final Object removeEntryAt(int index) {
    checkMutable();
    ComparableEntry oldEntry = (ComparableEntry) entries[index];
    Object result = oldEntry.value;
    // Later live entries shift down one slot. Example: a full array with overflow keys 20 and 30
    // loses an entry, takes 20 into slot 15 and leaves 30 in the overflow.
    System.arraycopy(entries, (index + 1), entries, index, (arraySize - (index + 1)));
    --arraySize;
    if (!overflowMap.isEmpty()) {
      Iterator iterator = getOverflowMap().entrySet().iterator();
      Map.Entry nextEntry = (Map.Entry) iterator.next();
      entries[arraySize++] = new ComparableEntry(this, (Comparable) nextEntry.getKey(), nextEntry.getValue());
      iterator.remove();
    }
    return result;
  }

  public final SortedMap getOverflowMap() {
    checkMutable();
    // The empty placeholder is replaced only once; a TreeMap that has since become empty is kept.
    if (overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      overflowMap = new TreeMap();
      overflowDescending = ((TreeMap) overflowMap).descendingMap();
    }
    return (SortedMap) overflowMap;
  }

  @Override
  public int size() {
    return arraySize + overflowMap.size();
  }
}
