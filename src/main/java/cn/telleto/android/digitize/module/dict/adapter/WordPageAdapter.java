/*
 * Feeds ViewPager2 one WordPageFragment per word id string (uwid) in dataList, and remembers each
 * fragment it creates in a map keyed by uwid. setDataList trims that map down to the selected
 * word, swaps in the new list and posts a refresh on the UI thread. The item ids are the uwids
 * parsed as longs, and containsItem maps an id back to a string to look it up. Together these let
 * the pager decide which existing pages survive a list change.
 */
package cn.telleto.android.digitize.module.dict.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.telleto.android.digitize.module.dict.ui.WordPageFragment;
import cn.telleto.android.digitize.module.dict.ui.WordPagesActivity;

import com.welderex.framework.api.WelderexAppThreadApi;
import com.welderex.log.api.WelderexLogApi;

import welderex.hub.StringFormat;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

public final class WordPageAdapter extends FragmentStateAdapter {
    /**
     * Only the cached fragment of this uwid survives setDataList. When it is null,
     * uwid.equals(null) is false for every key, so the whole cache is cleared.
     */
    public String selectedUwid;
    @org.jetbrains.annotations.Nullable()
    public List<String> dataList;
    public final Lazy TAG$delegate = LazyKt.lazy(WordPageAdapterTagSupplier.INSTANCE);
    /**
     * Filled only by createFragment and trimmed only by setDataList.
     */
    public final HashMap<String, WordPageFragment> fragmentCache = new HashMap<>();
    
    public WordPageAdapter(@org.jetbrains.annotations.NotNull()
    WordPagesActivity activity) {
        super(activity);
    }
    
    public final void setDataList(@org.jetbrains.annotations.Nullable()
    List<String> dataList) {
        HashMap<String, WordPageFragment> fragmentCache = this.fragmentCache;
        // Drop every cached fragment except the one of the selected word
        Iterator<String> iterator = fragmentCache.keySet().iterator();
        while (iterator.hasNext()) {
            String uwid = iterator.next();
            if (!uwid.equals(selectedUwid)) {
                iterator.remove();
            }
        }
        WelderexLogApi.INSTANCE.error((String) TAG$delegate.getValue(), "fragmentCacheMap = " + fragmentCache.keySet());
        this.dataList = dataList;
        // The new list is stored before the refresh is posted, so the refresh always sees it.
        WelderexAppThreadApi.Companion.executeUiTask(new WordPageAdapterRefreshAction(this));
    }
    
    /** The page list, the page cache and the kept word under the names the word pages screen uses. */
    @org.jetbrains.annotations.Nullable()
    public final List<String> getItemIds() {
        return dataList;
    }

    /** Sets the list only; the caller drops cached pages and refreshes. */
    public final void setItemIds(@org.jetbrains.annotations.Nullable() List<String> itemIds) {
        this.dataList = itemIds;
    }

    @org.jetbrains.annotations.NotNull()
    public final HashMap<String, WordPageFragment> getPageFragments() {
        return fragmentCache;
    }

    public final String getSelectedId() {
        return selectedUwid;
    }

    public final void setSelectedId(String selectedId) {
        this.selectedUwid = selectedId;
    }

    public final String getTag() {
        return (String) TAG$delegate.getValue();
    }

    @Override
    public final boolean containsItem(long itemId) {
        // This reverses getItemId through the decimal string form. So uwid "42" gives id 42 and a
        // match, but uwid "0042" also gives id 42 while "42" is not in the list, so that page
        // counts as missing.
        List<String> dataList = this.dataList;
        return dataList != null && dataList.contains(String.valueOf(itemId));
    }
    
    @Override
    public final int getItemCount() {
        List<String> dataList = this.dataList;
        if (dataList != null) {
            return dataList.size();
        }
        return 0;
    }
    
    @Override
    public final long getItemId(int position) {
        List<String> dataList = this.dataList;
        Long itemId = null;
        String uwid;
        if (dataList != null) {
            uwid = dataList.get(position);
        } else {
            uwid = null;
        }
        if (uwid != null) {
            itemId = StringsKt.toLongOrNull(uwid);
        }
        if (itemId != null) {
            return itemId;
        }
        return 0L;
    }
    
    @Override
    @org.jetbrains.annotations.NotNull()
    public final Fragment createFragment(int position) {
        List<String> dataList = this.dataList;
        String uwid = dataList.get(position);
        WelderexLogApi.INSTANCE.error((String) TAG$delegate.getValue(), StringFormat.concat(position, "createFragment position=", " uwid=", uwid));
        WordPageFragment fragment = new WordPageFragment();
        Bundle bundle = new Bundle();
        // The page receives its uwid as the "extra_uwid" argument.
        bundle.putString("extra_uwid", uwid);
        fragment.setArguments(bundle);
        List<String> currentDataList = this.dataList;
        String key = currentDataList.get(position);
        // The same uwid becomes the cache key, and put replaces any older fragment stored under
        // it.
        fragmentCache.put(key, fragment);
        return fragment;
    }
}
