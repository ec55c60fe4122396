package reflect

/**
 * Sealed, so only this module can implement it; isSuspend overrides the flag from CallableBase.
 */
public sealed interface FunctionMeta<out R> : CallableBase<R>, Function<R> {

    /**
     * Returns `true` if this function is marked as `suspend`.
     */
    override val isSuspend: Boolean

    /**
     * Returns `true` if this function is marked as `inline`.
     */
    public val isInline: Boolean

    /**
     * Returns `true` if this function is marked as `operator`.
     */
    public val isOperator: Boolean

    /**
     * Returns `true` if this function is marked as `infix`.
     */
    public val isInfix: Boolean

    /**
     * Returns `true` if this function is marked as `external`.
     */
    public val isExternal: Boolean
}
