package welderex.hub;

import android.view.View;

import cn.telleto.android.digitize.module.dict.ui.LookupEnglishHistoryFragment;

/**
 * The lookup-history page's back button: closes the hosting activity (the job of ClickHandler6
 * kind 0).
 */
public final class HistoryBackClickListener implements View.OnClickListener {
    public final LookupEnglishHistoryFragment fragment;

    public HistoryBackClickListener(LookupEnglishHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.finishHostActivity();
    }
}
