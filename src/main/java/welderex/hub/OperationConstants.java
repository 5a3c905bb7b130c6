/*
 * Holds a fixed timeout value, one shared CouponOperationApi and this class's name for use as a
 * tag.
 */
package welderex.hub;

import com.welderex.framework.repo.operation.api.CouponOperationApi;

public abstract class OperationConstants {
    public static final String getClassTag() {
        // Returns the fully qualified name, welderex.hub.OperationConstants.
        return CLASS_TAG;
    }

    public static final long DEFAULT_TIMEOUT_MS = 600L;

    public static final CouponOperationApi operationRegistry = new CouponOperationApi();
    public static final String CLASS_TAG = OperationConstants.class.getName();
}
