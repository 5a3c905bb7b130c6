/*
 * Marks its subclasses as random-access lists and passes false to the MutabilityAwareList
 * constructor.
 */
package welderex.hub;

import java.util.RandomAccess;

public abstract class RandomAccessList2 extends MutabilityAwareList implements RandomAccess {
    protected RandomAccessList2() {
        super(false);
    }
}
