/*
 * Builds fixed-length random strings, picking each character uniformly from a given alphabet. The
 * static block assembles the default 62-character alphabet of A–Z, a–z and 0–9, and the shortest
 * constructor draws from SecureRandom.
 */
package app.util;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;

/**
 * 生成指定长度的随机字符串
 */
public class RandomStringGenerator {

  /**
   * 字母 A-Z ,a-z 与数字 0-9
   */
  public static final String ALPHANUMERIC;

  public static final String LOWERCASE_LETTERS;

  static {
    StringBuilder upper = new StringBuilder();
    for (char alpha = 'A'; alpha <= 'Z'; alpha++) {
      upper.append(alpha);
    }
    // Lower case is derived from the upper-case run with Locale.ROOT, so the result does not
    // depend on the device locale.
    LOWERCASE_LETTERS = upper.toString()
        .toLowerCase(Locale.ROOT);
    StringBuilder builder = new StringBuilder();
    builder.append(upper);
    builder.append(LOWERCASE_LETTERS);
    char ch = '0';
    while (ch <= '9') {
      builder.append(ch);
      ch++;
    }
    ALPHANUMERIC = builder.toString();
  }

  private final char[] symbols;

  private final char[] buffer;

  private final Random random;

  /**
   * random生成器，用来生成长度指定为  size的字符串
   *
   * @param size      字符串长度
   * @param random    随机数来源
   * @param alphabets 可选的字符
   */
  public RandomStringGenerator(int size, Random random, String alphabets) {
    if (size < 1) {
      throw new IllegalArgumentException();
    }
    // Alphabets shorter than 2 characters are rejected; a null alphabet throws
    // NullPointerException here.
    if (alphabets.length() < 2) {
      throw new IllegalArgumentException();
    }

    this.random = Objects.requireNonNull(random);
    this.symbols = alphabets.toCharArray();
    // generate refills this one buffer on every call, so concurrent calls on one instance need
    // external locking.
    this.buffer = new char[size];
  }

  public RandomStringGenerator(int size, Random random) {
    this(size, random, ALPHANUMERIC);
  }

  public RandomStringGenerator(int size) {
    this(size, new SecureRandom());
  }

  /**
   * 生产字符串
   *
   * @return 随机的字符串
   */
  public String generate() {
    for (int idx = 0; idx < buffer.length; ++idx) {
      // With the default alphabet, nextInt(62) yields 0 to 61, one index per symbol.
      buffer[idx] = symbols[random.nextInt(symbols.length)];
    }
    return new String(buffer);
  }
}
