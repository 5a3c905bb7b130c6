package welderex.hub

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/** An input's clear button: shown while the input has text, hidden when it is empty (MultiTextWatcher's kinds 5-8). */
class ClearButtonWatcher(private val clearButton: View) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
