/*
 * Exposes the views of the picker_view_topview resource as typed fields. The root is a
 * LinearLayout holding a title TextView, left and right TextViews, three WheelViews and a
 * descendant LinearLayout with id optionspicker. inflate builds the tree and delegates to bind.
 * bind requires all seven descendants and only then casts the root to LinearLayout. The binding
 * keeps only these final references, so it stays tied to the one tree it was built from.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.contrarywind.view.WheelView;

public final class PickerViewTopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftBtn;

  /**
   * findChildViewById returns its result through a generic cast, so the XML element with id
   * options1, options2 or options3 must be a WheelView or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final WheelView options1;

  @NonNull
  public final WheelView options2;

  @NonNull
  public final WheelView options3;

  @NonNull
  public final LinearLayout optionspicker;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final TextView rightBtn;

  private PickerViewTopviewBinding(@NonNull LinearLayout rootView, @NonNull TextView leftBtn,
      @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3,
      @NonNull LinearLayout optionspicker, @NonNull TextView pickerTitle,
      @NonNull TextView rightBtn) {
    this.rootView = rootView;
    this.leftBtn = leftBtn;
    this.options1 = options1;
    this.options2 = options2;
    this.options3 = options3;
    this.optionspicker = optionspicker;
    this.pickerTitle = pickerTitle;
    this.rightBtn = rightBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerViewTopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerViewTopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only provides layout params, and the addView
    // below does the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.picker_view_topview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerViewTopviewBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so the break path knows which view was missing. The checks
    // run in field order and stop at the first absent view, e.g. a layout lacking both options2
    // and right_btn reports only options2.
    missingId: {
      id = R.id.left_btn;
      TextView leftBtn = ViewBindings.findChildViewById(rootView, id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.options1;
      WheelView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      WheelView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      id = R.id.options3;
      WheelView options3 = ViewBindings.findChildViewById(rootView, id);
      if (options3 == null) {
        break missingId;
      }

      id = R.id.optionspicker;
      LinearLayout optionspicker = ViewBindings.findChildViewById(rootView, id);
      if (optionspicker == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing view is reported
      // before a wrong root type.
      return new PickerViewTopviewBinding((LinearLayout) rootView, leftBtn, options1, options2,
          options3, optionspicker, pickerTitle, rightBtn);
    }
    // getResourceName maps the stored id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
