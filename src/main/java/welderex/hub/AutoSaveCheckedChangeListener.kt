// The app's OCR auto-save switch listener: the switch writes the history screen's auto-save preference.
package welderex.hub

import android.widget.CompoundButton
import com.welderex.lib.ocr.OcrHistoryActivity

class AutoSaveCheckedChangeListener(private val activity: OcrHistoryActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        activity.autoSave = isChecked
    }
}
