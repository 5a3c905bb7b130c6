// Stand-in for JetpackMvvm's data-binding fields (not served): the members this app calls.
package me.hgj.jetpackmvvm.callback.databind;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

/** An ObservableField whose get() never answers null (a null stored by set() makes it throw). */
public class StringObservableField extends ObservableField<String> {
    public StringObservableField() {
        this("");
    }

    public StringObservableField(@NonNull String value) {
        super(value);
    }

    @NonNull
    @Override
    public String get() {
        String value = super.get();
        if (value == null) {
            throw new NullPointerException("StringObservableField holds null");
        }
        return value;
    }
}
