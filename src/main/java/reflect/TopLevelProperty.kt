/*
 * A writable property with no receiver; its setter takes only the new value.
 */
package reflect

public sealed interface TopLevelProperty<V> : PropertyBase<V>, PropertyAccessible<V> {
    public val setter: TopLevelPropertySetter<V>

    public sealed interface TopLevelPropertySetter<V> :
        UnitFunction<V>,
        (V) -> Unit
}
