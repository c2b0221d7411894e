/*
 * Builds Authorization header values from tokens held by AppConfig and AppSession: Basic from the
 * basic token, and Bearer from the app token or from a user token for a network. A missing token
 * is logged, and a missing user token is also sent to the server log, but a header string is still
 * returned. The fallback variants pick the app token when no user token exists, or when the
 * session has an intermediate network.
 */
package com.syrino.android.app.utils;

import com.syrino.android.app.managers.AppConfig;
import com.syrino.android.app.managers.AppSession;
import com.syrino.android.app.models.spaces.api.Network;
import com.syrino.android.features.debug.DebugHelper;
import com.syrino.android.presenters.utils.Log;

import timber.log.Timber;

public class AuthUtil
{
    public static String formatBasic(String token)
    {
        return "Basic " + token;
    }

    public static String formatBearer(String token)
    {
        return "Bearer " + token;
    }

    public static String getActiveAuthWithFallback()
    {
        // While an intermediate network is active, the app token replaces the user token.
        if (AppSession.hasIntermediateNetwork())
        {
            return getAppAuth();
        }

        return getUserAuth();
    }

    public static String getAppAuth()
    {
        if (!AppConfig.hasAppToken())
        {
            Timber.e("App Token is Missing!\nStack Trace:\n%s",DebugHelper.getStackTrace());
        }

        return formatBearer(AppConfig.getAppToken());
    }

    public static String getInitialAuth()
    {
        return formatBasic(AppConfig.getBasicToken());
    }

    public static String getUserAuth()
    {
        return getUserAuth(Network.current().getId());
    }

    public static String getUserAuthWithFallback()
    {
        return getUserAuthWithFallback(Network.current().getId());
    }

    public static String getUserAuth(long networkId)
    {
        // Missing tokens are only reported; the header is still built from whatever getUserToken
        // returns.
        if (!AppSession.hasUserToken(networkId))
        {
            String message = "User Token missing or blank for network: " + networkId + "\nStack Trace:\n" + DebugHelper.getStackTrace();

            Timber.e(message);

            Log.toServer(Log.Label.USER_TOKEN, message);
        }

        return formatBearer(AppSession.getUserToken(networkId));
    }

    public static String getUserAuthWithFallback(long networkId)
    {
        // Checking first avoids the error log and server report that getUserAuth would raise for a
        // missing token.
        if (AppSession.hasUserToken(networkId))
        {
            return getUserAuth(networkId);
        }

        return getAppAuth();
    }
}
