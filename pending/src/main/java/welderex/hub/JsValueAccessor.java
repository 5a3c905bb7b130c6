/*
 * Reads the shared jsValue held by AppBaseJsInterface and casts it to String.
 */
package welderex.hub;

import com.welderex.framework.repo.web.js.AppBaseJsInterface;

public abstract class JsValueAccessor {

    public static String getJsValue() {
        return (String) AppBaseJsInterface.jsValue.getValue();
    }
}
