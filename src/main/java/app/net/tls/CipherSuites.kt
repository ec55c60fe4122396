package app.net.tls

import okhttp3.ConnectionSpec
import okhttp3.internal.intersect

fun ConnectionSpec.effectiveCipherSuites(socketEnabledCipherSuites: Array<String>): Array<String> {
    // When d() is null, the socket's enabled suites are returned unchanged. Otherwise only the
    // intersect result is used, and the !! relies on d() still being non-null on the second call.
    if (d() != null) {
        return intersect(
            socketEnabledCipherSuites,
            d()!!,
            ORDER_BY_NAME
        )
    }
    return socketEnabledCipherSuites
}

/** The spec's cipher suites by Java name (OkHttp keeps this list internal). */
private fun ConnectionSpec.d(): Array<String>? = cipherSuites?.map { it.javaName }?.toTypedArray()

private fun intersect(a: Array<String>, b: Array<String>, comparator: Comparator<in String>) = a.intersect(b, comparator)

/** OkHttp's (internal) order of cipher suite names: by name, ignoring the "TLS_" or "SSL_" prefix. */
private val ORDER_BY_NAME = Comparator<String> { a, b ->
    var i = 4
    val limit = minOf(a.length, b.length)
    while (i < limit) {
        if (a[i] != b[i]) return@Comparator if (a[i] < b[i]) -1 else 1
        i++
    }
    a.length.compareTo(b.length)
}
