package inject;

import dagger.hilt.internal.UnsafeCasts;

/** Hilt's UnsafeCasts.unsafeCast under the name Hilt_UserManagerActivity uses. */
public final class InjectHelper {
  private InjectHelper() {
  }

  public static <T> T cast(Object obj) {
    return UnsafeCasts.unsafeCast(obj);
  }
}
