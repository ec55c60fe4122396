/*
 * A writable property with both a dispatch and an extension receiver; its setter takes both
 * receivers plus the new value.
 */
package reflect

public sealed interface ExtensionProperty<D, E, V>
        : ExtensionPropertyAccessible<D, E, V>, PropertyBase<V> {

    public  val setter: ExtensionPropertySetter<D, E, V>

    public  sealed interface ExtensionPropertySetter<D, E, V> :
        UnitFunction<V>, (D, E, V) -> Unit
}
