/*
 * An OkHttp interceptor whose behaviour is set by the kind given at construction. With kind 0 it
 * sends the request on. For login or register URLs, it also collects the distinct
 * semicolon-separated parts of the response's Set-Cookie headers and logs how many headers there
 * were. The response is always returned as received. With any other kind, it checks the app's
 * active network and goes on only when that network reports internet capability. Otherwise it
 * throws NoNetworkException before any request is sent.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import exception.NoNetworkException
import log.logDebug
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import util.AppHolder

class SessionInterceptor(private val kind: Int) : Interceptor {

    private val TAG = "smy"

    override fun intercept(chain: Interceptor.Chain): Response {
        if (kind == 0) {
            val request: Request = chain.request()
            // The chain has to proceed first, because the cookies are read from the response and
            // not from the request.
            val response: Response = chain.proceed(request.newBuilder().build())
            val url: String = request.url.toString()
            // The check looks for these substrings anywhere in the full URL string.
            if (url.contains("user/login") ||
                url.contains("user/register")
            ) {
                val cookies: List<String> = response.headers("set-cookie")
                if (cookies.isNotEmpty()) {
                    val stringBuffer = StringBuilder()
                    val stringSet: MutableSet<String> = HashSet()
                    val cookiesList: MutableList<Array<String>> =
                        ArrayList(cookies.size)
                    // Split each Set-Cookie header into its parts and keep every distinct part once.
                    for (cookie in cookies) {
                        // Splitting "a=1; Path=/;" gives "a=1" and " Path=/" once dropLastWhile
                        // removes the empty piece at the end. Spaces are not trimmed, so " Path=/"
                        // and "Path=/" count as different parts.
                        cookiesList.add(
                            cookie.split(";".toRegex())
                                .dropLastWhile { it.isEmpty() }
                                .toTypedArray())
                    }
                    // Parts that repeat across headers collapse into one. For example, if two
                    // headers both contain " Path=/", the set holds it once.
                    for (cookie in cookiesList) {
                        val temp: MutableList<String> = ArrayList()
                        for (cookie2 in cookie) {
                            if (!stringSet.contains(cookie2)) {
                                temp.add(cookie2)
                            }
                        }
                        for (ss in temp) {
                            stringSet.add(ss)
                        }
                    }
                    "cookiesList:".plus(cookies.size).logDebug("smy")
                    for (ss in stringSet) {
                        stringBuffer.append(ss).append(";")
                    }
                    // Joining adds a ';' after every part, so the last one is removed. Parts "a=1"
                    // and " Path=/" become "a=1; Path=/", in whatever order the HashSet iterates.
                    val index: Int = stringBuffer.lastIndexOf(";")
                    if (stringBuffer.length - 1 == index) {
                        stringBuffer.deleteCharAt(index)
                    }
                    stringBuffer.toString()
                    "CookiesInterceptor:cookies:${cookies.size}".logDebug(TAG)
                }
            }
            return response
        } else {
            val connectivityManager: ConnectivityManager =
                AppHolder.mApplication.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCapabilities: NetworkCapabilities? =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // Null capabilities, as when there is no active network, are treated the same as a
            // network without internet.
            if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                return chain.proceed(chain.request())
            } else {
                throw NoNetworkException(null)
            }
        }
    }
}
