package welderex.hub

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import kotlin.jvm.internal.Lambda

public class ImageFileLoadTask(val imageView: ImageView, val filePath: String) :
    Lambda<Unit>(0),
    () -> Unit {
    public override operator fun invoke() {
        // decodeFile returns null for a missing or undecodable file, which keeps the old image.
        val bitmap: Bitmap? = BitmapFactory.decodeFile(this.filePath)
        if (bitmap != null) this.imageView.setImageBitmap(bitmap)
    }
}
