// Stand-in for JetpackMvvm's data-binding fields (not served): the members this app calls.
package me.hgj.jetpackmvvm.callback.databind;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/** An ObservableField whose get() never answers null (a null stored by set() makes it throw). */
public class IntObservableField extends ObservableField<Integer> {
    public IntObservableField() {
        this(0);
    }

    public IntObservableField(@NonNull Integer value) {
        super(value);
    }

    @NonNull
    @Override
    public Integer get() {
        Integer value = super.get();
        if (value == null) {
            throw new NullPointerException("IntObservableField holds null");
        }
        return value;
    }
}
