/*
 * Binds the option strings of a listening question to RecyclerView rows. Each row gets its display
 * text, with a letter prefix where needed, plus three flags from adapter state. A row is checked
 * when its position equals checkedPosition and marked as the answer when it equals answerPosition,
 * and every row gets passed. Both positions start at -1, which matches no row.
 */
package welderex.hub;

import android.content.Context;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.LayoutListenQuestionChoiceItemBinding;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import kotlin.collections.ArraysKt;

public final class ListenChoiceAdapter extends BindingAdapter2 {
    public int answerPosition;
    public int checkedPosition;
    public final String[] letters;
    public boolean passed;
    public final String[] symbols;

    public ListenChoiceAdapter(Context context) {
        super(context, R.layout.layout_listen_question_choice_item);
        NullChecks.checkNotNullParameter(context, "context");
        this.checkedPosition = -1;
        this.answerPosition = -1;
        this.letters = new String[]{"A", "B", "C", "D", "E", "F"};
        this.symbols = new String[]{"√", "✓", "×", "✗", "T", "F"};
    }

    @Override // welderex.hub.BindingAdapter2
    public final void bind(ViewDataBinding viewDataBinding, Object item, RecyclerView.ViewHolder viewHolder) {
        LayoutListenQuestionChoiceItemBinding itemBinding = (LayoutListenQuestionChoiceItemBinding) viewDataBinding;
        String option = (String) item;
        String[] letters = this.letters;
        // Prefix a letter unless the option already carries one or is a true/false symbol
        if (getItemCount() > 2 && option.length() > 1 && (option.charAt(1) != '.' || !ArraysKt.contains(letters, String.valueOf(option.charAt(0))))) {
            itemBinding.setOption(letters[viewHolder.getBindingAdapterPosition()] + ".  " + option);
        } else {
            // With exactly two options, a true/false mark such as "×" is shown as it is and any
            // other text is prefixed. Prefixing needs a row position below six, the size of
            // letters.
            if (getItemCount() == 2 && !ArraysKt.contains(this.symbols, option)) {
                itemBinding.setOption(letters[viewHolder.getBindingAdapterPosition()] + ".  " + option);
            } else {
                itemBinding.setOption(option);
            }
        }
        itemBinding.setChecked(this.checkedPosition == viewHolder.getBindingAdapterPosition());
        itemBinding.setAnswer(viewHolder.getBindingAdapterPosition() == this.answerPosition);
        itemBinding.setPassed(this.passed);
    }
}
