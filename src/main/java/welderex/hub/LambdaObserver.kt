/*
 * Wraps a one-argument function as a LiveData observer, and each change is passed straight to that
 * function.
 */
package welderex.hub

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LambdaObserver(function: Function1<Any?, *>, kind: Int) : Observer<Any?>, FunctionAdapter {
    val function: Function1<Any?, *> = function
    val kind = kind

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any observer that also exposes a function delegate counts as equal when the delegates are
     * equal, so two wrappers of one function match.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    /**
     * Uses the function's hash so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
