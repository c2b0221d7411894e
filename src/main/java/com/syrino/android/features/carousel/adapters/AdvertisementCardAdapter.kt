/*
 * Shows each prompt of one AdvertisementCard as a card in a RecyclerView, in the order of
 * card.prompts. Each bind sets every view from its PromptData, so a recycled holder keeps nothing
 * of the advertisement it showed before. The call to action goes to a MultiActionClickListener.
 * The dismiss button sends a server request through NetworkPresenter: a success goes to an
 * AboutActionHandler holding both this adapter and the holder, and a failure closes the loading
 * dialog and shows the error.
 */
package com.syrino.android.features.carousel.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.AboutActionHandler
import app.ui.actions.MultiActionClickListener
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.PromptData
import com.syrino.android.databinding.AdvertisementCardLayoutBinding
import com.syrino.android.extensions.visible
import com.syrino.android.features.feed.models.AdvertisementCard
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.utils.DialogUtil

/**
 * The advertisements of [card], one view each: its title, text and picture, with its call to
 * action (which opens the advertisement's link) and a way to dismiss it.
 */
class AdvertisementCardAdapter(val card: AdvertisementCard) : RecyclerView.Adapter<AdvertisementCardAdapter.ViewHolder>()
{
    /** The prompt set the advertisements belong to. */
    val promptCard: AdvertisementCard
        get() = card

    /**
     * One view per prompt; an empty prompt list gives an empty carousel.
     */
    override fun getItemCount(): Int = card.prompts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdvertisementCardLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {
        // The position indexes card.prompts directly, so that list must not change without the
        // adapter being told.
        holder.bind(card.prompts[position])
    }

    /**
     * One advertisement.
     */
    inner class ViewHolder(val binding: AdvertisementCardLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(prompt: PromptData)
        {
            val context = binding.root.context
            binding.adTitleTextView.text = prompt.getTitleWithFallback().get(context)
            binding.adTitleTextView.setTextColor(prompt.getTitleColor().get(context))
            binding.adDescriptionTextView.text = prompt.text
            binding.adDescriptionTextView.setTextColor(prompt.getTextColor().get(context))
            // The picture is loaded only when there is one, and its view's visibility follows the
            // same flag on every bind.
            binding.adImageView.visible(prompt.hasHeaderImage)
            if (prompt.hasHeaderImage) binding.adImageView.load(prompt.headerImageURL)
            // A blank medal URL, whitespace only included, hides the medal row and skips loading.
            binding.adMedalLayout.visible(prompt.medalImageURL.isNotBlank())
            if (prompt.medalImageURL.isNotBlank()) binding.adMedalImage.load(prompt.medalImageURL)
            binding.adActionButtonTextView.text = prompt.callToActionText
            binding.adActionButtonTextView.setTextColor(prompt.getCallToActionTextColor().get(context))
            // A blank call-to-action text hides the button, though its click listener below is
            // still set.
            binding.adActionButtonLayout.visible(prompt.callToActionText.isNotBlank())
            binding.adActionButtonLayout.setOnClickListener(MultiActionClickListener(this@AdvertisementCardAdapter, prompt, 4))
            binding.adDismissPromptButton.setOnClickListener { dismiss(prompt) }
        }

        /** Dismisses [prompt] on the server; once it is, the advertisement leaves the card. */
        private fun dismiss(prompt: PromptData)
        {
            // The dark loading dialog stays up until the request ends. The error path closes it
            // here; the success path is left to the AboutActionHandler.
            LoadingDialog.showDark()
            NetworkPresenter.dismissPrompt(FragmentNavigator.subscriptionHandler, prompt.id,
                AboutActionHandler(this@AdvertisementCardAdapter, prompt, 8, this),
                MNConsumer { error ->
                    LoadingDialog.close()
                    DialogUtil.showError(error)
                })
        }
    }
}
