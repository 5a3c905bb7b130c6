package welderex.hub;

import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
      // The dialog keeps the checked items itself; nothing else is done per click.
   }
}
