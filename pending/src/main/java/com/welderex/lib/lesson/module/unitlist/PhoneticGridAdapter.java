/*
 * Feeds a RecyclerView with a mixed list of a guide hint, section titles and phonetic grid cells,
 * all held in one items list. getItemViewType maps each item's class to a type code.
 * onCreateViewHolder inflates a matching binding for that code, and onBindViewHolder fills it from
 * the item at the same position. A grid cell shows a phonetic label in the supplied typeface and
 * an example text in sans-serif, colored and drawn by its locked or completed state. Its click
 * goes to a listener built from the holder and the item.
 */
package com.welderex.lib.lesson.module.unitlist;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welderex.lib.lesson.databinding.LayoutLessonPhoneticGridItemBinding;
import com.welderex.lib.lesson.databinding.LayoutLessonPhoneticGuideHintBinding;
import com.welderex.lib.lesson.databinding.LayoutLessonPhoneticSectionTitleBinding;

import welderex.hub.ColorRes2;
import welderex.hub.R;
import welderex.hub.GridItemCallback;
import welderex.hub.GridItemViewHolder;
import welderex.hub.GuideHintItem;
import welderex.hub.LessonStrings;
import welderex.hub.ListItem;
import welderex.hub.NullChecks;
import welderex.hub.PhoneticGridItem;
import welderex.hub.PhoneticGuideHintViewHolder;
import welderex.hub.SectionTitleItem;
import welderex.hub.SectionTitleViewHolder;
import welderex.hub.SansSerifTypefaceSpan;
import welderex.hub.ViewUtils2;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

public final class PhoneticGridAdapter extends RecyclerView.Adapter {

    public final Typeface typeface;
    public final GridItemCallback listener;

    /**
     * Callers fill this list directly. getItemCount and every bind read it by position, so it must
     * match what the RecyclerView was last told.
     */
    public final ArrayList items = new ArrayList();

