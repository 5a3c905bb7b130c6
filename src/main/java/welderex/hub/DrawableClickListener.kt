// The app's toolbar icon click listener: kind 0 opens the Fulu search input, kind 4 hands the click to the activity's own onClick.
package welderex.hub

import android.view.View
import android.widget.EditText
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import com.welderex.framework.api.WelderexAppKeyboardApi

class DrawableClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> with(target as FuluStudyActivity) {
                val input = findViewById<EditText>(R.id.tv_search_content)
                input.requestFocus()
                WelderexAppKeyboardApi.showKeyboard(input)
                // An active search hides the search icon (see the validation observer).
                viewModel.validation.postValue(TypedPair(true, input.text.toString()))
            }
            else -> (target as View.OnClickListener).onClick(v)
        }
    }
}
