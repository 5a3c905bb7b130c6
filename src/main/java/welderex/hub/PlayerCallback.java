/*
 * Callback with two outcomes: success carries a result, and error carries details plus a message.
 */
package welderex.hub;

/**
 * 处理结果的回调
 */
public interface PlayerCallback {
  void success(Object result); // 方法成功回调

  void error(Object details, String message); // 方法错误回调
}
