/*
 * Singleton marker type; the private constructor leaves INSTANCE as its only object.
 */
package app.util;

/**
 * 占位用的类
 */
public class NoValue {
  public static final NoValue INSTANCE = new NoValue();

  private NoValue() {}
}
