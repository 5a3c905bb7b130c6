/*
 * Each helper runs findViewById on the item view for one id from the app's R class and casts the
 * result to the expected widget type. Nothing is cached, so each call repeats the lookup. A
 * missing id gives null, and a view of another type makes the cast throw ClassCastException.
 */
package welderex.hub;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;
import cn.welderex.lib.welderex_lib_common_base.widgets.AutoWrapTextView;

/**
 * View lookups for the word item layout.
 */
public abstract class WordViewFinders {

    public static final RecyclerView findWordPronounceList(View itemView) {
        return (RecyclerView) itemView.findViewById(R.id.word_pronounce_rv);
    }

    public static final AutoWrapTextView findWordView(View itemView) {
        return (AutoWrapTextView) itemView.findViewById(R.id.word_tv);
    }

    public static final TextView findSymbolView(View itemView) {
        return (TextView) itemView.findViewById(R.id.symbol);
    }

    public static final AppCompatTextView findWordDefineView(View itemView) {
        return (AppCompatTextView) itemView.findViewById(R.id.word_define_tv);
    }

    public static final TextView findHideDefineHint(View itemView) {
        return (TextView) itemView.findViewById(R.id.hide_define_hint);
    }

    public static final ImageView findHideWordImage(View itemView) {
        return (ImageView) itemView.findViewById(R.id.hide_word_tv);
    }
}
