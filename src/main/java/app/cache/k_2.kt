/*
 * Wraps a Java class as a declaration container. Equality and hash use only the class and ignore
 * the module name.
 */
package app.cache

class k_2(jClass: Class<*>, moduleName: String) :
    c_2 {
    private val a: Class<*> = jClass
    private val b: String = moduleName

    override fun a(): Class<*> = a

    override fun equals(other: Any?) = other is k_2 && a() == other.a()
    override fun hashCode() = a().hashCode()

    override fun toString() = a().toString() + " (Kotlin reflection is not available)"
}
