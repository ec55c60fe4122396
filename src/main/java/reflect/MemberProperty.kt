/*
 * A writable property of one receiver; its setter takes the receiver and the new value.
 */
package reflect

public sealed interface MemberProperty<T, V> : PropertyBase<V>, MemberPropertyAccessible<T, V> {
    public  val setter: MemberPropertySetter<T, V>

    public  sealed interface MemberPropertySetter<T, V>:
        UnitFunction<V>,
        (T, V) -> Unit
}
