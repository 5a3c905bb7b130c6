package welderex.hub

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * State of the category QR-share dialog: the share link with its expiry date, and the QR code
 * drawn from the link (a blank 1x1 bitmap until it arrives).
 */
class CategoryShareViewModel : ViewModel() {
    val pairState: MutableState<TypedPair<String, String>> = mutableStateOf(TypedPair("", ""))

    val bitmapState: MutableState<Bitmap> =
        mutableStateOf(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
}
