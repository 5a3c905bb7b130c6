/*
 * List base marked RandomAccess that passes false to its parent constructor on every creation.
 */
package welderex.hub;

import java.util.RandomAccess;

public abstract class RandomAccessBase extends AbstractListBase implements RandomAccess {
    protected RandomAccessBase() {
        super(false);
    }
}
