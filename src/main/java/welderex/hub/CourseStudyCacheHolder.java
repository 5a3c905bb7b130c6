// The shared state of CourseStudyCache: whether the allowed dtypes were loaded, and the set.
package welderex.hub;

import java.util.Set;

import kotlin.collections.EmptySet;

public abstract class CourseStudyCacheHolder {
    public static volatile boolean loaded;
    public static volatile Set allowedDtypes = EmptySet.INSTANCE;
    public static final CourseStudyCache INSTANCE = CourseStudyHolder.getInstance();
}
