/*
 * At class load, uses reflection to load an identifier provider class, creates an instance and
 * keeps its getOAID method. The getUDID, getVAID and getAAID lookups act only as checks that the
 * class has all four methods.
 */
package welderex.hub;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Method;

public abstract class OaidReflector {
    public static final Class idProviderClass;
    public static final Method getOaidMethod;
    public static final Object idProviderInstance;

    static {
        // Whatever was resolved before a failure is kept; the rest stays null.
        Class<?> cls = null;
        Object instance = null;
        Method declaredMethod = null;
        try {
            cls = Class.forName("com.android.id.impl.IdProviderImpl");
            instance = cls.newInstance();
            cls.getMethod("getUDID", Context.class);
            declaredMethod = cls.getMethod("getOAID", Context.class);
            cls.getMethod("getVAID", Context.class);
            cls.getMethod("getAAID", Context.class);
        } catch (Exception e3) {
            // Any exception is logged under the IdentifierManager tag, and class loading
            // continues, so callers must null-check each field before use.
            Log.e("IdentifierManager", "reflect exception!", e3);
        }
        idProviderClass = cls;
        idProviderInstance = instance;
        getOaidMethod = declaredMethod;
    }
}
