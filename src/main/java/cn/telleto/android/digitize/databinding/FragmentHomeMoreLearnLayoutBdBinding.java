/*
 * Wraps the fragment_home_more_learn_layout_bd layout in a typed data binding with seven final
 * view references: one image view, three text views and three linear layouts. The constructor only
 * stores what the subclass passes, in alphabetical field order. Overloads without a component send
 * DataBindingUtil's default component to deprecated overloads, and only those deprecated overloads
 * name the layout resource.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public abstract class FragmentHomeMoreLearnLayoutBdBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout moreLearnLl;

  @NonNull
  public final LinearLayout rlAddMoreColumn;

  /**
   * Order must match the subclass's positional casts; hint1 and hint2 share a type, so a swap
   * would compile but bind the wrong views.
   */
  public FragmentHomeMoreLearnLayoutBdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addIcon, TextView addText, TextView hint1, TextView hint2,
      LinearLayout llAdd, LinearLayout moreLearnLl, LinearLayout rlAddMoreColumn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addIcon = addIcon;
    this.addText = addText;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.llAdd = llAdd;
    this.moreLearnLl = moreLearnLl;
    this.rlAddMoreColumn = rlAddMoreColumn;
  }

  @NonNull
  public static FragmentHomeMoreLearnLayoutBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot true needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMoreLearnLayoutBdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHomeMoreLearnLayoutBdBinding bind(@NonNull View view) {
    // Expects a view inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMoreLearnLayoutBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMoreLearnLayoutBdBinding>inflateInternal(inflater, R.layout.fragment_home_more_learn_layout_bd, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMoreLearnLayoutBdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the root gets no parent layout params.
    return ViewDataBinding.<FragmentHomeMoreLearnLayoutBdBinding>inflateInternal(inflater, R.layout.fragment_home_more_learn_layout_bd, null, false, component);
  }

  @Deprecated
  public static FragmentHomeMoreLearnLayoutBdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view from this layout.
    return (FragmentHomeMoreLearnLayoutBdBinding)bind(component, view, R.layout.fragment_home_more_learn_layout_bd);
  }
}
