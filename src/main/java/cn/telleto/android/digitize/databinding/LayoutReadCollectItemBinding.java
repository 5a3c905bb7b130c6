/*
 * Holds typed references to the views of one list-item layout: an AudioImageView, a
 * RelativeLayout, a SwipeMenuLayout and four TextViews under a LinearLayout root. Both inflate
 * overloads create the view tree and then pass it to bind. Code that already has an inflated view
 * can call bind directly. bind is the only place that builds an instance, and it either returns a
 * binding in which every field is set or throws. The fields are final, so one binding stays tied
 * to one inflated view tree for its whole life.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.widgets.AudioImageView;
import cn.telleto.android.digitize.widgets.SwipeMenuLayout;
import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class LayoutReadCollectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioImageView ivReadSearchSound;

  @NonNull
  public final RelativeLayout rlReadCollectContent;

  @NonNull
  public final SwipeMenuLayout swipeLayout;

  @NonNull
  public final TextView tvCategoryRemove;

  @NonNull
  public final TextView tvReadSearchDef;

  @NonNull
  public final TextView tvReadSearchPinyin;

  @NonNull
  public final TextView tvReadSearchWord;

  private LayoutReadCollectItemBinding(@NonNull LinearLayout rootView,
      @NonNull AudioImageView ivReadSearchSound, @NonNull RelativeLayout rlReadCollectContent,
      @NonNull SwipeMenuLayout swipeLayout, @NonNull TextView tvCategoryRemove,
      @NonNull TextView tvReadSearchDef, @NonNull TextView tvReadSearchPinyin,
      @NonNull TextView tvReadSearchWord) {
    this.rootView = rootView;
    this.ivReadSearchSound = ivReadSearchSound;
    this.rlReadCollectContent = rlReadCollectContent;
    this.swipeLayout = swipeLayout;
    this.tvCategoryRemove = tvCategoryRemove;
    this.tvReadSearchDef = tvReadSearchDef;
    this.tvReadSearchPinyin = tvReadSearchPinyin;
    this.tvReadSearchWord = tvReadSearchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadCollectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached, for the caller to add somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadCollectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the item root as the returned view while the parent still supplies
    // layout params; attaching, if asked, happens on the next line. attachToParent set to true
    // with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_read_collect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReadCollectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the first view that was not found; the later lookups are skipped.
    missingId: {
      id = R.id.iv_read_search_sound;
      AudioImageView ivReadSearchSound = ViewBindings.findChildViewById(rootView, id);
      if (ivReadSearchSound == null) {
        break missingId;
      }

      id = R.id.rl_read_collect_content;
      RelativeLayout rlReadCollectContent = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCollectContent == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      SwipeMenuLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_category_remove;
      TextView tvCategoryRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryRemove == null) {
        break missingId;
      }

      id = R.id.tv_read_search_def;
      TextView tvReadSearchDef = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSearchDef == null) {
        break missingId;
      }

      id = R.id.tv_read_search_pinyin;
      TextView tvReadSearchPinyin = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSearchPinyin == null) {
        break missingId;
      }

      id = R.id.tv_read_search_word;
      TextView tvReadSearchWord = ViewBindings.findChildViewById(rootView, id);
      if (tvReadSearchWord == null) {
        break missingId;
      }

      // Reaching this point means all seven children were found; the cast throws
      // ClassCastException if the given root is not a LinearLayout.
      return new LayoutReadCollectItemBinding((LinearLayout) rootView, ivReadSearchSound,
          rlReadCollectContent, swipeLayout, tvCategoryRemove, tvReadSearchDef, tvReadSearchPinyin,
          tvReadSearchWord);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so the error
    // names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
