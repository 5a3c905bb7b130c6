package welderex.hub;

import com.huawei.hms.support.log.HMSLog;

import org.apache.commons.lang3.function.FailableDoubleUnaryOperator;
import org.apache.commons.lang3.function.FailableToDoubleFunction;

public final class FailableDoubleFunctions implements FailableDoubleUnaryOperator, FailableToDoubleFunction {

   /**
    * Logs at info level under the tag, with the int appended to the prefix; for example, prefix
    * "count=" with 3 logs "count=3".
    */
   public static void logInfo(String prefix, int value, String tag) {
      HMSLog.i(tag, new StringBuilder(prefix).append(value).toString());
   }

   @Override
   public FailableDoubleUnaryOperator andThen(final FailableDoubleUnaryOperator after) {
      return FailableFunctions.andThen(this, after);
   }

   @Override
   public double applyAsDouble(final double operand) {
      try {
         return FailableFunctions.transform(operand);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   @Override
   public FailableDoubleUnaryOperator compose(final FailableDoubleUnaryOperator before) {
      return FailableFunctions.compose(this, before);
   }

   @Override
   public double applyAsDouble(final Object value) {
      try {
         return FailableObjectFunctions.toDouble(value);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original object is thrown as is. The
      // RuntimeException return type only lets callers write "throw rethrow(...)", so the compiler
      // sees the path end.
      throw (T) thrown;
   }
}
