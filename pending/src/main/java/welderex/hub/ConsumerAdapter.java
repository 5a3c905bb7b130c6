/*
 * Adapts an androidx Consumer to one of two targets picked by kind. Kind 0 passes a
 * picture-in-picture mode change to a FragmentManager, and any other kind hands the accepted value
 * to an InitializationExceptionHandler as a Throwable. Target and value types must match the kind,
 * or the casts throw ClassCastException.
 */
package welderex.hub;

import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;
import androidx.work.InitializationExceptionHandler;

public final class ConsumerAdapter implements Consumer {
    public final int kind;
    public final Object target;

    public ConsumerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FragmentManager.b((FragmentManager) this.target, (PictureInPictureModeChangedInfo) obj);
                return;
            default:
                ((InitializationExceptionHandler) this.target).handleException((Throwable) obj);
                return;
        }
    }
}
