/*
 * Binds one listening-task row. The binding is cast to LayoutListenTaskTypeOneBinding and the data
 * to ReadMaterialInfo.ReadQuestion. Each bind creates a new ListenQuestionAdapter with its own
 * item listener, loads the first image URL into the question image view, then hands both the
 * adapter and the question to the binding.
 */
package welderex.hub

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenTaskTypeOneBinding
import cn.telleto.android.digitize.pojo.ReadMaterialInfo
import com.welderex.framework.api.WelderexAppUiApi

class ListenTaskOneBinder(context: Context, layoutId: Int) : BindingAdapter2(context, layoutId) {
    override fun bind(dataBinding: ViewDataBinding, data: Any?, holder: RecyclerView.ViewHolder) {
        val binding: LayoutListenTaskTypeOneBinding = dataBinding as LayoutListenTaskTypeOneBinding
        data as ReadMaterialInfo.ReadQuestion
        val adapter = ListenQuestionAdapter(context)
        adapter.itemListener = ListenQuestionItemListener(adapter)
        val question: ReadMaterialInfo.ReadQuestion = data
        // A null or empty image list skips the load, so this method leaves the image view
        // unchanged.
        question.img?.let {
            if (it.firstOrNull() != null) {
                WelderexAppUiApi.loadNetImage(binding.ivQuestionImg1, it.first(), 0)
            }
        }
        binding.adapter = adapter
        binding.data = question
    }
}
