/*
 * Pages one review fragment per entry in bookIds, and treats a null list as zero pages. Item ids
 * are the hash codes of the id strings: getItemId hands them out and containsItem looks them up,
 * which lets the adapter match existing fragments to ids after the list changes. createFragment
 * picks the split or regular review screen, passes it the book, its position and the page count,
 * and records it under its book id.
 */
package welderex.hub;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragment;
import cn.telleto.android.digitize.module.lesson.ui.StudyReviewFragmentSplit;

import java.util.HashMap;
import java.util.List;

public final class BookPagerAdapter extends FragmentStateAdapter {
    public HashMap fragments;
    public List<String> bookIds;

    public BookPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public boolean containsItem(long itemId) {
        // Matches by hash, widened from int to long the same way getItemId casts it. For example,
        // id "a" hashes to 97, so item id 97 is found. Two ids with equal hashes cannot be told
        // apart here.
        List<String> list = this.bookIds;
        NullChecks.checkNotNull(list);
        if (list.isEmpty()) {
            return false;
        }
        for (String id : list) {
            if (id.hashCode() == itemId) {
                return true;
            }
        }

        return false;
    }

    @Override
    public Fragment createFragment(int position) {
        String bookId = String.valueOf(bookIds != null ? bookIds.get(position) : null);

        // The split screen is used when the id is listed in ReviewSettings.hiddenCodes or when
        // CheckInReviewPlanner.isIndexInReviewList accepts it.
        boolean split = java.util.Arrays.asList(ReviewSettings.hiddenCodes).contains(bookId) || CheckInReviewPlanner.isIndexInReviewList(bookId);
        int itemCount = getItemCount();
        String parentBook = String.valueOf(bookIds != null ? bookIds.get(position) : null);
        Fragment fragment;
        if (split) {
            fragment = new StudyReviewFragmentSplit();
        } else {
            fragment = new StudyReviewFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putString("parent_book", parentBook);
        bundle.putInt("parent_position", position);
        bundle.putInt("parent_max", itemCount);
        fragment.setArguments(bundle);
        // fragments is never created in this class, so it must be assigned before the first page
        // is built.
        fragments.put(bookId, fragment);
        return fragment;

    }

    @Override
    public int getItemCount() {
        return bookIds != null ? bookIds.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        List<String> list = this.bookIds;
        NullChecks.checkNotNull(list);
        return (long) list.get(position).hashCode();
    }
}
