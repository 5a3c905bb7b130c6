// Stand-in for JetpackMvvm's data-binding fields (not served): the members this app calls.
package me.hgj.jetpackmvvm.callback.databind;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/** An ObservableField whose get() never answers null (a null stored by set() makes it throw). */
public class BooleanObservableField extends ObservableField<Boolean> {
    public BooleanObservableField() {
        this(false);
    }

    public BooleanObservableField(@NonNull Boolean value) {
        super(value);
    }

    @NonNull
    @Override
    public Boolean get() {
        Boolean value = super.get();
        if (value == null) {
            throw new NullPointerException("BooleanObservableField holds null");
        }
        return value;
    }
}
