/*
 * Abstract data-binding class for the fragment_dialog_plain_text_display layout. It holds the
 * content card, the close floating action button and a bindable text string. Its static inflate
 * and bind methods resolve the layout through ViewDataBinding with the default or a given
 * component and return the concrete subclass. That subclass's setText pushes the string into the
 * layout's text view.
 */
package cn.telleto.android.digitize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.telleto.android.digitize.wys_lwddgjyycd_8027.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class FragmentDialogPlainTextDisplayBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvTextContent;

  @NonNull
  public final FloatingActionButton fabClose;

  /**
   * Text to show; it stays null until setText runs, and getText returns it unchanged.
   */
  @Bindable
  protected String mText;

  public FragmentDialogPlainTextDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvTextContent, FloatingActionButton fabClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvTextContent = cvTextContent;
    this.fabClose = fabClose;
  }

  /**
   * Subclasses store the string and schedule a rebind; the text view is not exposed here, so this
   * setter is the only way to change its content.
   */
  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FragmentDialogPlainTextDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, so the four-argument form is the single
    // place that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDialogPlainTextDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPlainTextDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPlainTextDisplayBinding>inflateInternal(inflater, R.layout.fragment_dialog_plain_text_display, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPlainTextDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPlainTextDisplayBinding>inflateInternal(inflater, R.layout.fragment_dialog_plain_text_display, null, false, component);
  }

  public static FragmentDialogPlainTextDisplayBinding bind(@NonNull View view) {
    // Takes a view tree already inflated from this layout and maps it without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPlainTextDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentDialogPlainTextDisplayBinding)bind(component, view, R.layout.fragment_dialog_plain_text_display);
  }
}
