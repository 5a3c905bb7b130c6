/*
 * Allows a request body for every method name except exactly GET or HEAD; the match is
 * case-sensitive.
 */
package welderex.hub;

import kotlin.jvm.internal.Intrinsics;

public abstract class HttpMethodKt {
  public static final boolean permitsRequestBody(String method) {
    Intrinsics.checkNotNullParameter(method, "method");
    return !method.equals("GET") && !method.equals("HEAD");
  }
}
