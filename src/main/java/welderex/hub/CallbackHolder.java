/*
 * Keeps one static, mutable slot for a Callback, an interface without methods.
 */
package welderex.hub;

public final class CallbackHolder {
  public static Callback callback;

  public interface Callback {}

}
