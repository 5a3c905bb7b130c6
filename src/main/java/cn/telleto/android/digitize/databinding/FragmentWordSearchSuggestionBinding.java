/*
 * Binds the fragment_word_search_suggestion layout, a ConstraintLayout root holding a TextView, to
 * typed fields. bind looks up only the message view by id; the search field is the root itself, so
 * a missing message is the only lookup failure.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mobile.auth.R;

public final class FragmentWordSearchSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Same object as rootView, held under a second name.
   */
  @NonNull
  public final ConstraintLayout search;

  private FragmentWordSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView message, @NonNull ConstraintLayout search) {
    this.rootView = rootView;
    this.message = message;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordSearchSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through a fully qualified class because the R imported at the top of
    // this file is a different class, and that imported one supplies the id used in bind.
    View root = inflater.inflate(
        cn.telleto.android.digitize.wys_lwddgjyycd_8027.R.layout.fragment_word_search_suggestion,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordSearchSuggestionBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      // Resolved through the imported class, not the one that names the layout in inflate.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // Taken by cast, not by lookup; throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout search = (ConstraintLayout) rootView;

      return new FragmentWordSearchSuggestionBinding((ConstraintLayout) rootView, message, search);
    }
    // Only the message lookup can break out, so this exception always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
