package com.welderex.lib.ocr.widget.clip.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.welderex.lib.welderex_lib_ocr_recognition.databinding.PictureClipDialogBinding
import welderex.hub.BitmapCallback
import welderex.hub.ClipConfirmClick

/**
 * Crops a photo before recognition: shows [bitmap] with a crop frame; the confirm button hands the
 * cropped picture to [listener] and closes.
 */
class PictureClipDialog : DialogFragment() {

    @JvmField
    var binding: PictureClipDialogBinding? = null

    /** The picture to crop; set before show(). */
    var bitmap: Bitmap? = null

    /** Gets the cropped picture. */
    @JvmField
    var callback: BitmapCallback? = null

    var listener: BitmapCallback?
        get() = callback
        set(value) {
            callback = value
        }

    /** True while a crop is being made (a second confirm tap is ignored). */
    @JvmField
    var isClipping = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated = PictureClipDialogBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val picture = bitmap
        val views = binding
        if (picture == null || views == null) {
            dismissAllowingStateLoss()
            return
        }
        views.progress.visibility = View.GONE
        views.clipView.setImage(picture)
        views.btnConfirm.setOnClickListener(ClipConfirmClick(this))
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val CLASS_INIT = 0

        /** The confirm button's click kind (ClipConfirmClick crops). */
        private const val CLIP_CLICK = 12
    }
}
