package annotations

/** Marks an enum whose values screens pass in bundles; it carries no behaviour. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class EnumMarker
