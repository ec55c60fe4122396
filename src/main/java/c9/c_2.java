package c9;

import dagger.hilt.internal.Preconditions;

/** The renamed Hilt Preconditions: c() = checkState. */
public final class c_2 {
  private c_2() {
  }

  public static void c(boolean expression, String errorMessage, Object... args) {
    Preconditions.checkState(expression, errorMessage, args);
  }
}
