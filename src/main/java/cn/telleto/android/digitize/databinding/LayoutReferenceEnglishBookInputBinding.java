/*
 * Holds direct references to the views of a search-row layout whose root RelativeLayout contains
 * an image and a text view. inflate creates the view tree and hands it to bind, which finds each
 * required child by id and throws NullPointerException naming the first id it cannot find.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class LayoutReferenceEnglishBookInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final RelativeLayout llSearch;

  @NonNull
  public final TextView tvSearchContentEn;

  /**
   * Private, so instances come only from bind after every required view has been found.
   */
  private LayoutReferenceEnglishBookInputBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView icSearch, @NonNull RelativeLayout llSearch,
      @NonNull TextView tvSearchContentEn) {
    this.rootView = rootView;
    this.icSearch = icSearch;
    this.llSearch = llSearch;
    this.tvSearchContentEn = tvSearchContentEn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReferenceEnglishBookInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReferenceEnglishBookInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by addView afterward, so a null
    // parent with attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.layout_reference_english_book_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReferenceEnglishBookInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id variable is set before each lookup, so when a lookup returns null and breaks out, id
    // still holds the missing view's id for the error message.
    missingId: {
      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      // llSearch is the root view itself, cast rather than looked up, so it and getRoot() return
      // the same object.
      RelativeLayout llSearch = (RelativeLayout) rootView;

      id = R.id.tv_search_content_en;
      TextView tvSearchContentEn = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContentEn == null) {
        break missingId;
      }

      return new LayoutReferenceEnglishBookInputBinding((RelativeLayout) rootView, icSearch,
          llSearch, tvSearchContentEn);
    }
    // getResourceName turns the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
