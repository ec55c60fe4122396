// Stands in for the androidx.databinding runtime (databinding-runtime / databinding-adapters), which isn't served.
package androidx.databinding;

/** Holder of instance binding adapters; this app's adapters are all static, so it has no members. */
public interface DataBindingComponent {
}
