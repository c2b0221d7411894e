package com.syrino.android.app.network

import com.syrino.android.app.utils.AuthUtil
import com.syrino.android.data.json.AppConfigData
import com.syrino.android.data.json.AppTokenData
import io.reactivex.Observable

/**
 * The boot requests in the form the boot flow chains them: each answers on subscription, on the
 * subscribing thread, and fails with a [CommandError].
 */
class CommandService
{
    /**
     * Asks the server for an app token with the app's own (basic) credentials.
     */
    fun getAppToken(): Observable<AppTokenData> = Observable.fromCallable {
        CommandExecutor.executeBlocking<AppTokenData>(
            CommandExecutor.request("POST", CommandExecutor.url("app_tokens"), AuthUtil.getInitialAuth()), AppTokenData::class.java)
    }

    /**
     * The app's configuration, asked for with the app token.
     */
    fun getConfiguration(params: Map<String, String>): Observable<AppConfigData> = Observable.fromCallable {
        CommandExecutor.executeBlocking<AppConfigData>(
            CommandExecutor.request("GET", CommandExecutor.url("configuration", params), AuthUtil.getAppAuth()), AppConfigData::class.java)
    }
}
