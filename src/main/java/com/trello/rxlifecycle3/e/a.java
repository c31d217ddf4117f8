package com.trello.rxlifecycle3.e;

/**
 * 简单的工具类用于一些检查.
 */
public final class a {
  /**
   * 确保传递的参数引用不为空. 正常则返回传递进来的值.
   *
   * @param reference 需要检查为空的引用对象.
   * @param errorMessage 当参数为空时的需要通知的消息.
   * @return 被检查的参数.
   */
  public static <T> T a(T reference, String errorMessage) {
    // Only null is rejected; the error message is passed through unchanged as the exception text.
    if (reference == null) {
      throw new NullPointerException(errorMessage);
    }
    // Returning the argument lets the check be used inline in an assignment.
    return reference;
  }
}
