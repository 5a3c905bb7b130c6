/*
 * Binds a list that mixes index header rows and word rows, all FuluCkxxInfo items told apart by
 * their viewType. Header rows show the item converted to index info, in red when its name equals
 * selectedName. Word rows bind the info and have the view model add animated sound to the variant
 * and symbol text. getIndexPosition maps any row back to its header. setCurrentIndexName only
 * stores the name, so the new highlight appears on headers as they are next bound.
 */
package welderex.hub;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.databinding.ItemFuluCkxxLayoutBinding;
import cn.telleto.android.digitize.databinding.LayoutIndexFuluHeaderBinding;
import cn.telleto.android.digitize.module.fulu.vm.FuluCkxxViewModel;
import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.pojo.FuluCkxxInfo;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import java.util.Collection;
import java.util.List;

public final class FuluHeaderAdapter extends BaseBindingAdapter2 {
    public final FuluCkxxViewModel viewModel;
    /**
     * Stays null until set, so no header is red until a name is given.
     */
    public String selectedName;

    public FuluHeaderAdapter(Context context, FuluCkxxViewModel viewModel) {
        super(context, R.layout.layout_index_fulu_header, R.layout.item_fulu_ckxx_layout);
        NullChecks.checkNotNullParameter(viewModel, "viewModel");
        NullChecks.checkNotNull(context);
        this.viewModel = viewModel;
    }

    public String getCurrentIndexName() {
        return selectedName;
    }

    public void setCurrentIndexName(String name) {
        selectedName = name;
    }

    /** The index row a row belongs to: the nearest row at or above position with viewType 0, else 0. */
    public int getIndexPosition(int position) {
        // Scans upward from the given row; with rows [header, word, word, header, word], position
        // 4 gives 3 and position 2 gives 0. Null items are skipped.
        for (int i = position; i >= 0; i--) {
            FuluCkxxInfo word = (FuluCkxxInfo) getItem(i);
            if (word != null && word.getViewType() == 0) return i;
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item list or null item counts as view type 1, a word row.
        FuluCkxxInfo word = (FuluCkxxInfo) (getItems() != null ? getItems().get(position) : null);
        return word != null ? word.getViewType() : 1;
    }

    @Override
    public void bindItem(ViewDataBinding binding, Object item, RecyclerView.ViewHolder viewHolder) {
        ItemFuluCkxxLayoutBinding fuluItemBinding = (ItemFuluCkxxLayoutBinding) binding;
        FuluCkxxInfo wordInfo = (FuluCkxxInfo) item;
        fuluItemBinding.setInfo(wordInfo);

        AppCompatTextView variantTextView = fuluItemBinding.tvVariant;
        NullChecks.checkNotNullExpressionValue(variantTextView, "tvVariant");
        Collection detailsList = (Collection) wordInfo.getDetailsList();
        // Tags the variant view with true when the details list is null or empty, and false
        // otherwise.
        variantTextView.setTag(Boolean.valueOf(detailsList == null || detailsList.isEmpty()));

        List<FuluCkxxInfo.VariantInfo> variants = wordInfo.getVariant();
        // Sound is added to the variant text only when variants exist, and to the symbol only when
        // there is a pronunciation.
        if (variants != null) {
            this.viewModel.wordDefAppendAnimateSound(context, variantTextView, variants);
        }

        AppCompatTextView symbolTextView = fuluItemBinding.tvSymbol;
        NullChecks.checkNotNullExpressionValue(symbolTextView, "tvSymbol");

        DictWord.DictPronounce pronounce = wordInfo.getPron();
        if (pronounce != null) {
            this.viewModel.wordSymbolAppendAnimateSound(context, symbolTextView, String.valueOf(wordInfo.getSymbol()), pronounce);
        }
    }

    @Override
    public void bindHeader(ViewDataBinding binding, Object item, RecyclerView.ViewHolder viewHolder) {
        LayoutIndexFuluHeaderBinding headerBinding = (LayoutIndexFuluHeaderBinding) binding;
        FuluCkxxInfo wordInfo = (FuluCkxxInfo) item;
        headerBinding.setInfo(wordInfo.convertToIndexInfo());
        TextView headerTextView = headerBinding.tvHotWordHeader;
        // The color is picked again on every bind, so a header that is rebound after the selection
        // changes switches between red and the main font color.
        headerTextView.setTextColor(ContextCompat.getColor(context,
                NullChecks.areEqual(selectedName, wordInfo.getName()) ? R.color.main_red : R.color.font_color_main
        ));
    }
}
