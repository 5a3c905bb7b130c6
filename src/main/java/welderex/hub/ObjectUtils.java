package welderex.hub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.ArrayList;

@KeepForSdk
public final class ObjectUtils {
    @KeepForSdk
    public static boolean equal(@Nullable Object obj, @Nullable Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        return obj.equals(obj2);
    }

    @KeepForSdk
    public static final class ToStringHelper {
        public final Object instance;
        public final ArrayList values;

        public ToStringHelper(Object obj) {
            Checks.checkNotNull(obj);
            this.instance = obj;
            this.values = new ArrayList();
        }

        @NonNull
        @KeepForSdk
        @CanIgnoreReturnValue
        public final void addField(@Nullable Object obj, @NonNull String str) {
            this.values.add(TextConcat.concat(str, "=", String.valueOf(obj)));
        }

        @Override
        @NonNull
        @KeepForSdk
        public final String toString() {
            StringBuilder sb = new StringBuilder(100);
            sb.append(this.instance.getClass().getSimpleName());
            sb.append('{');
            ArrayList arrayList = this.values;
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                sb.append((String) arrayList.get(i));
                if (i < size - 1) {
                    sb.append(", ");
                }
            }
            sb.append('}');
            return sb.toString();
        }
    }
}
