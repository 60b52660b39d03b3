/*
 * Memoizes each KClass's Java class name in a shared concurrent map, deriving it through
 * p0_2.b(...).getName() only on a cache miss.
 */
package app.reflect;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

import na.p0_2;

/**
 * Caches Java class names to avoid repeated reflection.
 */
public abstract class ClassNameCache {

  public static final ConcurrentHashMap<KClass<?>, String> cache = new ConcurrentHashMap<>();

  public static final String javaName(KClass kClass) {
    ConcurrentHashMap map = cache;
    String str = (String) map.get(kClass);
    // Two threads missing together may both compute and put; the last write wins.
    if (str == null) {
      str = p0_2.b(kClass).getName();
      map.put(kClass, str);
    }
    return str;
  }
}
