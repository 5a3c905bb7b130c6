/*
 * Looks up the five child views of the fragment_lesson_intro_detail layout, whose root must be a
 * LinearLayout, and keeps them in final fields for direct access. Both inflate overloads inflate
 * the layout and pass the result to bind. bind is the one place that resolves the views, and it
 * fails fast with the resource name of the first view it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentLessonIntroDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView freeTasteBtn;

  @NonNull
  public final TextView openMemberBtn;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView userLoginTip;

  @NonNull
  public final FrameLayout webView;

  private FragmentLessonIntroDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView freeTasteBtn, @NonNull TextView openMemberBtn, @NonNull TextView tvReload,
      @NonNull TextView userLoginTip, @NonNull FrameLayout webView) {
    this.rootView = rootView;
    this.freeTasteBtn = freeTasteBtn;
    this.openMemberBtn = openMemberBtn;
    this.tvReload = tvReload;
    this.userLoginTip = userLoginTip;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonIntroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonIntroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand afterwards, so parent only
    // supplies layout params here; when attachToParent is true, parent must be non-null or addView
    // is called on null.
    View root = inflater.inflate(R.layout.fragment_lesson_intro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonIntroDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before searching, so any break leaves id
    // naming the view that was not found, checked in field order.
    missingId: {
      id = R.id.free_taste_btn;
      TextView freeTasteBtn = ViewBindings.findChildViewById(rootView, id);
      if (freeTasteBtn == null) {
        break missingId;
      }

      id = R.id.open_member_btn;
      TextView openMemberBtn = ViewBindings.findChildViewById(rootView, id);
      if (openMemberBtn == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      id = R.id.user_login_tip;
      TextView userLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (userLoginTip == null) {
        break missingId;
      }

      id = R.id.web_view;
      FrameLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all five views were found; rootView must be the layout's LinearLayout
      // root or the cast throws ClassCastException.
      return new FragmentLessonIntroDetailBinding((LinearLayout) rootView, freeTasteBtn,
          openMemberBtn, tvReload, userLoginTip, webView);
    }
    // Turns the numeric ID into its full resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
