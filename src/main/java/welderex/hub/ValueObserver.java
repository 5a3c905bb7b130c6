/*
 * Observes value changes and, by kind, casts the new value to a List (kind 0) or a Boolean (any
 * other kind); a value of another type throws ClassCastException.
 */
package welderex.hub;

import androidx.lifecycle.Observer;

import java.util.List;

public final class ValueObserver implements Observer {

    public final int kind;

    public ValueObserver(int i) {
        this.kind = i;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                List result = (List) value;
                break;
            default:
                Boolean d = (Boolean) value;
                break;
        }
    }
}
