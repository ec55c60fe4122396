package reflect

/**
 * Read with no arguments; delegate needs no receiver.
 */
public sealed interface PropertyAccessible<V> : PropertyBase<V>, () -> V {

    /**
     * Returns the getter of this property.
     */
    public val getter: PropertyGetter<V>

    public sealed interface PropertyGetter<V> : PropertyBase.PropertyBaseAccessor<V>, () -> V
    public val delegate: Any
}
