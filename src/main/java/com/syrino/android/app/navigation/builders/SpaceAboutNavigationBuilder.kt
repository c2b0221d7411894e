package com.syrino.android.app.navigation.builders

import android.content.Intent
import android.os.Bundle
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.about.screens.AboutNetworkFragment
import com.syrino.android.ui.dialogs.FullScreenContainerDialog
import com.syrino.android.ui.fragments.BaseInfoFragment
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil

/**
 * Opens the about page of a space (a flex space's or the network's): select the space or its ID,
 * set the options and call [go]. A space that is not loaded is loaded first.
 */
class SpaceAboutNavigationBuilder
{
    /**
     * The space whose about page opens, once known.
     */
    var space: Space? = null

    private var spaceId: Long = -1L
    private var forceSkipPlanAboutPage = false
    private var scrolledToBottom = false
    private var bundledProductMode = false
    private var dismissListener: MNConsumer<Intent>? = null
    private var successHandler: MNAction? = null
    private var errorHandler: MNConsumer<CommandError>? = null

    fun withSpace(space: Space) = apply { this.space = space }

    fun withSpaceId(id: Long) = apply { spaceId = id }

    /**
     * A space sold through a plan opens its own about page rather than the plan's.
     */
    fun withForceSkipPlanAboutPage(skip: Boolean) = apply { forceSkipPlanAboutPage = skip }

    /**
     * The page opens scrolled to its bottom.
     */
    fun withScrolledToBottom(scrolled: Boolean) = apply { scrolledToBottom = scrolled }

    /**
     * The page shows the space as a product of a bundle.
     */
    fun withBundledProductMode(enabled: Boolean) = apply { bundledProductMode = enabled }

    /**
     * [listener] gets the result the about page closes with.
     */
    fun withDismissListener(listener: MNConsumer<Intent>?) = apply { dismissListener = listener }

    fun withSuccessHandler(handler: MNAction?) = apply { successHandler = handler }

    /**
     * Without an error handler, a failure to load the space is shown to the user.
     */
    fun withErrorHandler(handler: MNConsumer<CommandError>?) = apply { errorHandler = handler }

    fun go()
    {
        val known = space
        if (known != null)
        {
            open(known)
            return
        }
        Space.getOrFetch(FragmentNavigator.subscriptionHandler, spaceId, null, null,
                         MNConsumer { loaded -> space = loaded; open(loaded) },
                         MNConsumer { error -> fail(error) })
    }

    private fun open(space: Space)
    {
        val fragment: MBFragment = when (space)
        {
            is FlexSpace -> AboutFlexSpaceFragment.create(space)
            is Network   -> AboutNetworkFragment.create(space)
            else         ->
            {
                fail(CommandError.genericError())
                return
            }
        }
        fragment.arguments = (fragment.arguments ?: Bundle()).apply {
            putBoolean(BaseInfoFragment.ARGUMENT_SCROLLED_TO_BOTTOM, scrolledToBottom)
            putBoolean(ARGUMENT_FORCE_SKIP_PLAN_ABOUT_PAGE, forceSkipPlanAboutPage)
            putBoolean(ARGUMENT_BUNDLED_PRODUCT_MODE, bundledProductMode)
        }
        FragmentNavigator.showFragment(fragment)
        dismissListener?.let { listener ->
            FullScreenContainerDialog.instance?.addOnDismissListener { intent -> listener.accept(intent ?: Intent()) }
        }
        successHandler?.run()
    }

    fun fail(error: CommandError)
    {
        val handler = errorHandler
        if (handler != null) handler.accept(error) else DialogUtil.showError(error)
    }

    companion object
    {
        /** The about page's argument: open the space's own page, not its plan's. */
        const val ARGUMENT_FORCE_SKIP_PLAN_ABOUT_PAGE = "force_skip_plan_about_page"

        /** The about page's argument: show the space as a product of a bundle. */
        const val ARGUMENT_BUNDLED_PRODUCT_MODE = "bundled_product_mode"
    }
}
