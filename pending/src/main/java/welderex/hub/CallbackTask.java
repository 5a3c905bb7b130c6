/*
 * Task whose execute dispatches on kind. Kind 0 treats target as a ConnectionState and sends
 * through its writer. Any other kind casts target and calls invoke on it. Both paths return -1.
 */
package welderex.hub;

import java.io.IOException;

public final class CallbackTask extends BaseTask {
    public final int kind;
    public final Object target;

    public CallbackTask(final int kind, final Object target, final String name) {
        super(name, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long execute() {
        switch (this.kind) {
            default: {
                ((ki0)this.target).invoke();
                return -1L;
            }
            case 0: {
                final ConnectionState target = (ConnectionState)this.target;
                try {
                    // An IOException is handed to the connection's fail method rather than
                    // propagated, since execute declares no checked exceptions.
                    target.writer.send(2, 0, false);
                }
                catch (final IOException ex) {
                    target.fail(ex);
                }
                return -1L;
            }
        }
    }
}
