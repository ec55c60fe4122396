package event

/**
 * EventBus payload: an event name ("EVENT_REFRESH_DYNAMIC", ...) and optional data (a DynamicType,
 * a dynamicSeq, a map Tip, an account number ...). Subscribers read the name as type, key, message
 * or eventName and the data as data or payload.
 */
class MessageEvent @JvmOverloads constructor(val type: String, val data: Any? = null) {
    val key: String get() = type
    val message: String get() = type
    val eventName: String get() = type
    val payload: Any? get() = data

    override fun toString() = "MessageEvent(type=$type, data=$data)"
}
