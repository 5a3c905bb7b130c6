/*
 * A fixed table from integer binding ids 0 to 4 to their key names, filled once when the class
 * loads; id 0 maps to "_all".
 */
package welderex.hub;

import android.util.SparseArray;

public abstract class BindingKeys {
    public static final SparseArray keys;

    static {
        SparseArray sparseArray = new SparseArray(5);
        keys = sparseArray;
        sparseArray.put(0, "_all");
        sparseArray.put(1, "content");
        sparseArray.put(2, "title");
        sparseArray.put(3, "translate");
        sparseArray.put(4, "");
    }
}
