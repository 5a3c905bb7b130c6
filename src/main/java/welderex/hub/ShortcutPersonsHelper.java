/*
 * Static helper that sets a Person array on a ShortcutInfo builder.
 */
package welderex.hub;

import android.app.Person;
import android.content.pm.ShortcutInfo;

public final class ShortcutPersonsHelper {
    public static void setPersons(ShortcutInfo.Builder builder, Person[] personArr) {
        builder.setPersons(personArr);
    }
}
