/*
 * Gives typed references to the home header's two image views, two text views and nested
 * title-input binding. Both inflate overloads end in bind, which looks up each required ID under
 * the root and builds the object only when every view is found. A missing view throws an exception
 * that names its ID. The fields are final and set only in the private constructor.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentHomeMainV5HeaderLayoutBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPublishLogoV5;

  @NonNull
  public final ImageView ivPublishNameV5;

  @NonNull
  public final LayoutHomeTitleInputV5Binding llHomeTitleInput;

  @NonNull
  public final TextView upgradeHint;

  @NonNull
  public final TextView upgradeVersion;

  private FragmentHomeMainV5HeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPublishLogoV5, @NonNull ImageView ivPublishNameV5,
      @NonNull LayoutHomeTitleInputV5Binding llHomeTitleInput, @NonNull TextView upgradeHint,
      @NonNull TextView upgradeVersion) {
    this.rootView = rootView;
    this.ivPublishLogoV5 = ivPublishLogoV5;
    this.ivPublishNameV5 = ivPublishNameV5;
    this.llHomeTitleInput = llHomeTitleInput;
    this.upgradeHint = upgradeHint;
    this.upgradeVersion = upgradeVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters are not resolved against a
   * container until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentHomeMainV5HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMainV5HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the call returns the layout's own root, which bind
    // needs. Attaching is then done by hand. A true flag needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_home_main_v5_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMainV5HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves id holding the first view that was
    // not found. Reaching the return means all five views exist.
    missingId: {
      id = R.id.iv_publish_logo_v5;
      ImageView ivPublishLogoV5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishLogoV5 == null) {
        break missingId;
      }

      id = R.id.iv_publish_name_v5;
      ImageView ivPublishNameV5 = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishNameV5 == null) {
        break missingId;
      }

      id = R.id.ll_home_title_input;
      View llHomeTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (llHomeTitleInput == null) {
        break missingId;
      }
      // The included title-input layout gets its own binding, rooted at the view just found.
      LayoutHomeTitleInputV5Binding binding_llHomeTitleInput = LayoutHomeTitleInputV5Binding.bind(llHomeTitleInput);

      id = R.id.upgrade_hint;
      TextView upgradeHint = ViewBindings.findChildViewById(rootView, id);
      if (upgradeHint == null) {
        break missingId;
      }

      id = R.id.upgrade_version;
      TextView upgradeVersion = ViewBindings.findChildViewById(rootView, id);
      if (upgradeVersion == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind accepts only a root of that type.
      return new FragmentHomeMainV5HeaderLayoutBinding((ConstraintLayout) rootView, ivPublishLogoV5,
          ivPublishNameV5, binding_llHomeTitleInput, upgradeHint, upgradeVersion);
    }
    // Turns the numeric ID into its resource name so the message shows the ID as written in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
