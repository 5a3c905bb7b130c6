/*
 * A dependency error whose message is "Dependency cycle detected: " followed by the given list in
 * Arrays.toString form, for example [A, B].
 */
package welderex.hub;

import com.google.firebase.components.Component;
import com.google.firebase.components.DependencyException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DependencyCycleException extends DependencyException {
    public List<Component<?>> dependencies;

    public DependencyCycleException(ArrayList list) {
        super("Dependency cycle detected: " + Arrays.toString(list.toArray()));
    }
}
