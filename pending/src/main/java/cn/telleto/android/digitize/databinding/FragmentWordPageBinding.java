/*
 * Binds the views of the fragment_word_page layout to typed final fields, so callers reach them
 * without repeated lookups. A binding comes only from inflate, which builds the view tree and then
 * calls bind, or from bind on a tree that already exists. bind looks up seventeen child ids in a
 * fixed order and wraps the footer and header views in their own binding classes. It then hands
 * every result to the private constructor. The first id that is not found stops binding with a
 * NullPointerException that names that id.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.widgets.HorizontalRecycleView;
import cn.telleto.android.digitize.widgets.swip.SwipeToLoadLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

/**
 * Holds one reference per bound view plus the root. All are final and set once, so a binding stays
 * tied to the tree it was built from, and a newly inflated tree needs a new binding.
 */
public final class FragmentWordPageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the root to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComposeView composeFreewords;

  @NonNull
  public final ConstraintLayout containerRecycleViewWordIndicator;

  @NonNull
  public final TextView experienceSearchWordHint;

  @NonNull
  public final TextView experienceSearchWordTitle;

  @NonNull
  public final FrameLayout flWholePageCover;

  @NonNull
  public final TextView freeWordToBuy;

  @NonNull
  public final NestedScrollView llActivate;

  @NonNull
  public final View maskRecycleViewWordIndicator;

  @NonNull
  public final FrameLayout payFragmentContainer;

  @NonNull
  public final RecyclerView rcRecommendWord;

  @NonNull
  public final HorizontalRecycleView recycleViewWordIndicator;

  @NonNull
  public final SwipeToLoadLayout swipContentView;

  /**
   * Holds the footer's own binding object, built in bind from the view with id
   * swipe_load_more_footer, rather than that view itself.
   */
  @NonNull
  public final LayoutClassicFooterBinding swipeLoadMoreFooter;

  /**
   * Like the footer field, this holds a binding built from the swipe_refresh_header view, not the
   * view.
   */
  @NonNull
  public final LayoutDetailWebHeaderBinding swipeRefreshHeader;

  @NonNull
  public final FrameLayout swipeTarget;

  @NonNull
  public final TextView tvActivate;

  @NonNull
  public final TextView tvReload;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor only stores them.
   */
  private FragmentWordPageBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView composeFreewords,
      @NonNull ConstraintLayout containerRecycleViewWordIndicator,
      @NonNull TextView experienceSearchWordHint, @NonNull TextView experienceSearchWordTitle,
      @NonNull FrameLayout flWholePageCover, @NonNull TextView freeWordToBuy,
      @NonNull NestedScrollView llActivate, @NonNull View maskRecycleViewWordIndicator,
      @NonNull FrameLayout payFragmentContainer, @NonNull RecyclerView rcRecommendWord,
      @NonNull HorizontalRecycleView recycleViewWordIndicator,
      @NonNull SwipeToLoadLayout swipContentView,
      @NonNull LayoutClassicFooterBinding swipeLoadMoreFooter,
      @NonNull LayoutDetailWebHeaderBinding swipeRefreshHeader, @NonNull FrameLayout swipeTarget,
      @NonNull TextView tvActivate, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.composeFreewords = composeFreewords;
    this.containerRecycleViewWordIndicator = containerRecycleViewWordIndicator;
    this.experienceSearchWordHint = experienceSearchWordHint;
    this.experienceSearchWordTitle = experienceSearchWordTitle;
    this.flWholePageCover = flWholePageCover;
    this.freeWordToBuy = freeWordToBuy;
    this.llActivate = llActivate;
    this.maskRecycleViewWordIndicator = maskRecycleViewWordIndicator;
    this.payFragmentContainer = payFragmentContainer;
    this.rcRecommendWord = rcRecommendWord;
    this.recycleViewWordIndicator = recycleViewWordIndicator;
    this.swipContentView = swipContentView;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.tvActivate = tvActivate;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // After inflate(inflater) this root has no parent, so the caller must add it to a hierarchy
    // itself.
    return rootView;
  }

  @NonNull
  public static FragmentWordPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no layout params taken from a
    // parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent; a
    // non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_word_page, parent, false);
    // Attaching is done by hand; parent must be non-null when attachToParent is true, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks live in bind, so inflate fails the same way bind does when the layout lacks a
    // required view.
    return bind(root);
  }

  @NonNull
  public static FragmentWordPageBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    // Only the first missing view is reported, because later ids are never checked. Example: if
    // ll_activate is absent, the six ids before it matched and the message names ll_activate.
    missingId: {
      id = R.id.compose_freewords;
      // findChildViewById is generic and takes its type from the variable, so a view of another
      // class under this id raises ClassCastException here rather than yielding null.
      ComposeView composeFreewords = ViewBindings.findChildViewById(rootView, id);
      if (composeFreewords == null) {
        break missingId;
      }

      id = R.id.container_recycle_view_word_indicator;
      ConstraintLayout containerRecycleViewWordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (containerRecycleViewWordIndicator == null) {
        break missingId;
      }

      id = R.id.experience_search_word_hint;
      TextView experienceSearchWordHint = ViewBindings.findChildViewById(rootView, id);
      if (experienceSearchWordHint == null) {
        break missingId;
      }

      id = R.id.experience_search_word_title;
      TextView experienceSearchWordTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceSearchWordTitle == null) {
        break missingId;
      }

      id = R.id.fl_whole_page_cover;
      FrameLayout flWholePageCover = ViewBindings.findChildViewById(rootView, id);
      if (flWholePageCover == null) {
        break missingId;
      }

      id = R.id.free_word_to_buy;
      TextView freeWordToBuy = ViewBindings.findChildViewById(rootView, id);
      if (freeWordToBuy == null) {
        break missingId;
      }

      id = R.id.ll_activate;
      NestedScrollView llActivate = ViewBindings.findChildViewById(rootView, id);
      if (llActivate == null) {
        break missingId;
      }

      id = R.id.mask_recycle_view_word_indicator;
      View maskRecycleViewWordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (maskRecycleViewWordIndicator == null) {
        break missingId;
      }

      id = R.id.pay_fragment_container;
      FrameLayout payFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (payFragmentContainer == null) {
        break missingId;
      }

      id = R.id.rc_recommend_word;
      RecyclerView rcRecommendWord = ViewBindings.findChildViewById(rootView, id);
      if (rcRecommendWord == null) {
        break missingId;
      }

      id = R.id.recycle_view_word_indicator;
      HorizontalRecycleView recycleViewWordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewWordIndicator == null) {
        break missingId;
      }

      id = R.id.swip_content_view;
      SwipeToLoadLayout swipContentView = ViewBindings.findChildViewById(rootView, id);
      if (swipContentView == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // Found as a plain View because its field holds a nested binding, not a widget class.
      View swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }
      // The footer view becomes the root handed to that binding's own bind, which resolves the
      // views inside it; the field keeps the resulting binding.
      LayoutClassicFooterBinding binding_swipeLoadMoreFooter = LayoutClassicFooterBinding.bind(swipeLoadMoreFooter);

      id = R.id.swipe_refresh_header;
      View swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }
      // Same wrapping as the footer, this time with the header's binding class.
      LayoutDetailWebHeaderBinding binding_swipeRefreshHeader = LayoutDetailWebHeaderBinding.bind(swipeRefreshHeader);

      id = R.id.swipe_target;
      FrameLayout swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.tv_activate;
      TextView tvActivate = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // bind was given a root that is not a LinearLayout.
      return new FragmentWordPageBinding((LinearLayout) rootView, composeFreewords,
          containerRecycleViewWordIndicator, experienceSearchWordHint, experienceSearchWordTitle,
          flWholePageCover, freeWordToBuy, llActivate, maskRecycleViewWordIndicator,
          payFragmentContainer, rcRecommendWord, recycleViewWordIndicator, swipContentView,
          binding_swipeLoadMoreFooter, binding_swipeRefreshHeader, swipeTarget, tvActivate,
          tvReload);
    }
    // getResourceName turns the numeric id back into its full name of the form package:type/entry,
    // so the message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
