// The app's state of the QR code import screen: the members its callers use.
package welderex.hub

import androidx.lifecycle.ViewModel

/** The collection the scanned words go to: its type and folder id. */
class QrScanViewModel : ViewModel() {
    /** Collection type from the screen's extras (1 words by default). */
    var favType: Int = 1

    var fid: Int = 0

    /** The collection type the imported items belong to. */
    val collectionType: Int get() = favType
}
