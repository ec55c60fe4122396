package r9;

/** The renamed javax.inject.Provider (R8 name kept by the generated code). */
public interface a_2<T> extends javax.inject.Provider<T> {
}
