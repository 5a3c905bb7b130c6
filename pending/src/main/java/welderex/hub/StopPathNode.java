/*
 * Represents a stop element: its kind is "stop", it reports no children, and visit ignores any
 * child passed to it.
 */
package welderex.hub;

import java.util.Collections;
import java.util.List;

public final class StopPathNode extends StyledNode implements NodeContainer {
    public Float value;

    @Override
    public final String getKind() {
        return "stop";
    }

    @Override
    public final List getChildren() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public final void visit(SvgNode child) {
    }
}
