/*
 * Binds one row of the collection edit list. bind looks up the content row, item count, name,
 * checkbox and rename button by id, and uses the root LinearLayout itself as itemRoot. inflate
 * builds the layout and passes its root to bind. A missing child ends the lookup, and bind throws
 * NullPointerException with that id's resource name.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

public final class CollectionEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionContentLl;

  @NonNull
  public final TextView collectionItemNum;

  @NonNull
  public final TextView collectionName;

  @NonNull
  public final AppCompatCheckBox collectionSelectCb;

  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView renameBtn;

  /**
   * bind passes the same root object as both rootView and itemRoot.
   */
  private CollectionEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionContentLl, @NonNull TextView collectionItemNum,
      @NonNull TextView collectionName, @NonNull AppCompatCheckBox collectionSelectCb,
      @NonNull LinearLayout itemRoot, @NonNull TextView renameBtn) {
    this.rootView = rootView;
    this.collectionContentLl = collectionContentLl;
    this.collectionItemNum = collectionItemNum;
    this.collectionName = collectionName;
    this.collectionSelectCb = collectionSelectCb;
    this.itemRoot = itemRoot;
    this.renameBtn = renameBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and attached manually afterward, so the root handed to bind
    // is always the row's own view; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.collection_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionEditItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the exception below can name it.
    int id;
    missingId: {
      // Lookups run in a fixed order: content row, count, name, checkbox, rename button. If both
      // the name and the rename button are missing, the message names collection_name because it
      // is checked first.
      id = R.id.collection_content_ll;
      LinearLayout collectionContentLl = ViewBindings.findChildViewById(rootView, id);
      if (collectionContentLl == null) {
        break missingId;
      }

      id = R.id.collection_item_num;
      TextView collectionItemNum = ViewBindings.findChildViewById(rootView, id);
      if (collectionItemNum == null) {
        break missingId;
      }

      id = R.id.collection_name;
      TextView collectionName = ViewBindings.findChildViewById(rootView, id);
      if (collectionName == null) {
        break missingId;
      }

      id = R.id.collection_select_cb;
      AppCompatCheckBox collectionSelectCb = ViewBindings.findChildViewById(rootView, id);
      if (collectionSelectCb == null) {
        break missingId;
      }

      // itemRoot needs no lookup: it is the root cast to LinearLayout, so it is never reported
      // missing, and a root of another type throws ClassCastException.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.rename_btn;
      TextView renameBtn = ViewBindings.findChildViewById(rootView, id);
      if (renameBtn == null) {
        break missingId;
      }

      // Reached only when all five child lookups found a view.
      return new CollectionEditItemBinding((LinearLayout) rootView, collectionContentLl,
          collectionItemNum, collectionName, collectionSelectCb, itemRoot, renameBtn);
    }
    // Only a break reaches this point; getResourceName turns the id into a readable resource name
    // for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
