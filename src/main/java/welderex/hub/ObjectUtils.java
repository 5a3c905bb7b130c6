/*
 * Provides an equality test that tolerates null, and a helper that builds strings shaped like
 * Name{a=1, b=2}. equal treats two nulls, or the same reference, as equal. ToStringHelper collects
 * name=value entries in call order and joins them in toString.
 */
package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;

@KeepForSdk
public final class ObjectUtils {
    @KeepForSdk
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        if (a == b) {
            return true;
        }
        // Only a is checked for null. A non-null a with a null b goes to a.equals, which makes the
        // decision.
        if (a == null) {
            return false;
        }
        return a.equals(b);
    }

    @KeepForSdk
    public static final class ToStringHelper {
        public final Object instance;
        public final ArrayList values;

        public ToStringHelper(Object instance) {
            Checks.checkNotNull(instance);
            this.instance = instance;
            this.values = new ArrayList();
        }

        @NonNull
        @KeepForSdk
        @CanIgnoreReturnValue
        public final void addField(@Nullable Object value, @NonNull String name) {
            // A null value is rendered as "null" through String.valueOf. Duplicate names are kept
            // as separate entries.
            this.values.add(TextConcat.concat(name, "=", String.valueOf(value)));
        }

        @Override
        @NonNull
        @KeepForSdk
        public final String toString() {
            // Example: a Point with x=1 then y=2 added gives Point{x=1, y=2}; with nothing added
            // it gives Point{}.
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            ArrayList arrayList = this.values;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) arrayList.get(i));
                // The separator goes only between entries, never after the last one.
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
