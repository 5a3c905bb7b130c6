/*
 * Gives typed access to the views of the book detail screen: one final field for each view the
 * layout tags, plus the included toolbar as its own binding object. The inflate methods load
 * activity_wenku_book_detail and the bind methods attach to a view that is already inflated. Each
 * overload without a component argument passes DataBindingUtil's default component to the matching
 * deprecated overload, so every entry point ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

/**
 * Abstract: instances come from inflate or bind, and a concrete subclass fills every field through
 * the constructor.
 */
public abstract class ActivityWenkuBookDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnAddBookshelf;

  @NonNull
  public final ChipGroup cgBookDetailTypes;

  /**
   * Root container of the layout and slot 0 in the subclass's binding array; it is a
   * RelativeLayout even though the name starts with cl.
   */
  @NonNull
  public final RelativeLayout clBookDetailRoot;

  @NonNull
  public final LinearLayout flPaymentContent;

  @NonNull
  public final Guideline guideline;

  /**
   * This is not a View but the nested binding of the included toolbar layout. The toolbar's views
   * are reached through it, and the outer binding drives its invalidation and execution.
   */
  @NonNull
  public final LayoutToolbarBddBinding includeToolbarLayout;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout llBookDetailMenu;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final RecyclerView rvBookDetailChapters;

  @NonNull
  public final NestedScrollView svBookDetailRoot;

  @NonNull
  public final TextView tvActiveBroadcast;

  @NonNull
  public final TextView tvAuthorPre;

  @NonNull
  public final TextView tvBookDetailAuthor;

  @NonNull
  public final TextView tvBookDetailChapters;

  @NonNull
  public final TextView tvBookDetailClassify;

  /**
   * Typed as ImageView even though the name starts with tv, so treat it as an image, not as text.
   */
  @NonNull
  public final ImageView tvBookDetailSubExpand;

  @NonNull
  public final TextView tvBookDetailSubscription;

  @NonNull
  public final TextView tvBookDetailTitle;

  @NonNull
  public final TextView tvClassifyPre;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvPurchase;

  @NonNull
  public final TextView tvTypePre;

  /**
   * Each view reference is assigned once to a final field, so a binding never points at a
   * different view later. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * table of observed fields.
   */
  public ActivityWenkuBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddBookshelf, ChipGroup cgBookDetailTypes, RelativeLayout clBookDetailRoot,
      LinearLayout flPaymentContent, Guideline guideline, LayoutToolbarBddBinding includeToolbarLayout,
      ImageView ivCover, LinearLayout llBookDetailMenu, MaterialCardView materialCardView,
      RecyclerView rvBookDetailChapters, NestedScrollView svBookDetailRoot, TextView tvActiveBroadcast,
      TextView tvAuthorPre, TextView tvBookDetailAuthor, TextView tvBookDetailChapters,
      TextView tvBookDetailClassify, ImageView tvBookDetailSubExpand, TextView tvBookDetailSubscription,
      TextView tvBookDetailTitle, TextView tvClassifyPre, TextView tvLoginTip, TextView tvPurchase,
      TextView tvTypePre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddBookshelf = btnAddBookshelf;
    this.cgBookDetailTypes = cgBookDetailTypes;
    this.clBookDetailRoot = clBookDetailRoot;
    this.flPaymentContent = flPaymentContent;
    this.guideline = guideline;
    this.includeToolbarLayout = includeToolbarLayout;
    this.ivCover = ivCover;
    this.llBookDetailMenu = llBookDetailMenu;
    this.materialCardView = materialCardView;
    this.rvBookDetailChapters = rvBookDetailChapters;
    this.svBookDetailRoot = svBookDetailRoot;
    this.tvActiveBroadcast = tvActiveBroadcast;
    this.tvAuthorPre = tvAuthorPre;
    this.tvBookDetailAuthor = tvBookDetailAuthor;
    this.tvBookDetailChapters = tvBookDetailChapters;
    this.tvBookDetailClassify = tvBookDetailClassify;
    this.tvBookDetailSubExpand = tvBookDetailSubExpand;
    this.tvBookDetailSubscription = tvBookDetailSubscription;
    this.tvBookDetailTitle = tvBookDetailTitle;
    this.tvClassifyPre = tvClassifyPre;
    this.tvLoginTip = tvLoginTip;
    this.tvPurchase = tvPurchase;
    this.tvTypePre = tvTypePre;
  }

  /**
   * Works like inflate(inflater, null, false): both paths reach inflateInternal with a null parent
   * and attachToRoot set to false.
   */
  @NonNull
  public static ActivityWenkuBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout parameters; when attachToRoot is true, the new views are also added to it
   * as children.
   */
  @NonNull
  public static ActivityWenkuBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the work for the three-argument form. A component other than the default changes which
   * binding adapters are applied.
   */
  @NonNull
  @Deprecated
  public static ActivityWenkuBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWenkuBookDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_wenku_book_detail, root, attachToRoot, component);
  }

  /**
   * Always inflates detached, with no parent and attachToRoot false, so the caller must attach
   * getRoot() itself, for example through setContentView.
   */
  @NonNull
  @Deprecated
  public static ActivityWenkuBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWenkuBookDetailBinding>inflateInternal(inflater, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_wenku_book_detail, null, false, component);
  }

  /**
   * For a view already inflated from activity_wenku_book_detail; it uses the default component, as
   * inflate does.
   */
  public static ActivityWenkuBookDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id so the library can pick the matching binding class; the result is then
   * cast to this type.
   */
  @Deprecated
  public static ActivityWenkuBookDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWenkuBookDetailBinding)bind(component, view, cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.activity_wenku_book_detail);
  }
}
