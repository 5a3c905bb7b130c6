/*
 * Abstract message base that adds a marker interface and a zero default-flags constant.
 */
package welderex.hub;

public abstract class BaseEntity
extends AbstractMessageBase
implements MessageMarker {
    public static final int DEFAULT_FLAGS = 0;
}
