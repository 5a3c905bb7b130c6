/*
 * Declares the typed binding for the fragment_suggestion layout. It gives direct references to the
 * header, the two close icons, the title and reload texts, the guide panel, the content
 * FrameLayout and the binding of an included loading layout. It defines no bindable variables, so
 * it serves as a holder of view references. The static inflate and bind methods go through
 * ViewDataBinding with the fragment_suggestion layout id, using the default binding component
 * unless one is passed.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class FragmentSuggestionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flSuggestHeader;

  /**
   * Held as a nested binding rather than a View; the Impl invalidates it, checks it for pending
   * work and runs its bindings.
   */
  @NonNull
  public final LayoutLoadingBinding includeSuggestLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIndexClose;

  @NonNull
  public final LinearLayout llSuggestGuide;

  @NonNull
  public final TextView tvIndexTitle;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final FrameLayout webviewContent;

  public FragmentSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flSuggestHeader, LayoutLoadingBinding includeSuggestLoading, ImageView ivClose,
      ImageView ivIndexClose, LinearLayout llSuggestGuide, TextView tvIndexTitle,
      TextView tvReload, FrameLayout webviewContent) {
    // _localFieldCount counts observable slots; the Impl passes 1, the slot that watches the
    // included loading binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.flSuggestHeader = flSuggestHeader;
    this.includeSuggestLoading = includeSuggestLoading;
    this.ivClose = ivClose;
    this.ivIndexClose = ivIndexClose;
    this.llSuggestGuide = llSuggestGuide;
    this.tvIndexTitle = tvIndexTitle;
    this.tvReload = tvReload;
    this.webviewContent = webviewContent;
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared end point of the inflate overloads; the single-argument form reaches it with a null
    // root and attachToRoot false, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSuggestionBinding>inflateInternal(inflater, R.layout.fragment_suggestion, null, false, component);
  }

  public static FragmentSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout; the cast relies on the view matching
    // fragment_suggestion.
    return (FragmentSuggestionBinding)bind(component, view, R.layout.fragment_suggestion);
  }
}
