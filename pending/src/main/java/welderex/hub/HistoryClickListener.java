/*
 * Click listener for one word row in LookupEnglishHistoryAdapter. Kind 0 forwards the word's uwid
 * to the adapter's itemLongClickListener, and any other kind forwards it to itemClickListener.
 */
package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.adapter.LookupEnglishHistoryAdapter;
import cn.telleto.android.digitize.pojo.DictWord;

public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final LookupEnglishHistoryAdapter adapter;
    public final DictWord word;

    public HistoryClickListener(LookupEnglishHistoryAdapter lookupEnglishHistoryAdapter, DictWord dictWord, int i) {
        this.kind = i;
        this.adapter = lookupEnglishHistoryAdapter;
        this.word = dictWord;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each listener is read from the adapter when the click happens, so a listener set or
        // cleared after construction takes effect. A null listener makes the click do nothing, and
        // a null word passes null in place of a uwid.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.adapter.itemLongClickListener;
                if (function1 != null) {
                    DictWord dictWord = this.word;
                    function1.invoke(dictWord != null ? dictWord.getUwid() : null);
                    return;
                }
                return;
            // Every kind other than 0, for example 1, takes this branch.
            default:
                Function1 function12 = this.adapter.itemClickListener;
                if (function12 != null) {
                    DictWord dictWord2 = this.word;
                    function12.invoke(dictWord2 != null ? dictWord2.getUwid() : null);
                    return;
                }
                return;
        }
    }
}
