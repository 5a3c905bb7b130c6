/*
 * A DiskSnapshot.Marker subtype that holds only a Uri.
 */
package welderex.hub

import android.net.Uri
import coil.annotation.ExperimentalCoilApi

@ExperimentalCoilApi
class CoilUriSource(@JvmField val uri: Uri) : DiskSnapshot.Marker()
