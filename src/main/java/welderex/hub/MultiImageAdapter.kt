/*
 * Recycler adapter whose items are keys into the view model's resultMap. Each key's bytes are
 * decoded into the question image. When there are several rows, each row gets a letter head from A
 * to E by its position.
 */
package welderex.hub

import android.content.Context
import android.graphics.BitmapFactory
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.LayoutMultiImageItemBinding
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R

class MultiImageAdapter(context: Context, val viewModel: ReadViewModel) :
    BaseBindingAdapter3<String, LayoutMultiImageItemBinding>(
        context,
        R.layout.layout_multi_image_item
    ) {

    val heads = arrayOf("A", "B", "C", "D", "E")


    override fun bindData(
        binding: LayoutMultiImageItemBinding,
        item: String,
        holder: RecyclerView.ViewHolder
    ) {
        // A missing entry or a value that is not a ByteArray gives null, which leaves the image
        // untouched.
        val bytes = viewModel.resultMap.get(item) as? ByteArray
        if (itemCount > 1) {
            val ix = holder.bindingAdapterPosition
            // Position 0 maps to A and position 1 to B; heads covers only positions 0 to 4.
            val head = heads[ix]
            binding.setHead(head)
        } else {
            // With a single item no head is set; instead, a ViewPostRunnable is posted to the item
            // view's message queue to run later.
            holder.itemView.post(ViewPostRunnable(holder.itemView, this))
        }

        if (bytes != null) {
            // decodeByteArray returns null for bytes it cannot decode, and setImageBitmap(null)
            // then clears the image.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            binding.ivQuestionImg.setImageBitmap(bitmap)
        }
    }

}
