/*
 * Holds direct references to the word pager screen's views: the root RelativeLayout, an ImageView,
 * a LinearLayout, a ViewStub and a ViewPager2. The inflate methods create the layout and pass its
 * root to bind. bind looks up each child by id and builds the holder only when all four are found;
 * otherwise it throws.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class ActivityWordViewpageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClickInquiry;

  @NonNull
  public final LinearLayout llWordPageGuide;

  @NonNull
  public final ViewStub probationViewStub;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityWordViewpageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClickInquiry, @NonNull LinearLayout llWordPageGuide,
      @NonNull ViewStub probationViewStub, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClickInquiry = ivClickInquiry;
    this.llWordPageGuide = llWordPageGuide;
    this.probationViewStub = probationViewStub;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so the root passed to bind is
    // always the layout's own view. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_word_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordViewpageBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view found missing; lookups
    // run in the order shown.
    int id;
    missingId: {
      id = R.id.iv_click_inquiry;
      ImageView ivClickInquiry = ViewBindings.findChildViewById(rootView, id);
      if (ivClickInquiry == null) {
        break missingId;
      }

      id = R.id.ll_word_page_guide;
      LinearLayout llWordPageGuide = ViewBindings.findChildViewById(rootView, id);
      if (llWordPageGuide == null) {
        break missingId;
      }

      id = R.id.probationViewStub;
      ViewStub probationViewStub = ViewBindings.findChildViewById(rootView, id);
      if (probationViewStub == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityWordViewpageBinding((RelativeLayout) rootView, ivClickInquiry,
          llWordPageGuide, probationViewStub, viewPager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
