/*
 * A ViewModelProvider factory that builds a view model by calling its class's public no-argument
 * constructor through reflection. Creation extras are ignored.
 */
package welderex.hub;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override
    public final ViewModel create(Class cls, CreationExtras creationExtras) {
        return create(cls);
    }

    @Override
    public final ViewModel create(Class cls) {
        try {
            NullChecks.checkNotNullParameter(cls, "modelClass");
            // getConstructor finds only public constructors, so a class without a public
            // no-argument one throws NoSuchMethodException.
            Object newInstance = cls.getConstructor(new Class[0]).newInstance(new Object[0]);
            NullChecks.checkNotNullExpressionValue(newInstance, "newInstance(...)");
            return (ViewModel) newInstance;
        } catch (Throwable thrown) {
            // Reflection failures, including a failing constructor's InvocationTargetException,
            // reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
