package welderex.hub

import android.content.Context
import android.graphics.BitmapFactory
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutListenTaskTypeOneBinding
import cn.telleto.android.digitize.pojo.ReadMaterialInfo.ReadQuestion
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

@Deprecated("暂时全都用4了")
class ListenTaskAdapter(context: Context, private val viewModel: ListenTrainingViewModel): BaseBindingAdapter3<ViewDataBinding, ReadQuestion>(context, R.layout.layout_listen_task_type_one) {

    override fun bindData(
        binding: ViewDataBinding,
        item: ReadQuestion,
        holder: RecyclerView.ViewHolder
    ) {
        // The cast requires the item layout to be layout_listen_task_type_one.
        val binding = binding as LayoutListenTaskTypeOneBinding
        val question = item
        // A new option adapter is made on every bind, and its callback points back to that
        // adapter.
        val adapter = ObserverAdapter3(context).apply { callback = OptionAdapterCallback(this) }
        //显示题目图片
        val imageName  = question.img?.let { hm0.T(it) }
        if (imageName != null) {
            // Only bytes already in imageBytesMap are decoded; without them the image view is left
            // as it was.
            viewModel.imageBytesMap[imageName]?.let { byteArray ->
                val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                binding.ivQuestionImg1.setImageBitmap(bitmap)
            }
        }

        binding.setAdapter(adapter)
        binding.setData(question)
    }

}
