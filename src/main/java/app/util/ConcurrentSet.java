/*
 * Set view over a ConcurrentHashMap, so add and forEach may run on several threads. add returns
 * false for duplicates and throws on null, and forEach iterates weakly consistently without
 * ConcurrentModificationException.
 */
package app.util;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 线程安全的集合
 */
public class ConcurrentSet<T> {
  private Set<T> items = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());

  public boolean add(T item) {
    return items.add(item);
  }

  public void forEach(ValueConsumer<T> consumer) {
    for (T item : items) {
      consumer.accept(item);
    }
  }

  public interface ValueConsumer<Value> {
    void accept(Value value);
  }
}
