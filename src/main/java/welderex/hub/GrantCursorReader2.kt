package welderex.hub

import android.database.Cursor

/**
 * Collects grant ids from a cursor of grant rows into [grants].
 *
 * Only rows without a dest and with an eperiod other than 1 are considered.
 * Such a row is taken when it has a cert, or, with [requireCert] set, when it
 * has a cert or its status is 3.
 */
class GrantCursorReader2(
    val requireCert: Boolean,
    val grants: ArrayList<String>,
) : Function1<Cursor, Unit> {

    override fun invoke(autoCloseCursor: Cursor) {
        var isGranted: Boolean
        // On an empty cursor isAfterLast is already true, so nothing is added.
        autoCloseCursor.moveToFirst()
        while (!autoCloseCursor.isAfterLast) {
            // A missing column makes getColumnIndex return -1, and the read then throws.
            val grantTag = autoCloseCursor.getString(
                autoCloseCursor.getColumnIndex("grant")
            )
            val cert = autoCloseCursor.getString(
                autoCloseCursor.getColumnIndex("cert")
            )
            val period = autoCloseCursor.getInt(
                autoCloseCursor.getColumnIndex("eperiod")
            )
            val dest = autoCloseCursor.getString(
                autoCloseCursor.getColumnIndex("dest")
            )
            val status = autoCloseCursor.getInt(
                autoCloseCursor.getColumnIndex("status")
            )
            val isCandidate = dest.isNullOrEmpty() && period != 1
            if (isCandidate) {
                isGranted = if (requireCert) {
                    !cert.isNullOrEmpty() || status == 3
                } else {
                    !cert.isNullOrEmpty()
                }
                if (isGranted) {
                    // Duplicates and null grant values are added as read. The list is appended to
                    // and never cleared.
                    grants.add(grantTag)
                }
            }
            autoCloseCursor.moveToNext()
        }
    }
}
