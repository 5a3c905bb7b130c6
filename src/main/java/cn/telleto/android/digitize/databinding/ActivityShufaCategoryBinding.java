/*
 * Wraps a layout with a LinearLayout root, a loading spinner, two radio buttons, a radio group and
 * two RecyclerViews. inflate builds it from R.layout.activity_shufa_category and passes the root
 * to bind. bind resolves the six IDs in field order and either returns a fully populated binding
 * or throws for the first ID it cannot find. Because each lookup searches the whole descendant
 * tree, the radio buttons are found wherever they sit below the root.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.github.ybq.android.spinkit.SpinKitView;

public final class ActivityShufaCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SpinKitView loadingProgressBar;

  @NonNull
  public final RadioButton rbShufaOt;

  @NonNull
  public final RadioButton rbShufaYt;

  @NonNull
  public final RadioGroup rgShufaTab;

  @NonNull
  public final RecyclerView wordIndexList;

  @NonNull
  public final RecyclerView wordIntroList;

  private ActivityShufaCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull SpinKitView loadingProgressBar, @NonNull RadioButton rbShufaOt,
      @NonNull RadioButton rbShufaYt, @NonNull RadioGroup rgShufaTab,
      @NonNull RecyclerView wordIndexList, @NonNull RecyclerView wordIntroList) {
    this.rootView = rootView;
    this.loadingProgressBar = loadingProgressBar;
    this.rbShufaOt = rbShufaOt;
    this.rbShufaYt = rbShufaYt;
    this.rgShufaTab = rgShufaTab;
    this.wordIndexList = wordIndexList;
    this.wordIntroList = wordIntroList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShufaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root sits
    // in no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShufaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating unattached lets the root take LayoutParams suited to parent.
    // It also keeps root as the layout's own LinearLayout rather than the parent that an attached
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_shufa_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants hold these six IDs. The spinner is checked first, so a
   * layout missing several views reports loading_progress_bar before any other.
   */
  @NonNull
  public static ActivityShufaCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      SpinKitView loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.rb_shufa_ot;
      RadioButton rbShufaOt = ViewBindings.findChildViewById(rootView, id);
      if (rbShufaOt == null) {
        break missingId;
      }

      id = R.id.rb_shufa_yt;
      RadioButton rbShufaYt = ViewBindings.findChildViewById(rootView, id);
      if (rbShufaYt == null) {
        break missingId;
      }

      id = R.id.rg_shufa_tab;
      RadioGroup rgShufaTab = ViewBindings.findChildViewById(rootView, id);
      if (rgShufaTab == null) {
        break missingId;
      }

      id = R.id.word_index_list;
      RecyclerView wordIndexList = ViewBindings.findChildViewById(rootView, id);
      if (wordIndexList == null) {
        break missingId;
      }

      id = R.id.word_intro_list;
      RecyclerView wordIntroList = ViewBindings.findChildViewById(rootView, id);
      if (wordIntroList == null) {
        break missingId;
      }

      // Only reached with all six views non-null; the root cast follows the lookups.
      return new ActivityShufaCategoryBinding((LinearLayout) rootView, loadingProgressBar,
          rbShufaOt, rbShufaYt, rgShufaTab, wordIndexList, wordIntroList);
    }
    // With id left at R.id.word_intro_list, for instance, the message carries that entry's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
