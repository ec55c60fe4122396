package app.cache

import reflect.DeclarationContainer

/**
 * Container backed by a Java class, which a() returns.
 */
interface c_2: DeclarationContainer {
    /**
     * @return [Class] corresponding to this container.
     */
    fun a(): Class<*>
}
