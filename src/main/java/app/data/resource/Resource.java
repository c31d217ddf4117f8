/*
 * Immutable result wrapper that pairs a Status with optional data and an optional error; the
 * constructor is private, so instances come only from the three factories.
 */
package app.data.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Resource<T> {

  @NonNull
  public final Status status;

  @Nullable
  public final T data;

  @Nullable
  public final Throwable error;

  private Resource(@NonNull Status status, @Nullable T data, @Nullable Throwable error) {
    this.status = status;
    this.data = data;
    this.error = error;
  }

  public boolean isError() {
    return status == Status.ERROR;
  }

  /**
   * An error value can still carry data, such as the local copy that NetworkBoundResource falls
   * back to.
   */
  public static <T> Resource<T> error(@NonNull Throwable error, @Nullable T data) {
    return new Resource<>(Status.ERROR, data, error);
  }

  public static <T> Resource<T> loading(@Nullable T data) {
    return new Resource<>(Status.LOADING, data, null);
  }

  public static <T> Resource<T> success(@Nullable T data) {
    return new Resource<>(Status.SUCCESS, data, null);
  }

}
