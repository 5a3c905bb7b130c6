/*
 * Observes LiveData for a WordDetailV5WebFragment and ignores the emitted value, acting on its
 * type. Type 0 publishes the current word to the parent state's keyword LiveData and then rebuilds
 * the page HTML; any other type makes the web view fully transparent.
 */
package welderex.hub;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.telleto.android.digitize.module.dict.ui.WordDetailV5WebFragment;
import cn.telleto.android.digitize.module.dict.vm.PageCallbackV5ViewModel;
import cn.telleto.android.digitize.pojo.DictWord;

public final class WordDetailObserver implements Observer {
    public final int type;
    public final WordDetailV5WebFragment fragment;

    @Override
    public final void onChanged(Object object) {
        WordDetailV5WebFragment fragment = this.fragment;
        switch (this.type) {
            case 0: {
                MutableLiveData keywordLiveData = fragment.getParentStateViewModel().getKeywordLiveData();
                DictWord dictWord = fragment.getViewModel().getCurrentWord();
                // setValue must be called on the main thread, which is where observers run; with
                // no current word the keyword is set to null.
                keywordLiveData.setValue(dictWord != null ? dictWord.getWord() : null);
                fragment.packageHtml();
                return;
            }
            default: {
                View webView = fragment.getWebView();
                if (webView != null) {
                    // Alpha 0 hides the web view visually while it keeps its layout space and
                    // stays in the view hierarchy; a null web view is skipped.
                    webView.setAlpha(0.0f);
                }
                return;
            }
        }
    }

    public WordDetailObserver(WordDetailV5WebFragment wordDetailV5WebFragment, int n) {
        this.type = n;
        this.fragment = wordDetailV5WebFragment;
    }
}
