/*
 * Click listener for the dictionary index fragment with two behaviours picked by kind: kind 0
 * hides the unit drop panel, and any other kind toggles the index selection content inside the
 * drop-down popup.
 */
package welderex.hub;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.databinding.FragmentHomeIndexContentBinding;
import cn.telleto.android.digitize.module.dict.ui.HomeDictIndexFragment;
import cn.welderex.lib.welderex_lib_common_base.fragment.BaseViewBindingFragment;

public final class IndexClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeDictIndexFragment fragment;

    public IndexClickListener(HomeDictIndexFragment homeDictIndexFragment, int i) {
        this.kind = i;
        this.fragment = homeDictIndexFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        switch (i) {
            case 0: {
                HomeDictIndexFragment homeDictIndexFragment = this.fragment;
                NullChecks.checkNotNullParameter(homeDictIndexFragment, "this$0");
                homeDictIndexFragment.hideUnitDropPanel();
                return;
            }
            default: {
                BaseViewBindingFragment baseFragment = this.fragment;
                NullChecks.checkNotNullParameter(baseFragment, "this$0");
                // The binding is fetched and null-checked before each use and cast to the home
                // index content binding, so the fragment must have that layout bound when the
                // click arrives.
                ViewDataBinding viewDataBinding = baseFragment.binding;
                NullChecks.checkNotNull(viewDataBinding);
                // 0 is View.VISIBLE and 8 is View.GONE: a visible panel is hidden, while a gone or
                // invisible one is shown, so successive clicks alternate.
                if (((FragmentHomeIndexContentBinding) viewDataBinding).includeDropPop.llIndexSelectionContent.getVisibility() == 0) {
                    ViewDataBinding viewDataBinding2 = baseFragment.binding;
                    NullChecks.checkNotNull(viewDataBinding2);
                    ((FragmentHomeIndexContentBinding) viewDataBinding2).includeDropPop.llIndexSelectionContent.setVisibility(8);
                    return;
                }
                ViewDataBinding viewDataBinding3 = baseFragment.binding;
                NullChecks.checkNotNull(viewDataBinding3);
                ((FragmentHomeIndexContentBinding) viewDataBinding3).includeDropPop.llIndexSelectionContent.setVisibility(0);
                return;
            }
        }
    }
}
