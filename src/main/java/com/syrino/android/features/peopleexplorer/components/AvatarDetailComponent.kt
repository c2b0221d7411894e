package com.syrino.android.features.peopleexplorer.components

import android.view.View
import app.ui.actions.MultiActionClickListener
import app.ui.common.ActionConsumer
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.commands.NavigateToProfile
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.models.utils.HtmlUtil
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.utils.sendNavigationCommand
import timber.log.Timber

/**
 * The card of the member picked in a people explorer: who they are and what the signed-in member
 * has in common with them (fetched the first time the card shows them), with a button to their
 * profile; for a placeholder avatar, the invite box with a button sharing the space's invite link.
 */
class AvatarDetailComponent(model: AvatarDetailModel) :
    BaseComponent<AvatarDetailComponent, AvatarDetailModel>(model) {

    private val binding by AutoComponentViewBinding(this) { ComponentAvatarDetailBinding.bind(it) }

    /** The avatar whose similarities were last asked for, so that each is asked for once. */
    private var similaritiesRequested: AvatarDetailModel.SelectedAvatar? = null

    override fun getLayoutResource(): Int = R.layout.component_avatar_detail

    override fun onInitializeLayout(view: View) {
        binding.inviteButton.setOnClickListener(MultiActionClickListener(binding, this, 16))
        binding.closeButton.setOnClickListener { model.gone() }
        binding.primaryButton.setOnClickListener {
            val member = model.avatar.member
            if (member.isNotEmpty()) sendNavigationCommand(NavigateToProfile(member.id))
        }
    }

    override fun onPopulateView() {
        val avatar = model.avatar
        val member = avatar.member
        val isPlaceholder = member.isInvitePlaceholder
        binding.detailLayout.visible(!isPlaceholder)
        binding.inviteLayout.visible(isPlaceholder)
        if (isPlaceholder) return

        binding.avatarInnerIcon.setAvatarUrl(member.avatarUrl)
        binding.avatarName.text = HtmlUtil.stripHtml(member.getFullName())
        binding.primaryButton.setText(MNString.fromStringRes(R.string.profile2_view_profile))
        binding.secondaryButton.gone()

        val similarities = avatar.similarities
        if (similarities != null) {
            binding.avatarDescription.text = similarities
            binding.avatarDescription.visible()
            binding.spinnerView.gone()
        } else if (member.isNotEmpty() && similaritiesRequested !== avatar) {
            // The common ground is fetched once per picked member; the card shows it on arrival.
            similaritiesRequested = avatar
            binding.avatarDescription.gone()
            binding.spinnerView.visible()
            val onSimilarities = ActionConsumer(this, binding, 2)
            NetworkPresenter.getMemberSimilarities(this, member.id, { onSimilarities.accept(it.text) }, {
                Timber.w("Could not load the similarities: %s", it.message)
                binding.spinnerView.gone()
            })
        }
    }

    override fun onRenderLayout() {
    }
}
