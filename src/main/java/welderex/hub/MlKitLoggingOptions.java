/*
 * Immutable value holding a library name, a logging flag and an event type, exposed through the
 * InfoSource accessors and compared by value.
 */
package welderex.hub;

public final class MlKitLoggingOptions extends InfoSource {
    public final boolean enableFirelog;
    public final int firelogEventType;
    public final String libraryName;

    public MlKitLoggingOptions(String libraryName, boolean enableFirelog, int firelogEventType) {
        this.libraryName = libraryName;
        this.enableFirelog = enableFirelog;
        this.firelogEventType = firelogEventType;
    }

    @Override
    public final boolean enabled() {
        return this.enableFirelog;
    }

    @Override
    public final int id() {
        return this.firelogEventType;
    }

    @Override
    public final String title() {
        return this.libraryName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any InfoSource and compares through its title, enabled and id
        // accessors, so another implementation with equal values counts as equal.
        if (obj instanceof InfoSource) {
            InfoSource infoSource = (InfoSource) obj;
            if (this.libraryName.equals(infoSource.title()) && this.enableFirelog == infoSource.enabled() && this.firelogEventType == infoSource.id()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the multiplier 1000003; the flag contributes 1231 when true
        // and 1237 when false.
        return ((((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ (true != this.enableFirelog ? 1237 : 1231)) * 1000003) ^ this.firelogEventType;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MLKitLoggingOptions{libraryName=");
        sb.append(this.libraryName);
        sb.append(", enableFirelog=");
        sb.append(this.enableFirelog);
        sb.append(", firelogEventType=");
        // Produces, for example, MLKitLoggingOptions{libraryName=x, enableFirelog=true,
        // firelogEventType=3}.
        return ConcatHelper.appendAndBuild(sb, this.firelogEventType, "}");
    }
}
