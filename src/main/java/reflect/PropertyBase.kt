package reflect

/**
 * Shapes of kotlin.reflect's KDeclarationContainer, KCallable and KProperty (with its Accessor), which the
 * other interfaces of this package and app.cache extend.
 */
public interface DeclarationContainer

public sealed interface CallableBase<out R> {
    public val name: String
    public val isSuspend: Boolean
}

public sealed interface PropertyBase<out V> : CallableBase<V> {
    public val isLateinit: Boolean
    public val isConst: Boolean

    public sealed interface PropertyBaseAccessor<out V> {
        public val property: PropertyBase<V>
    }
}
