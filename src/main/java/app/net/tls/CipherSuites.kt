package app.net.tls

import okhttp3.h_2
import okhttp3.k_2

fun k_2.effectiveCipherSuites(socketEnabledCipherSuites: Array<String>): Array<String> {
    // When d() is null, the socket's enabled suites are returned unchanged. Otherwise only the
    // intersect result is used, and the !! relies on d() still being non-null on the second call.
    if (d() != null) {
        return intersect(
            socketEnabledCipherSuites,
            d()!!,
            h_2.s1.c()
        )
    }
    return socketEnabledCipherSuites
}
