/*
 * A readable property of one receiver: calling it with the receiver returns the value, and
 * getDelegate gives the delegate for that receiver.
 */
package reflect

public sealed interface MemberPropertyAccessible<T, V> : PropertyBase<V>, (T) -> V {
    public val getter: MemberPropertyGetter<T, V>
    public fun getDelegate(receiver: T): Any

    public sealed interface MemberPropertyGetter<T, V> : PropertyBase.PropertyBaseAccessor<V>, (T) -> V
}
