package welderex.hub;

import android.content.DialogInterface;

import kotlin.reflect.KProperty;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
   @Override
   public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
      KProperty<Object>[] properties = DialogFactory.Defaults.propertyDelegates;
   }
}
