/*
 * A reusable callback that dismisses the given dialog and ignores null.
 */
package welderex.hub

import android.content.DialogInterface

val DialogDismissAction2: (DialogInterface?) -> Unit = { it?.dismiss() }
