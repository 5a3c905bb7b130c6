/*
 * Binds a ReadQuestion to the listen-task layout. It builds a ListenChoiceAdapter whose
 * itemDecorator is a ReadQuestionOptionClickListener for that question, shows the question's first
 * image from the view model's cached bytes, then hands the adapter and the question to the
 * binding.
 */
package welderex.hub

import android.content.Context
import android.graphics.BitmapFactory
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenTaskTypeOneBinding
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Deprecated("暂时全都用4了")
class ListenTaskAdapter(context: Context, private val viewModel: ReadViewModel): BaseBindingAdapter3<ReadQuestion, ViewDataBinding>(context, R.layout.layout_listen_task_type_one) {

    override fun bindData(
        binding: ViewDataBinding,
        item: ReadQuestion,
        holder: RecyclerView.ViewHolder
    ) {
        // The cast holds only because this adapter inflates layout_listen_task_type_one; any other
        // layout would throw ClassCastException here.
        val binding = binding as LayoutListenTaskTypeOneBinding
        val question = item
        val adapter = ListenChoiceAdapter(context).apply { itemDecorator = ReadQuestionOptionClickListener(this, question) }
        //显示题目图片
        val imageName  = question.img?.firstOrNull()
        if (imageName != null) {
            // Only bytes already in resultMap are decoded; without them the image view is left
            // as it was.
            (viewModel.resultMap[imageName] as? ByteArray)?.let { byteArray ->
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                binding.ivQuestionImg1.setImageBitmap(bitmap)
            }
        }

        binding.setAdapter(adapter)
        binding.setData(question)
    }

}
