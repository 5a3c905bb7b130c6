/*
 * A List marked RandomAccess that adds sliceFrom, which returns another RandomAccessList from a
 * start index.
 */
package welderex.hub;

import java.util.List;
import java.util.RandomAccess;

public interface RandomAccessList extends List, RandomAccess {
    RandomAccessList sliceFrom(int fromIndex);
}
