/*
 * Wraps the platform's default TLS socket factory and passes each socket it creates through
 * enableTLS before returning it; cipher suites come from the wrapped factory unchanged.
 */
package com.symemex.beautybell.data.network

import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

/**
 * Socket factory for old platforms (below Lollipop) whose sockets leave TLS 1.1 and 1.2 off: every
 * socket it makes has them enabled.
 */
class TLSSocketFactory : SSLSocketFactory() {

    /**
     * Null key managers, trust managers and random source make SSLContext fall back to the
     * platform defaults.
     */
    private val delegate: SSLSocketFactory = SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean) = enableTLS(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int) = enableTLS(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int) =
        enableTLS(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int) = enableTLS(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int) =
        enableTLS(delegate.createSocket(address, port, localAddress, localPort))

    private fun enableTLS(socket: Socket): Socket {
        // Replaces the enabled list, so only TLS 1.1 and 1.2 remain on; a platform lacking either
        // makes the setter throw IllegalArgumentException, and a socket that is not an SSLSocket
        // passes through unchanged.
        if (socket is SSLSocket) socket.enabledProtocols = arrayOf("TLSv1.1", "TLSv1.2")
        return socket
    }
}
