/*
 * Binds a RecyclerView list of FuluCkxxInfo rows with two layouts. Header rows get index info and
 * a text color that marks the highlighted word. Item rows get clickable definition and
 * pronunciation text, each built in a SpannableStringBuilder through
 * WordDefineViewModel.appendDefinitionSpans, which takes sound drawables and a click callback that
 * holds the viewModel. getItemViewType reads each row's own viewType, so the row data decides its
 * layout.
 */
package welderex.hub

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import cn.telleto.android.digitize.databinding.ItemFuluCkxxLayoutBinding
import cn.telleto.android.digitize.databinding.LayoutIndexFuluHeaderBinding
import cn.telleto.android.digitize.pojo.FuluCkxxInfo
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R
import com.welderex.framework.api.WelderexAppStringApi

/**
 * context must be non-null: the !! throws NullPointerException before the base adapter is
 * constructed.
 */
internal class FuluCkxxAdapter(context: Context?, val viewModel: WordDefineViewModel) : BaseBindingAdapter2(context!!, R.layout.layout_index_fulu_header, R.layout.item_fulu_ckxx_layout) {
    /**
     * Compared by equality with each header's name in bindHeader; assigning it does not rebind
     * anything by itself, so headers already shown keep their color until they are bound again.
     */
    var highlightedWord: String? = null

    override fun bindItem(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        val b: ItemFuluCkxxLayoutBinding = binding as ItemFuluCkxxLayoutBinding
        val info: FuluCkxxInfo = item as FuluCkxxInfo
        b.setInfo(info)

        val tvVariant = b.tvVariant
        val variant = info.variant
        if (variant != null) {
            // One list shared by the listeners of every sub-item in this row, so all variant sound
            // spans of the row see the same collection.
            val callbacks = ArrayList<WordDefineViewModel.SpanClickCallback>()
            val spannableBuilder = SpannableStringBuilder()
            spannableBuilder.append(WelderexAppStringApi.text2Html("<i>adj</i>&nbsp;&nbsp;"))

            for (subItem in variant) {
                // Example: "<ci>run</ci> fast" becomes "<font color='#343434'>run </font> fast",
                // with a space added before the closing tag.
                var definitionText = subItem.def?.replace("<ci>", "<font color='#343434'>")?.replace("</ci>", " </font>")
                val soundResIds: IntArray = intArrayOf(R.drawable.ic_sound_read1, R.drawable.ic_sound_read2, R.drawable.ic_sound_read3)

                // A missing definition is passed on as the text "null"
                WordDefineViewModel.appendDefinitionSpans(
                    context = context,
                    builder = spannableBuilder,
                    textView = tvVariant,
                    definitionText = definitionText.toString(),
                    soundResIds = soundResIds,
                    clickCallback = VariantSoundClickListener(subItem, callbacks, viewModel)
                )
            }

            // Text and movement method are set only after every sub-item has been appended;
            // without LinkMovementMethod the clickable spans would not react to taps.
            tvVariant.text = spannableBuilder
            tvVariant.movementMethod = LinkMovementMethod.getInstance()
            tvVariant.setOnTouchListener(LinkTouchListener())
        }

        val tvSymbol = b.tvSymbol
        val pron = info.pron
        if (pron != null) {
            // This block is gated on pron, not on symbol, so a null symbol is shown as the text
            // "null".
            val phoneticText = info.symbol.toString()
            val soundResIds: IntArray = intArrayOf(R.drawable.ic_sound_read1, R.drawable.ic_sound_read2, R.drawable.ic_sound_read3)
            val callbacks = ArrayList<WordDefineViewModel.SpanClickCallback>()
            val spannableBuilder = SpannableStringBuilder()

            WordDefineViewModel.appendDefinitionSpans(
                context = context,
                builder = spannableBuilder,
                textView = tvSymbol,
                definitionText = phoneticText,
                soundResIds = soundResIds,
                clickCallback = PronounceSoundCallback(pron, callbacks, viewModel)
            )

            tvSymbol.text = spannableBuilder
            tvSymbol.movementMethod = LinkMovementMethod.getInstance()
            tvSymbol.setOnTouchListener(SymbolTouchListener())
        }
    }

    override fun bindHeader(binding: ViewDataBinding, item: Any?, holder: RecyclerView.ViewHolder) {
        val b: LayoutIndexFuluHeaderBinding = binding as LayoutIndexFuluHeaderBinding
        val header: FuluCkxxInfo = item as FuluCkxxInfo
        b.setInfo(header.convertToIndexInfo())
        val tvHotWordHeader = b.tvHotWordHeader
        // Example: with highlightedWord "apple", the header named "apple" is drawn in main_red and
        // every other header in font_color_main.
        val colorResId: Int = if (highlightedWord == header.name) R.color.main_red else R.color.font_color_main
        tvHotWordHeader.setTextColor(ContextCompat.getColor(context, colorResId))
    }

    public override fun getItemViewType(position: Int): Int {
        val item: FuluCkxxInfo? = items?.get(position)
        // A null items list or a null entry at this position falls back to view type 1.
        return if (item != null) item.viewType else 1
    }
}
