/*
 * Pages a reference view according to a dtype string that the supplier provides on each call, so
 * the page count and the fragments follow whatever the supplier returns at that moment. The DUAL
 * dtype gives two pages, a list and then the bundled dlh web page. DMB gives the list alone and
 * DLH gives the web page alone.
 */
package cn.telleto.android.digitize.module.fulu.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.telleto.android.digitize.module.dict.ui.FuluCkxxListFragment;
import cn.telleto.android.digitize.module.dict.ui.FuluWebFragment;

import kotlin.jvm.functions.Function0;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class FuluCkxxPagerAdapter extends FragmentStateAdapter {
    public final Function0<String> dtypeSupplier;

    public FuluCkxxPagerAdapter(FragmentActivity fragmentActivity, Function0<String> dtypeSupplier) {
        super(fragmentActivity);
        this.dtypeSupplier = dtypeSupplier;
    }

    @Override
    public final int getItemCount() {
        // Only an exact DUAL match gives two pages, so an unknown dtype gets one page, and
        // createFragment resolves that single page to the list.
        return Objects.equals(this.dtypeSupplier.invoke(), WordPageMode.DUAL.getDtype()) ? 2 : 1;
    }

    @Override
    public final Fragment createFragment(int i) {
        WordPageMode wordPageMode;
        // Resolution order is DMB, then DLH, and any other value, null included, falls back to
        // DUAL.
        String str = (String) this.dtypeSupplier.invoke();
        WordPageMode dmbMode = WordPageMode.DMB;
        if (Objects.equals(str, dmbMode.getDtype())) {
            wordPageMode = dmbMode;
        } else {
            WordPageMode dlhMode = WordPageMode.DLH;
            if (Objects.equals(str, dlhMode.getDtype())) {
                wordPageMode = dlhMode;
            } else {
                wordPageMode = WordPageMode.DUAL;
            }
        }
        switch (wordPageMode) {
            case DMB: {
                FuluCkxxListFragment fuluCkxxListFragment = new FuluCkxxListFragment();
                fuluCkxxListFragment.setArguments(new Bundle());
                return fuluCkxxListFragment;
            }
            case DLH: {
                FuluWebFragment fuluWebFragment = new FuluWebFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_bundle_key", "fulu/dlh.html");
                fuluWebFragment.setArguments(bundle);
                return fuluWebFragment;
            }
            case DUAL: {
                // The dual mode shows the list first and the web page second
                if (i == 0) {
                    FuluCkxxListFragment listFragment = new FuluCkxxListFragment();
                    listFragment.setArguments(new Bundle());
                    return listFragment;
                }
                FuluWebFragment webFragment = new FuluWebFragment();
                Bundle webBundle = new Bundle();
                webBundle.putString("extra_bundle_key", "fulu/dlh.html");
                webFragment.setArguments(webBundle);
                return webFragment;
            }
            default:
                // wordPageMode is always one of the three values handled above, so this branch is
                // never reached.
                throw new NoWhenBranchMatchedException();
        }
    }
}
