/*
 * Holds the character text and the divider of a character row on the stroke screen, looked up once
 * from the row layout. inflate builds the row and hands it to bind; bind can also be called
 * directly on an existing row, and it is the one place that checks that both children exist.
 */
package welderex.hub;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for a character row of the stroke screen (hdb_item_stroke_word).
 */
public final class HdbItemStrokeWordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvStrokeWord;

  @NonNull
  public final View divider;

  public HdbItemStrokeWordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStrokeWord, @NonNull View divider) {
    this.rootView = rootView;
    this.tvStrokeWord = tvStrokeWord;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdbItemStrokeWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdbItemStrokeWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the row; it is attached here only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.hdb_item_stroke_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdbItemStrokeWordBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so a failed lookup leaves id naming the missing view; a row
    // without a divider, for example, throws with the resource name of R.id.divider.
    int id;
    missingId: {
      id = R.id.tv_stroke_word;
      TextView tvStrokeWord = ViewBindings.findChildViewById(rootView, id);
      if (tvStrokeWord == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new HdbItemStrokeWordBinding((LinearLayout) rootView, tvStrokeWord, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
