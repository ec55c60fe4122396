/*
 * The read side of a two-receiver property: calling it with both receivers returns the value, and
 * getDelegate gives the delegate object for that pair.
 */
package reflect

public sealed interface ExtensionPropertyAccessible<D, E, V>
    : PropertyBase<V>, (D, E) -> V {

    public val getter: ExtensionPropertyGetter<D, E, V>
    public fun getDelegate(receiver: D, extensionReceiver: E): Any

    public sealed interface ExtensionPropertyGetter<D, E, V>
        : PropertyBase.PropertyBaseAccessor<V>, (D, E) -> V
}