    public PhoneticGridAdapter(Typeface typeface, GridItemCallback callback) {
        this.typeface = typeface;
        this.listener = callback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Codes are 1 for a section title, 2 for a grid cell and 3 for the hint. Any other ListItem
     * type throws.
     */
    @Override
    public final int getItemViewType(int pos) {
        ListItem item = (ListItem) this.items.get(pos);
        if (item instanceof GuideHintItem) {
            return 3;
        }
        if (item instanceof SectionTitleItem) {
            return 1;
        }
        if (item instanceof PhoneticGridItem) {
            return 2;
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        NullChecks.checkNotNullParameter(holder, "holder");
        ListItem item = (ListItem) this.items.get(pos);
        if (item instanceof GuideHintItem) {
            PhoneticGuideHintViewHolder phoneticGuideHintViewHolder = (PhoneticGuideHintViewHolder) holder;
            LayoutLessonPhoneticGuideHintBinding layoutLessonPhoneticGuideHintBinding = phoneticGuideHintViewHolder.binding;
            layoutLessonPhoneticGuideHintBinding.tvHint.setText(layoutLessonPhoneticGuideHintBinding.rootView.getContext().getString(LessonStrings.lesson_phonetic_select_tip));
        } else if (item instanceof SectionTitleItem) {
            ((SectionTitleViewHolder) holder).binding.tvTitle.setText(((SectionTitleItem) item).title);
        } else if (item instanceof PhoneticGridItem) {
            GridItemViewHolder viewHolder = (GridItemViewHolder) holder;
            PhoneticGridItem phoneticGridItem = (PhoneticGridItem) item;
            boolean completed = phoneticGridItem.completed;
            boolean locked = phoneticGridItem.locked;
            LayoutLessonPhoneticGridItemBinding binding = viewHolder.binding;
            View itemView = binding.rootView;
            TextView tvPhonetic = binding.tvPhonetic;
            TextView tvExample = binding.tvExample;
            Context context = itemView.getContext();
            String phonetic = phoneticGridItem.phonetic;
            CharSequence text = phonetic;
            // Each length mark gets its own span.
            if (phonetic.contains("ː")){
                SpannableStringBuilder spannableString = new SpannableStringBuilder(phonetic);
                int i = 0;
                int pos3 = 0;
                // The span covers just the matched character, from i to i + 1. For example, in the
                // text "aː" only index 1 to 2 gets the span.
                while (i < phonetic.length()) {
                    int temp = i + 1;
                    if (phonetic.charAt(i) == '\u02d0'){
                        Typeface defaultFont = Typeface.SANS_SERIF;
                        NullChecks.checkNotNullExpressionValue(defaultFont, "SANS_SERIF");
                        spannableString.setSpan(new SansSerifTypefaceSpan(), pos3, temp, 33);
                    }
                    i++;
                    pos3 = temp;
                }
                text = spannableString;
            }
            tvExample.setText(text);
            tvExample.setTypeface(Typeface.SANS_SERIF);

            tvPhonetic.setText(phoneticGridItem.label);
            tvPhonetic.setTypeface(viewHolder.typeface);
            // Locked wins over completed. A cell that is both gets the locked background and the
            // locked text colors below.
            int bgId = R.drawable.bg_lesson_phonetic_grid_item;
            if (locked) {
                bgId = R.drawable.bg_lesson_phonetic_grid_item_locked;
            } else if (completed) {
                bgId = R.drawable.bg_lesson_phonetic_grid_item_completed;
            }
            itemView.setBackgroundResource(bgId);

            // Completed cells use white text for both views, and locked cells use the locked color
            // for both. Otherwise the example text uses the main font color and the label uses a
            // gray.
            int exampleColor = ColorRes2.font_color_main;
            int phoneticColor = ColorRes2.text_font_888888;
            if (locked) {
                exampleColor = ColorRes2.lesson_phonetic_locked_text;
                phoneticColor = ColorRes2.lesson_phonetic_locked_text;
            } else if (completed) {
                exampleColor = ColorRes2.base_white;
                phoneticColor = ColorRes2.base_white;
            }
            int colorId = ContextCompat.getColor(context, exampleColor);
            int color2 = ContextCompat.getColor(context, phoneticColor);
            tvExample.setTextColor(colorId);
            tvPhonetic.setTextColor(color2);

            View viewDot = binding.viewDot;
            // GONE is used instead of INVISIBLE, so a hidden dot takes no space.
            viewDot.setVisibility(phoneticGridItem.dotVisible ? View.VISIBLE : View.GONE);

            // The click listener is rebuilt on each bind with this cell's item, so a recycled
            // holder reports the right item.
            ViewUtils2.setOnThrottledClick(itemView, 300L, new LessonPhoneticFragment$GridItemViewHolder$bind$1(viewHolder, phoneticGridItem));
        }
    }

    /**
     * Each holder is inflated with attachToParent false, as RecyclerView attaches item views
     * itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NullChecks.checkNotNullParameter(parent, "parent");
        if (viewType == 1) {
            LayoutLessonPhoneticSectionTitleBinding inflate = LayoutLessonPhoneticSectionTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            NullChecks.checkNotNullExpressionValue(inflate, "inflate(...)");
            return new SectionTitleViewHolder(inflate);
        } else if (viewType != 3) {
            LayoutLessonPhoneticGridItemBinding inflate2 = LayoutLessonPhoneticGridItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            NullChecks.checkNotNullExpressionValue(inflate2, "inflate(...)");
            return new GridItemViewHolder(inflate2, this.typeface, this.listener);
        } else {
            LayoutLessonPhoneticGuideHintBinding inflate3 = LayoutLessonPhoneticGuideHintBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            NullChecks.checkNotNullExpressionValue(inflate3, "inflate(...)");
            return new PhoneticGuideHintViewHolder(inflate3);
        }
    }
}
