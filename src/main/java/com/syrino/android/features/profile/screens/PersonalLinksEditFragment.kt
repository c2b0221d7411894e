package com.syrino.android.features.profile.screens

import com.syrino.android.R
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import androidx.core.util.PatternsCompat

/**
 * Lets the member edit their personal links: one field per link, each resolved to a link (with
 * its favicon) when the field loses the focus. Saving keeps the resolved links.
 */
class PersonalLinksEditFragment : FullComponentFragment() {

    /** The screen's view (the keyboard is hidden from it). */
    val rootView: android.view.View?
        get() = view

    /** The link fields, the member's links first, then empty ones up to [MAX_LINKS]. */
    val linkComponents: List<LinkEditComponent> by lazy {
        val links = User.current().personalLinksList.toList()
        // The factory's fields resolve the typed URLs when the member is done with a field.
        (0 until MAX_LINKS).map { index ->
            LinkEditComponentFactory(this).run().also { component ->
                links.getOrNull(index)?.let { component.model.resolvedLink = it }
            }
        }
    }

    override fun onSetupComponents() {
        TitleComponent(TitleModel.createFor(this).apply {
            setTitle(R.string.profile2_personal_links)
            setPrimaryRightButton(R.string.save) { PersonalLinksEditAction(this@PersonalLinksEditFragment, 1).run() }
        }).attachToFragment(this)
        linkComponents.forEach { addBodyComponent(it) }
    }

    /**
     * Resolves the URL typed into [component] to a link, unless it already is one, is in error,
     * is being resolved or is empty. Text that is not a URL is marked in error.
     */
    fun resolve(component: LinkEditComponent) {
        val model = component.model
        val text = component.inputText
        if (model.hasResolvedLink || model.hasError || model.isBusy || text.isBlank()) return
        if (!PatternsCompat.WEB_URL.matcher(text).matches()) {
            LinkResolveConsumer(component, 1).accept(component)
            return
        }
        model.markBusy()
        NetworkPresenter.resolveEmbeddedLink(this, text, "personal_link", EmbeddedLinkSuccessCallback(component)) {
            LinkResolveConsumer(component, 1).accept(component)
        }
    }

    /**
     * Resolves every field whose text is not resolved yet; true when there was one.
     */
    fun resolvePendingLinks(): Boolean {
        val unresolved = linkComponents.filter { !it.model.hasResolvedLink && !it.model.hasError && it.inputText.isNotBlank() }
        unresolved.forEach { resolve(it) }
        return unresolved.isNotEmpty()
    }

    /**
     * Saves the resolved links as the member's personal links and leaves the screen. Fields whose
     * text is not resolved yet are resolved first, and the member saves again once they are.
     */
    fun finishEditing() {
        if (resolvePendingLinks()) return
        val links: List<EmbeddedLinkData> = linkComponents.map { it.model }.filter { it.hasResolvedLink }.map { it.resolvedLink }
        User.current().setPersonalLinks(links)
        LoadingDialog.showDark()
        User.current().commitChanges(this, {
            LoadingDialog.close()
            FragmentNavigator.handleBackPressed()
        }, { error ->
            LoadingDialog.close()
            DialogUtil.showError(error)
        })
    }

    companion object {
        const val MAX_LINKS = 5

        @JvmStatic
        fun create(): PersonalLinksEditFragment = PersonalLinksEditFragment()
    }
}
