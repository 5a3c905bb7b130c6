/*
 * Feeds a ViewPager2 with one fragment per string key in items. getPageOption decides for each
 * position whether the page is CONTENT or LIST, and createFragment builds a
 * FuluContentListFragment or a FuluWordsListFragment with that key in its arguments. getItemCount
 * returns 0 while items is null, so the list must be assigned before any pages appear.
 */
package welderex.hub;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.telleto.android.digitize.module.dict.ui.FuluWordsListFragment;
import cn.telleto.android.digitize.module.fulu.adapter.FuluPageOption;
import cn.telleto.android.digitize.module.fulu.ui.FuluContentListFragment;

import com.welderex.framework.api.WelderexAppEnvApi;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class FuluPagerAdapter extends FragmentStateAdapter {
    /**
     * Page keys in pager order; null means no pages.
     */
    public ArrayList<String> items;

    public final FuluPageOption getPageOption(int position) {
        List<String> items = this.items;
        // A position past the list end makes get throw IndexOutOfBoundsException; a null items
        // list gives a null key, which ends as LIST.
        String key = items != null ? items.get(position) : null;
        // Keys containing "fla01" or "fla02" get one CONTENT page: the first page when
        // gtype is 8207, otherwise the last page.
        if (key != null && key.contains("fla01") || key != null && key.contains("fla02")) {
            if (WelderexAppEnvApi.Companion.getGtypeId() == 8207) {
                if (position == 0) {
                    return FuluPageOption.CONTENT;
                }
                return FuluPageOption.LIST;
            }
            // For example, with four keys and a gtype other than 8207, only position 3 becomes
            // CONTENT.
            if (position == this.getItemCount() - 1) {
                return FuluPageOption.CONTENT;
            }
            return FuluPageOption.LIST;
        }
        // Every path from here returns LIST whether or not the size and key checks match, so only
        // fla01 and fla02 keys can produce CONTENT.
        List<String> allItems = this.items;
        if (allItems != null && allItems.size() == 1 || key != null && key.contains("fla06")
                || key != null && key.contains("fla05") || key != null && key.contains("fla11")
                || key != null && key.contains("fla10")) {
            return FuluPageOption.LIST;
        }
        return FuluPageOption.LIST;
    }

    @Override
    public final Fragment createFragment(int position) {
        FuluPageOption pageOption = this.getPageOption(position);
        switch (pageOption) {
            case LIST: {
                List<String> items = this.items;
                // String.valueOf turns a null key into the text "null" instead of passing null.
                String key = String.valueOf(items != null ? items.get(position) : null);
                Fragment fragment = new FuluWordsListFragment();
                Bundle bundle = new Bundle();
                // The two fragment types read their key under different argument names:
                // extra_bundle_key here and extra_fulu_key for content pages.
                bundle.putString("extra_bundle_key", key);
                fragment.setArguments(bundle);
                return fragment;
            }
            case CONTENT: {
                List<String> items = this.items;
                String key = String.valueOf(items != null ? items.get(position) : null);
                Fragment fragment = new FuluContentListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("extra_fulu_key", key);
                fragment.setArguments(bundle);
                return fragment;
            }
            default:
                // getPageOption returns only LIST or CONTENT, so the shown code does not reach
                // this branch.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final int getItemCount() {
        int n;
        ArrayList<String> arrayList = this.items;
        if (arrayList != null) {
            n = arrayList.size();
        } else {
            n = 0;
        }
        return n;
    }

    public FuluPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }
}
