/*
 * Stores a method, a class and an index. create invokes the method with the class and the boxed
 * index as arguments, and toString names the class.
 */
package welderex.hub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveCall extends AbstractLogger {
    public final int index;
    public final Method method;
    public final Class owner;

    @Override
    public final Object create() throws InvocationTargetException, IllegalAccessException {
        return this.method.invoke(null, this.owner, Integer.valueOf(this.index));
    }

    @Override
    public final String toString() {
        return this.owner.getName();
    }

    public ReflectiveCall(Method method, Class cls, int i) {
        super(0);
        this.method = method;
        this.owner = cls;
        this.index = i;
    }
}
