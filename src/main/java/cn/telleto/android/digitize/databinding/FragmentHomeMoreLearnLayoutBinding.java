/*
 * Holds views of the fragment_home_more_learn_layout layout using view binding, without the
 * data-binding runtime. Both inflate overloads inflate detached, attach to the parent by hand if
 * asked, and then call bind. bind looks up each required child by id in turn and throws a
 * NullPointerException naming the first one not found. The root must be a LinearLayout, and it is
 * stored twice: as rootView and as moreLearnLl.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class FragmentHomeMoreLearnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final TextView addText;

  @NonNull
  public final TextView hint1;

  @NonNull
  public final TextView hint2;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout moreLearnLl;

  @NonNull
  public final RelativeLayout rlAddMoreColumn;

  private FragmentHomeMoreLearnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addIcon, @NonNull TextView addText, @NonNull TextView hint1,
      @NonNull TextView hint2, @NonNull LinearLayout llAdd, @NonNull LinearLayout moreLearnLl,
      @NonNull RelativeLayout rlAddMoreColumn) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addText = addText;
    this.hint1 = hint1;
    this.hint2 = hint2;
    this.llAdd = llAdd;
    this.moreLearnLl = moreLearnLl;
    this.rlAddMoreColumn = rlAddMoreColumn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeMoreLearnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeMoreLearnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflater returns the layout's own root rather than
    // parent; parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_more_learn_layout, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeMoreLearnLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was missing.
      id = R.id.add_icon;
      ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_text;
      TextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.hint1;
      TextView hint1 = ViewBindings.findChildViewById(rootView, id);
      if (hint1 == null) {
        break missingId;
      }

      id = R.id.hint2;
      TextView hint2 = ViewBindings.findChildViewById(rootView, id);
      if (hint2 == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so there is no id check; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout moreLearnLl = (LinearLayout) rootView;

      id = R.id.rl_add_more_column;
      // Typed RelativeLayout here, whereas the bd data-binding class types this view as
      // LinearLayout.
      RelativeLayout rlAddMoreColumn = ViewBindings.findChildViewById(rootView, id);
      if (rlAddMoreColumn == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new FragmentHomeMoreLearnLayoutBinding((LinearLayout) rootView, addIcon, addText,
          hint1, hint2, llAdd, moreLearnLl, rlAddMoreColumn);
    }
    // Reached only through a break. For example, if hint2 is absent, id holds R.id.hint2 and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
