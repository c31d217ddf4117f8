/*
 * Holds either a value or an exception; each factory sets exactly one, and isSuccess judges only
 * by a non-null value.
 */
package app.util;

/**
 * 封装结果
 */
public class Result<T> {
  public T value;
  public Exception error;

  public Result(T value, Exception error) {
    this.value = value;
    this.error = error;
  }

  public static <T> Result<T> failure(Exception error) {
    return new Result<T>(null, error);
  }

  /**
   * Typed as Result<NoValue>, so operations without a payload share one result type.
   */
  public static Result<NoValue> noValueFailure(Exception error) {
    return new Result<NoValue>(null, error);
  }

  public static <T> Result<T> success(T value) {
    return new Result<T>(value, null);
  }

  public static Result<NoValue> noValueSuccess() {
    return success(NoValue.INSTANCE);
  }

  public Exception getError() {
    return error;
  }

  public boolean isSuccess() {
    return this.value != null;
  }

  @Override public String toString() {
    // Prints the value, or else the exception's simple class name and message, for example
    // IOException:timeout.
    return value != null ? value + "" : error.getClass()
        .getSimpleName() + ":" + error.getMessage();
  }
}
