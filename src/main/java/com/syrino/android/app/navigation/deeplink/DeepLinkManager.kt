package com.syrino.android.app.navigation.deeplink

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.App
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.constants.AppState
import com.syrino.android.data.constants.DeepLinkState
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil
import timber.log.Timber

/**
 * Follows links into the app: asks the server what a link points at and shows that. A link whose
 * destination cannot show yet (before the main screen) is kept and followed later, through
 * [handleDeferredLink]. One link is followed at a time.
 */
object DeepLinkManager
{
    /**
     * Whether a link can be taken now ([DeepLinkState.READY]) or one is being followed.
     */
    @JvmStatic
    var processingState: DeepLinkState = DeepLinkState.READY
        set(value)
        {
            Timber.d("Deep Link Manager State Change: [$field] --> [$value]")
            field = value
        }

    /**
     * A resolved link kept until its destination can show.
     */
    @JvmStatic
    var pendingDeepLink: DeepLinkContext? = null
        private set

    /**
     * Follows [link]. With [showSpinner] the loading dialog shows meanwhile, with [showError] a
     * failure is shown to the user, and with [skipDeferCheck] the destination shows even before the
     * main screen does. [onComplete] is told how it ended.
     */
    @JvmStatic
    @JvmOverloads
    fun handleLink(link: String,
                   showSpinner: Boolean = false,
                   showError: Boolean = true,
                   skipDeferCheck: Boolean = false,
                   onComplete: MNConsumer<in DeepLinkResult> = MNConsumer { })
    {
        Timber.d("Handling Deep Link: $link")
        if (processingState != DeepLinkState.READY)
        {
            Timber.w("Deep Link Manager is busy, dropping $link")
            onComplete.accept(DeepLinkResult.busy())
            return
        }
        processingState = DeepLinkState.BUSY
        if (showSpinner)
        {
            LoadingDialog.showDark()
        }
        val finish = completion(showSpinner, showError, onComplete)
        NetworkPresenter.getDeepLink(
            MBApplication.getMainActivity(),
            link,
            MNConsumer { data -> follow(DeepLinkContext(link, data, finish), skipDeferCheck) },
            MNConsumer { error -> finish.accept(DeepLinkResult.endpointError(error)) }
        )
    }

    /**
     * Shows the destination of a link the server has resolved, or keeps the link until it can show.
     */
    @JvmStatic
    fun handle(context: DeepLinkContext)
    {
        follow(context, false)
    }

    private fun follow(context: DeepLinkContext, skipDeferCheck: Boolean)
    {
        if (pendingDeepLink === context)
        {
            pendingDeepLink = null
        }
        if (!skipDeferCheck && shouldDefer())
        {
            Timber.d("Deferring Deep Link: ${context.url}")
            pendingDeepLink = context
            context.onComplete.accept(DeepLinkResult.deferred())
            return
        }
        processingState = DeepLinkState.BUSY
        context.invokeHandler()
    }

    /**
     * Follows the link kept by [handleLink], if there is one; with none, reports success at once.
     */
    @JvmStatic
    @JvmOverloads
    fun handleDeferredLink(onComplete: MNConsumer<in DeepLinkResult>,
                           showSpinner: Boolean = false,
                           showError: Boolean = true,
                           skipDeferCheck: Boolean = false)
    {
        val context = pendingDeepLink
        when
        {
            context == null                          -> onComplete.accept(DeepLinkResult.success())
            processingState != DeepLinkState.READY   -> onComplete.accept(DeepLinkResult.busy())
            !skipDeferCheck && shouldDefer()         -> onComplete.accept(DeepLinkResult.deferred())
            else ->
            {
                Timber.d("Handling Deferred Deep Link: ${context.url}")
                if (showSpinner)
                {
                    LoadingDialog.showDark()
                }
                context.onComplete = completion(showSpinner, showError, onComplete)
                follow(context, skipDeferCheck)
            }
        }
    }

    @JvmStatic
    fun clearDeferredLink()
    {
        pendingDeepLink = null
    }

    /**
     * Forgets the kept link and makes the manager ready again, as when the session is reset.
     */
    @JvmStatic
    fun clearAndReset()
    {
        Timber.d("Clearing and resetting the Deep Link Manager")
        pendingDeepLink = null
        processingState = DeepLinkState.READY
    }

    /**
     * Destinations show only once the main screen does.
     */
    private fun shouldDefer(): Boolean = App.currentState != AppState.NORMAL

    /**
     * What ends following a link: the manager is ready again, the loading dialog closes, a failure
     * is shown if asked, and [onComplete] is told.
     */
    internal fun completion(showSpinner: Boolean,
                            showError: Boolean,
                            onComplete: MNConsumer<in DeepLinkResult>): MNConsumer<DeepLinkResult> = MNConsumer { result ->
        processingState = DeepLinkState.READY
        if (showSpinner)
        {
            LoadingDialog.close()
        }
        if (result.status == DeepLinkResult.Status.ENDPOINT_ERROR && showError)
        {
            DialogUtil.showError(result.originalError)
        }
        onComplete.accept(result)
    }
}
