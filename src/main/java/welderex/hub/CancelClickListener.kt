// The app's search-input cancel button listener: ends the Fulu search (kind 1) as leaving the page does.
package welderex.hub

import android.view.View
import android.widget.EditText
import cn.telleto.android.digitize.module.fulu.ui.FuluStudyActivity
import com.welderex.framework.api.WelderexAppKeyboardApi

class CancelClickListener(private val activity: FuluStudyActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val input = activity.findViewById<EditText>(R.id.tv_search_content)
        WelderexAppKeyboardApi.hideKeyboard(input)
        // Detached while clearing so the watcher does not post an active search.
        input.removeTextChangedListener(activity)
        input.setText("")
        input.addTextChangedListener(activity)
        activity.viewModel.validation.postValue(TypedPair(false, ""))
    }
}
