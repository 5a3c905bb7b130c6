/*
 * Compares an arbitrary object with a LocaleList through LocaleList.equals.
 */
package welderex.hub;

import android.os.LocaleList;

public final class LocaleListChecks {

    public static boolean equalsLocaleList(Object other, LocaleList list) {
       return list.equals(other);
    }
}
