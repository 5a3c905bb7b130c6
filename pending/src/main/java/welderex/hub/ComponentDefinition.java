/*
 * Describes a component for registration: the interfaces it provides, its dependencies, an integer
 * type, a factory runtime and extra interfaces. The sets are held as unmodifiable views of the
 * HashSets given to the constructor, so later changes to those HashSets would show through.
 */
package welderex.hub;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentDefinition {
    public final Set dependencies;
    public final Set extraInterfaces;
    public final ComponentRuntime factory;
    public final Set providedInterfaces;
    public final int componentType;

    public ComponentDefinition(HashSet hashSet, HashSet hashSet2, int i, ComponentRuntime componentRuntime, HashSet hashSet3) {
        this.providedInterfaces = Collections.unmodifiableSet(hashSet);
        this.dependencies = Collections.unmodifiableSet(hashSet2);
        this.componentType = i;
        this.factory = componentRuntime;
        this.extraInterfaces = Collections.unmodifiableSet(hashSet3);
    }

    public static ComponentBuilder builder(Class cls) {
        return new ComponentBuilder(cls, new Class[0]);
    }

    /**
     * Builds a definition that provides cls and every class in clsArr, with no dependencies, type
     * 0 and a MultiTargetListener around obj as factory; each element of clsArr goes through
     * ComponentPreconditions.checkNotNull before any is added.
     */
    public static ComponentDefinition createComponent(Object obj, Class cls, Class... clsArr) {
        HashSet hashSet = new HashSet();
        HashSet hashSet2 = new HashSet();
        HashSet hashSet3 = new HashSet();
        hashSet.add(cls);
        int length = clsArr.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                Collections.addAll(hashSet, clsArr);
                return new ComponentDefinition(new HashSet(hashSet), new HashSet(hashSet2), 0, new MultiTargetListener(obj, 11), hashSet3);
            }
            Class cls2 = clsArr[i];
            ComponentPreconditions.checkNotNull(cls2, "Null interface");
            i++;
        }
    }

    /**
     * Produces text such as Component<[interface a.B]>{0, type=0, deps=[]}; the order inside the
     * brackets follows HashSet iteration and is not fixed.
     */
    public final String toString() {
        return "Component<" + Arrays.toString(this.providedInterfaces.toArray()) + ">{0, type=" + this.componentType + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
