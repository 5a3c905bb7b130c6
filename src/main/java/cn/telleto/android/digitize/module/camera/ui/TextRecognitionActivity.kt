// The app's camera text-recognition screen (class missing from the tree): a plain screen that opens the camera.
package cn.telleto.android.digitize.module.camera.ui

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Takes a picture to look up its text and shows it. The device's camera app takes the picture;
 * without one, the screen says that no camera is available.
 */
class TextRecognitionActivity : AppCompatActivity() {

    private lateinit var picture: ImageView

    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        if (bitmap == null) finish() else picture.setImageBitmap(bitmap)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = TextView(this).apply {
            gravity = Gravity.CENTER
            textSize = 16f
        }
        picture = ImageView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(message)
            addView(picture)
        })
        if (Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(packageManager) != null) {
            takePicture.launch(null)
        } else {
            message.text = "没有可用的相机"
        }
    }
}
