/*
 * A function whose result is Unit, the shape shared by the property setters declared alongside it.
 */
package reflect

public sealed interface UnitFunction<out V>: FunctionMeta<Unit> {

}
