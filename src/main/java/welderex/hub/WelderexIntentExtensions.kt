// The app's missing top-level functions (Intent.mediaIdList): Intent extras read as extensions.
package welderex.hub

import android.content.Intent
import android.os.Build
import android.os.Parcelable
import androidx.annotation.RequiresApi

/** The media ids the lesson player was started with (extra_key_media_id_list). */
@RequiresApi(Build.VERSION_CODES.TIRAMISU)
fun Intent.mediaIdList(): ArrayList<Parcelable>? =
    getParcelableArrayListExtra("extra_key_media_id_list", Parcelable::class.java)
