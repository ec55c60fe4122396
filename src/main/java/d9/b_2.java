package d9;

import dagger.internal.DoubleCheck;

/** The renamed dagger.internal.DoubleCheck: a() = provider(), one value made on first get(). */
public final class b_2 {
  private b_2() {
  }

  public static <T> r9.a_2<T> a(r9.a_2<T> provider) {
    javax.inject.Provider<T> once = DoubleCheck.provider(provider);
    return once::get;
  }
}
