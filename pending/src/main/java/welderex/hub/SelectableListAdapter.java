/*
 * Binds list rows for two dialogs, picking the layout and binding branch by constructor. The
 * word-book sort dialog's rows show a section label chosen by row position and a switch with the
 * Boolean item's state. The move-collection dialog's rows show a FavoriteCategory name, a selected
 * or unselected circle and a click handler. selectedPosition records the row of a selected
 * category as rows are bound.
 */
package welderex.hub;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import cn.telleto.android.digitize.module.base.BaseDialogFragment;
import cn.telleto.android.digitize.repo.system.DictResourceLoader;
import cn.telleto.android.digitize.widgets.dialog.DialogEnglishBookSort;
import cn.telleto.android.digitize.widgets.dialog.DialogMoveCollectionSubstance;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welderex.collection.pojo.FavoriteCategory;

public final class SelectableListAdapter extends BaseQuickAdapter {
    /**
     * Always the dialog that created the adapter; convert casts it back to that dialog's type.
     */
    public final BaseDialogFragment host;

    /**
     * Set by the constructor: 0 for the sort dialog and 1 for the move dialog; convert treats
     * every nonzero value as the move dialog.
     */
    public final int kind;

    /**
     * Holds the layout position of the selected category row as a boxed Integer, or null until one
     * is bound. It is only set and never cleared, so when several selected rows are bound the last
     * one wins.
     */
    public Object selectedPosition;

    public SelectableListAdapter(DialogEnglishBookSort host) {
        // No initial data list is passed; items arrive later through the base adapter.
        super(R.layout.layout_dialog_word_book_sort_item, null);
        this.kind = 0;
        this.host = host;
    }

    public SelectableListAdapter(DialogMoveCollectionSubstance host) {
        super(R.layout.collection_select_lib_item, null);
        this.kind = 1;
        this.host = host;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object data) {
        String text;
        // Data must be a Boolean in branch 0 and a FavoriteCategory otherwise; a mismatch throws a
        // ClassCastException.
        switch (kind) {
            case 0:
                boolean checked = (Boolean) data;
                DialogEnglishBookSort sortDialog = (DialogEnglishBookSort) host;

                // The ItemCheckListener is attached after setChecked, so this bind's own state
                // change does not reach the new listener.
                NullChecks.checkNotNull(holder, "holder");

                // The label comes from the row's position, not from the data: position 0 is the
                // English symbol label and 13 is the word partition label. Positions past 13 get
                // null text.
                switch (holder.getLayoutPosition()) {
                    case 0:
                        text = sortDialog.getString(R.string.word_page_english_symbol);
                        break;

                    case 1:
                        text = sortDialog.getString(R.string.word_page_americe_symbol);
                        break;

                    case 2:
                        text = sortDialog.getString(R.string.word_page_chinese);
                        break;

                    case 3:
                        text = sortDialog.getString(R.string.word_page_sentence);
                        break;

                    case 4:
                        text = sortDialog.getString(R.string.word_page_irregular_shape);
                        break;

                    case 5:
                        text = sortDialog.getString(R.string.word_page_phrase);
                        break;

                    case 6:
                        text = sortDialog.getString(R.string.word_page_phrasal_verb);
                        break;

                    case 7:
                        text = sortDialog.getString(R.string.word_page_pronunciation);
                        break;

                    case 8:
                        text = sortDialog.getString(R.string.word_page_illustration);
                        break;

                    case 9:
                        text = sortDialog.getString(R.string.word_page_synonym_antonym);
                        break;

                    case 10:
                        text = sortDialog.getString(R.string.word_page_reference);
                        break;

                    case 11:
                        text = sortDialog.getString(R.string.word_page_instruction);
                        break;

                    case 12:
                        text = sortDialog.getString(R.string.word_page_etyma);
                        break;

                    case 13:
                        text = sortDialog.getString(R.string.word_page_word_partition);
                        break;

                    default:
                        text = null;
                        break;
                }

                ((TextView) Strings.findRequired(holder.itemView, "itemView", R.id.item_text, "findViewById(...)")).setText(text);

                ((SwitchCompat) Strings.findRequired(holder.itemView, "itemView", R.id.item_switch, "findViewById(...)"))
                        .setChecked(checked);

                ((SwitchCompat) Strings.findRequired(holder.itemView, "itemView", R.id.item_switch, "findViewById(...)"))
                        .setOnCheckedChangeListener(new ItemCheckListener(0, this, holder));

                break;

            default:
                FavoriteCategory category = (FavoriteCategory) data;
                DialogMoveCollectionSubstance moveDialog = (DialogMoveCollectionSubstance) this.host;

                NullChecks.checkNotNull(holder, "helper");

                // A null category leaves the row's views as they were.
                if (category != null) {
                    LazyRef tagLazy = DictResourceLoader.tagLazy;

                    AppInstance.getInstance().getClass();

                    holder.setTypeface(R.id.collection_name, DictResourceLoader.loadTypeface(""));

                    holder.setText(R.id.collection_name, category.getName());

                    // A selected category updates selectedPosition; for example, binding a
                    // selected category at row 4 stores 4.
                    if (category.isSelect()) {
                        holder.setImageResource(R.id.collection_select_iv, R.drawable.ic_select_circle);
                        selectedPosition = holder.getLayoutPosition();
                    } else {
                        holder.setImageResource(R.id.collection_select_iv, R.drawable.ic_unselect_circle);
                    }

                    ((ImageView) Strings.findRequired(holder.itemView, "itemView", R.id.collection_select_iv, "findViewById(...)"))
                            .setColorFilter(moveDialog.resolveColor(R.color.theme_color));

                    // The listener receives the category, this adapter, the action code 17 and the
                    // holder, so a click can act on this row.
                    holder.itemView.setOnClickListener(new ActionClickListener(category, this, 17, holder));
                }
                break;
        }
    }
}
