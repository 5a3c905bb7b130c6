/*
 * When a text input layout gets its edit text, attaches a text watcher that carries the dialog,
 * the stored position and the layout.
 */
package welderex.hub;

import android.widget.TextView;

import cn.telleto.android.digitize.module.memorize.ui.BookPlanEditDialog;

import com.google.android.material.textfield.TextInputLayout;

public final class PlanEditTextAttachListener implements TextInputLayout.OnEditTextAttachedListener {
  public final BookPlanEditDialog dialog;

  public final int position;

  public PlanEditTextAttachListener(BookPlanEditDialog dialog, int position) {
    this.dialog = dialog;
    this.position = position;
  }

  @Override
  public final void onEditTextAttached(TextInputLayout textInputLayout) {
    BookPlanEditDialog dialog = this.dialog;
    NullChecks.checkNotNull(dialog, "");
    NullChecks.checkNotNull(textInputLayout, "");
    TextView editText = textInputLayout.getEditText();
    // The layout may have no edit text, in which case no watcher is registered.
    if (editText != null) {
      editText.addTextChangedListener(new PlanTextWatcher(dialog, position, textInputLayout));
    }
  }
}
