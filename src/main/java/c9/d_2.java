package c9;

import dagger.hilt.internal.UnsafeCasts;

/** The renamed Hilt UnsafeCasts: a() = unsafeCast. */
public final class d_2 {
  private d_2() {
  }

  public static <T> T a(Object obj) {
    return UnsafeCasts.unsafeCast(obj);
  }
}
