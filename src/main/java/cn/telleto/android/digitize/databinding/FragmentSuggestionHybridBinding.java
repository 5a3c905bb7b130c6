/*
 * Declares the typed binding for the fragment_suggestion_hybrid layout. It holds references to the
 * header, the two close icons, the title text, the content FrameLayout and the included loading
 * layout's binding. It defines no bindable variables, so it serves as a holder of view references.
 * The inflate and bind factories all resolve through ViewDataBinding with the
 * fragment_suggestion_hybrid layout id, using the default binding component unless one is given.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class FragmentSuggestionHybridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSuggestHeader;

  /**
   * Held as the child binding of the included loading layout, not as a plain View.
   */
  @NonNull
  public final LayoutLoadingBinding includeSuggestLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIndexClose;

  @NonNull
  public final TextView tvIndexTitle;

  @NonNull
  public final FrameLayout webviewContent;

  public FragmentSuggestionHybridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flSuggestHeader, LayoutLoadingBinding includeSuggestLoading,
      ImageView ivClose, ImageView ivIndexClose, TextView tvIndexTitle, FrameLayout webviewContent) {
    // The Impl passes 1 here, the slot that watches the included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSuggestHeader = flSuggestHeader;
    this.includeSuggestLoading = includeSuggestLoading;
    this.ivClose = ivClose;
    this.ivIndexClose = ivIndexClose;
    this.tvIndexTitle = tvIndexTitle;
    this.webviewContent = webviewContent;
  }

  @NonNull
  public static FragmentSuggestionHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was installed on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuggestionHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestionHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestionHybridBinding>inflateInternal(inflater, R.layout.fragment_suggestion_hybrid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestionHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null root and attachToRoot false, so the caller adds the returned
    // root view itself.
    return ViewDataBinding.<FragmentSuggestionHybridBinding>inflateInternal(inflater, R.layout.fragment_suggestion_hybrid, null, false, component);
  }

  public static FragmentSuggestionHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestionHybridBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast relies on it having been inflated from
    // fragment_suggestion_hybrid.
    return (FragmentSuggestionHybridBinding)bind(component, view, R.layout.fragment_suggestion_hybrid);
  }
}
