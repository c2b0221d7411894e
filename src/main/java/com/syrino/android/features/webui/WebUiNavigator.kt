package com.syrino.android.features.webui

import android.os.Bundle
import com.syrino.android.app.managers.Config
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.feed.models.ArticleCard
import com.syrino.android.features.feed.models.EventCard
import com.syrino.android.features.webui.screens.WebFragment
import timber.log.Timber

/**
 * Opens pages of the community's web UI in the app (a [WebFragment]): a page of the network or of
 * one of its spaces, picked by name, or any other address.
 */
object WebUiNavigator
{
    /** The pages of the current network. */
    @JvmStatic
    fun inNetwork(): Pages = Pages(Network.current())

    /** The pages of [space]. */
    @JvmStatic
    fun inSpace(space: Space): Pages = Pages(space)

    /** A page outside the community, at [link]. */
    @JvmStatic
    @JvmOverloads
    fun external(title: MNString = MNString.EMPTY, link: String): Page = Page(title, link)

    /** A page outside the community, at [url], shown in the network's colours. */
    @JvmStatic
    fun externalWithNetworkTheme(title: MNString, url: String): Page = Page(title, url)

    /** The pages of the web UI that belong to [space] (or to the network, when it is one). */
    class Pages(private val space: Space)
    {
        fun welcomeChecklist(): Page = page("welcome_checklist")

        /** The network's own page for its Zoom link; none when the network has not set one. */
        fun manageZoom(): Page = Page(MNString.EMPTY, (space as? Network ?: Network.current()).manageZoomUrl)

        fun settingsBillingUpgrade(): Page = page("settings/billing/upgrade")

        fun settings(): Page = page("settings")

        fun editEvent(event: EventCard): Page = page("events/${event.postId}/edit")

        fun editArticle(article: ArticleCard): Page = page("articles/${article.postId}/edit")

        /** A page of the space's own, at [url], under [title]. */
        fun custom(title: MNString, url: String): Page = Page(title, url)

        /** The web UI lives under the server's address, one folder per network or space. */
        private fun page(path: String): Page =
            Page(MNString.EMPTY, "${Config.getServerUrl()}web/${if (space is Network) "networks" else "spaces"}/${space.id}/$path")
    }

    /** One page, [url], to be shown under [title]. */
    class Page(val title: MNString, val url: String)
    {
        fun show() = show(null, null)

        /**
         * Shows the page; [onShown] runs once it is on screen. A page without an address cannot be
         * shown: [onError] runs instead.
         */
        fun show(onShown: (() -> Unit)?, onError: (() -> Unit)?)
        {
            if (url.isBlank())
            {
                Timber.w("Web UI page without an address")
                onError?.invoke()
                return
            }
            val fragment = WebFragment().apply {
                arguments = Bundle().apply { putString(WebFragment.ARGUMENT_URL, url) }
            }
            FragmentNavigator.showFragment(fragment, onShown = onShown)
        }
    }
}
