/*
 * Abstract binding for a word card layout. It exposes nine of the layout's views as public final
 * fields and holds six bindable values: a collect flag, definition text, a DictWord, a position, a
 * count and a RecyclerView adapter. A subclass implements the setters and writes the values into
 * the views. The static factories inflate the layout or attach to an existing view. The overloads
 * without a component route through the deprecated ones with DataBindingUtil's default component.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.telleto.android.digitize.pojo.DictWord;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.card.MaterialCardView;

public abstract class LayoutBookWordsItemBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once in the constructor, so callers can reach them directly, for
   * example to attach click listeners, without looking views up by id.
   */
  @NonNull
  public final FrameLayout contentFl;

  @NonNull
  public final ImageView ivWordCollect;

  @NonNull
  public final LinearLayout llSymbolContent;

  @NonNull
  public final MaterialCardView mcvWordRoot;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView symbolWord;

  @NonNull
  public final TextView tvWord;

  @NonNull
  public final AppCompatTextView wordDefineTv;

  @NonNull
  public final RecyclerView wordPronounceRv;

  /**
   * Each bindable field keeps the last value its setter received, and its getter returns it
   * unchanged; every one is null until first set.
   */
  @Bindable
  protected Boolean mCollect;

  @Bindable
  protected CharSequence mDefText;

  @Bindable
  protected DictWord mData;

  /**
   * mPos and mCount only feed the position label. A subclass shows a one-based position, so 0 here
   * is the first card.
   */
  @Bindable
  protected Integer mPos;

  /**
   * The adapter is kept apart from the DictWord, so the list's adapter and its items are supplied
   * by different setters.
   */
  @Bindable
  protected RecyclerView.Adapter mAdapter;

  @Bindable
  protected Integer mCount;

  /**
   * Several parameters share a type (three TextViews), so passing them in the wrong order would
   * still compile but bind the wrong views. Callers must keep this exact order.
   */
  public LayoutBookWordsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFl, ImageView ivWordCollect, LinearLayout llSymbolContent,
      MaterialCardView mcvWordRoot, TextView symbol, TextView symbolWord, TextView tvWord,
      AppCompatTextView wordDefineTv, RecyclerView wordPronounceRv) {
    // _localFieldCount is the number of observable fields the subclass tracks; the shown subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFl = contentFl;
    this.ivWordCollect = ivWordCollect;
    this.llSymbolContent = llSymbolContent;
    this.mcvWordRoot = mcvWordRoot;
    this.symbol = symbol;
    this.symbolWord = symbolWord;
    this.tvWord = tvWord;
    this.wordDefineTv = wordDefineTv;
    this.wordPronounceRv = wordPronounceRv;
  }

  /**
   * Implementations are expected to mark the value dirty and request a rebind, not just store
   * mCollect.
   */
  public abstract void setCollect(@Nullable Boolean collect);

  @Nullable
  public Boolean getCollect() {
    return mCollect;
  }

  public abstract void setDefText(@Nullable CharSequence defText);

  @Nullable
  public CharSequence getDefText() {
    return mDefText;
  }

  /**
   * Setting data drives the word, symbol, pronunciation list and word colour at once in the shown
   * subclass.
   */
  public abstract void setData(@Nullable DictWord data);

  @Nullable
  public DictWord getData() {
    return mData;
  }

  public abstract void setPos(@Nullable Integer pos);

  @Nullable
  public Integer getPos() {
    return mPos;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setCount(@Nullable Integer count);

  @Nullable
  public Integer getCount() {
    return mCount;
  }

  @Deprecated
  public static LayoutBookWordsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the given layout id, hence the cast; it
    // fails if the view is the root of a different layout.
    return (LayoutBookWordsItemBinding)bind(component, view, R.layout.layout_book_words_item);
  }

  @Deprecated
  @NonNull
  public static LayoutBookWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutBookWordsItemBinding)inflateInternal(inflater, R.layout.layout_book_words_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutBookWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutBookWordsItemBinding)inflateInternal(inflater, R.layout.layout_book_words_item, null, false, component);
  }

  /**
   * Prefer this overload; it forwards to the deprecated one with the default component.
   */
  public static LayoutBookWordsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookWordsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBookWordsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}
