// The app's stroke-order dialog (class missing from the tree): the members its callers use.
package cn.telleto.android.digitize.widgets.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Shows a character ([word]) and its strokes one at a time: [currentIndex] is the stroke shown,
 * counted in [strokeList].
 */
class DialogStrokeShow : DialogFragment() {

    @JvmField
    var word: String? = null

    @JvmField
    var currentIndex: Int = 0

    @JvmField
    var strokeList: ArrayList<String> = ArrayList()

    /**
     * Set in onCreateDialog. Until then showStroke changes nothing.
     */
    var contentView: TextView? = null
        private set

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = arguments
        // The arguments are read each time the dialog is built, and they overwrite any values set
        // on the fields directly.
        word = args?.getString(ARG_TEXT)
        // When the strokes argument is missing, the current list is kept.
        args?.getStringArrayList(ARG_STROKES)?.let { strokeList = it }
        // getInt gives 0 when the index argument is missing.
        currentIndex = args?.getInt(ARG_INDEX) ?: 0
        val view = TextView(requireContext()).apply {
            gravity = Gravity.CENTER
            textSize = 64f
            setPadding(32, 32, 32, 32)
        }
        contentView = view
        showStroke()
        return AlertDialog.Builder(requireContext())
            .setView(view)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    /** Shows the character with the number of the current stroke. */
    fun showStroke() {
        val total = strokeList.size
        // For example, word "x" with 3 strokes at index 1 shows "x" and then "2/3". With no
        // strokes only the word is shown, and a null word shows "".
        contentView?.text = if (total > 0) "${word ?: ""}\n${currentIndex + 1}/$total" else word ?: ""
    }

    /**
     * This does not redraw. retryLoad pairs it with showStroke.
     */
    fun resetStroke() {
        currentIndex = 0
    }

    fun retryLoad() {
        resetStroke()
        showStroke()
    }

    companion object {
        private const val ARG_TEXT = "extra_text"
        private const val ARG_STROKES = "extra_strokes"
        private const val ARG_INDEX = "extra_index"

        /**
         * Both constants are 0 and nothing in this class reads them.
         */
        @JvmField
        val STROKE_MODE: Int = 0

        @JvmField
        val CLASS_MARKER: Int = 0

        @JvmStatic
        fun newInstance(text: String?, autoPlay: Boolean, showWrite: Boolean, strokes: ArrayList<String>, index: Int): DialogStrokeShow =
            DialogStrokeShow().apply {
                arguments = Bundle().apply {
                    putString(ARG_TEXT, text)
                    // The auto-play and show-write flags are stored, but onCreateDialog reads
                    // neither of them.
                    putBoolean("extra_auto_play", autoPlay)
                    putBoolean("extra_show_write", showWrite)
                    putStringArrayList(ARG_STROKES, strokes)
                    putInt(ARG_INDEX, index)
                }
            }
    }
}
