package d9;

import dagger.internal.Preconditions;

/** The renamed dagger.internal.Preconditions. */
public final class d_2 {
  private d_2() {
  }

  /** checkBuilderRequirement */
  public static <T> void a(T requirement, Class<T> clazz) {
    Preconditions.checkBuilderRequirement(requirement, clazz);
  }

  /** checkNotNull */
  public static <T> T b(T reference) {
    return Preconditions.checkNotNull(reference);
  }

  /** checkNotNullFromProvides */
  public static <T> T d(T reference) {
    return Preconditions.checkNotNullFromProvides(reference);
  }
}
