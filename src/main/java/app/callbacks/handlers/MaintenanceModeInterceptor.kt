/*
 * Rewrites each response's status to 503 when Config.isDebug() and CommandExecutor's maintenance
 * flag are both true.
 */
package app.callbacks.handlers

import com.syrino.android.app.managers.Config
import com.syrino.android.app.network.CommandExecutor
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class MaintenanceModeInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // The request is always sent first, so a 200 reply becomes a 503 but keeps its headers and
        // body.
        val ogResponse = chain.proceed(chain.request())

        return if (Config.isDebug() && CommandExecutor.isMaintenanceModeEnabled()) {
            ogResponse.newBuilder().code(503).build()
        } else {
            ogResponse
        }
    }
}
