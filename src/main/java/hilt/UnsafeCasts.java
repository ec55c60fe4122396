package hilt;

/** Hilt's UnsafeCasts under the name Hilt_App uses. */
public final class UnsafeCasts {
  private UnsafeCasts() {
  }

  public static <T> T unsafeCast(Object obj) {
    return dagger.hilt.internal.UnsafeCasts.unsafeCast(obj);
  }
}
