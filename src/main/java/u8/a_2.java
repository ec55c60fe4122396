package u8;

/** The renamed dagger.MembersInjector (R8 name kept by the generated code). */
public interface a_2<T> extends dagger.MembersInjector<T> {
}
