/*
 * Builds the API's Retrofit instance on each get(). Connections are limited to a TLS 1.1/1.2 spec
 * plus cleartext, and all three timeouts come from NetworkConfig. An interceptor stamps each
 * request with JSON content type, language, build, device and scope headers, plus the user's
 * authorization code when one exists. Body logging is optional, and below Lollipop the default
 * X509 trust manager is paired with TLSSocketFactory. Responses go through Jackson, and calls
 * adapt to RxJava 2 types.
 */
package com.brarenix.bella.dependency.module

import android.os.Build
import com.symemex.beautybell.data.UserPreference
import com.symemex.beautybell.data.model.User
import com.symemex.beautybell.data.network.TLSSocketFactory
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import dagger.internal.Factory
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.CipherSuite
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory

internal class `NetworkModule_ProvideRetrofit$beautybell_customerReleaseFactory`(
  private val module: NetworkModule,
  private val preferenceProvider: Provider<UserPreference<User>>
) :
  Factory<Retrofit> {
  override fun get(): Retrofit {
    // getAuthorizationCode is called again for every request inside the interceptor, not once
    // here.
    val preference = preferenceProvider.get()
    // TLS 1.1/1.2 connection spec with a fixed cipher suite list
    val cs = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
      .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)
      .cipherSuites(
        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
        CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
        CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
        CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
      )
      .build()

    // One timeOutInSeconds value sets all three timeouts, e.g. 30 gives 30-second connect, read
    // and write limits.
    val builder = OkHttpClient.Builder()
      .connectionSpecs(listOf(cs))
      .connectTimeout(module.config.timeOutInSeconds.toLong(), TimeUnit.SECONDS)
      .readTimeout(module.config.timeOutInSeconds.toLong(), TimeUnit.SECONDS)
      .writeTimeout(module.config.timeOutInSeconds.toLong(), TimeUnit.SECONDS)
      .addInterceptor {
        // newBuilder copies the incoming request. addHeader appends rather than replaces, so a
        // header the call already set stays alongside these.
        val builderReq: Request.Builder = it.request().newBuilder()
        builderReq.addHeader("Content-Type", "application/json")
        builderReq.addHeader("Platform", "Android")
        builderReq.addHeader("Language", module.config.language)
        builderReq.addHeader("Build-Version", module.versionName)
            builderReq.addHeader("Build-Number", module.buildNumber.toString())
            builderReq.addHeader("SDK-Version", Build.VERSION.SDK_INT.toString())
            builderReq.addHeader("Device", Build.DEVICE)
            builderReq.addHeader("Model", Build.MODEL)
            builderReq.addHeader("Product", Build.PRODUCT)
            builderReq.addHeader("Manufacturer", Build.MANUFACTURER)
            builderReq.addHeader("Scope", module.scope)
        // The Authorization header is added only when the preference returns a non-null code.
        preference.getAuthorizationCode()?.let { token ->
              builderReq.addHeader("Authorization", token)
        }
        // Interceptors run in the order they are added, so the logging interceptor added below
        // sees these headers.
        it.proceed(builderReq.build())
      }


    if (module.config.isLoggingEnable) {
      // BODY level logs request and response headers and bodies for every call.
      builder.addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
    }

    // Below Lollipop, pair the platform's default trust manager with TLSSocketFactory
    var trustManagers: Array<TrustManager?> = arrayOfNulls(0)
    var trustManager: X509TrustManager? = null
    // On API 21 and later this block is skipped, trustManager stays null, and OkHttp keeps its
    // default socket factory.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
      try {
        val factory = TrustManagerFactory.
          getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the system's default trusted certificates.
        factory.init(null as KeyStore?)
        trustManagers = factory.trustManagers
        // Exactly one X509TrustManager is expected; anything else throws IllegalStateException,
        // which is not caught here and leaves get().
        if (trustManagers.size != 1 || trustManagers[0] !is X509TrustManager) {
          throw IllegalStateException(
            "Unexpected default trust managers:" + trustManagers.contentToString()
          )
        }
        trustManager = trustManagers[0] as X509TrustManager
        val tlsContext: SSLContext = SSLContext.getInstance("SSL")
        tlsContext.init(null, arrayOf(trustManager), null)
      } catch (e: KeyManagementException) {
        e.printStackTrace()
        trustManager = null
      } catch (e: NoSuchAlgorithmException) {
        e.printStackTrace()
        trustManager = null
      }

    }

    if (trustManager != null) {
      builder.sslSocketFactory(TLSSocketFactory(), trustManager)
    }

    // The TLS spec applies to https hosts; cleartext stays for an http api_host.
    builder.connectionSpecs(
      listOf(
        cs,
        ConnectionSpec.CLEARTEXT
      )
    )
    // connectionSpecs replaces the builder's list, so the client ends with the TLS spec and
    // cleartext, not the single-spec list set first.
    val client: OkHttpClient = builder.build()

    // Retrofit's baseUrl throws IllegalArgumentException if the URL has a path that does not end
    // in '/'. jacksonObjectMapper registers Kotlin support for deserializing data classes.
    return Retrofit.Builder()
      .baseUrl(module.config.baseUrl)
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(JacksonConverterFactory.create(jacksonObjectMapper()))
      .client(client)
      .build()
  }
}
