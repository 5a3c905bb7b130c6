package welderex.hub;

import org.apache.commons.lang3.function.FailableLongToDoubleFunction;

/** Static methods pertaining to {@link FailableLongToDoubleFunction} instances. */
public final class LongToDoubleFunctions {

   /**
    * Returns the no-op {@link FailableLongToDoubleFunction}.
    */
   @SuppressWarnings("unchecked")
   public static <E extends Throwable> FailableLongToDoubleFunction<E> nopFunction() {
      // The one shared NOP constant serves every exception type, hence the unchecked cast warning.
      return FailableLongToDoubleFunction.NOP;
   }

   /**
    * Ignores the value and always returns 0.
    */
   public static double applyAsDouble(long value) throws Throwable {
      // Declares Throwable though the body never throws; every input, including Long.MIN_VALUE,
      // gives 0.0.
      return 0.0;
   }
}
