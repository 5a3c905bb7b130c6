/*
 * Walks the cursor row by row and appends the grant value of each matching row to the shared
 * grants list, which the caller reads afterwards. A row matches only when dest is null or empty
 * and eperiod is not 1. It then needs a non-empty cert. When includeCert is set, status 3 also
 * qualifies, so a row with an empty cert and status 3 is added only in that case.
 */
package welderex.hub

import android.database.Cursor

class GrantCursorReader(
    private val includeCert: Boolean,
    private val grants: ArrayList<String>
) : Function1<Cursor, Unit> {
    override fun invoke(autoCloseCursor: Cursor) {
        // On an empty cursor moveToFirst fails and isAfterLast is true, so the loop never runs and
        // grants is left unchanged.
        autoCloseCursor.moveToFirst()
        while (!autoCloseCursor.isAfterLast) {
            val grant = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("grant"))
            val cert = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("cert"))
            val eperiod = autoCloseCursor.getInt(autoCloseCursor.getColumnIndex("eperiod"))
            val dest = autoCloseCursor.getString(autoCloseCursor.getColumnIndex("dest"))
            val status = autoCloseCursor.getInt(autoCloseCursor.getColumnIndex("status"))

            var matched = false
            if (dest == null || dest.isEmpty()) {
                val eligible = eperiod != 1
                if (eligible) {
                    matched = if (includeCert) {
                        (!cert.isNullOrEmpty()) ||
                            (status == 3)
                    } else {
                        !cert.isNullOrEmpty()
                    }
                }
            }
            if (matched) {
                grants.add(grant)
            }
            autoCloseCursor.moveToNext()
        }
    }
}
