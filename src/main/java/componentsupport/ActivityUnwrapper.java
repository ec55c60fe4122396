package componentsupport;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's UnsafeCasts.unsafeCast under the name Hilt_AdminActivity uses. */
public final class ActivityUnwrapper {
  private ActivityUnwrapper() {
  }

  public static <T> T unwrap(Object obj) {
    return UnsafeCasts.unsafeCast(obj);
  }
}
