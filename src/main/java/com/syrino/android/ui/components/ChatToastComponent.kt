/*
 * Renders a compact chat notification. It shows either a single avatar or a stacked avatar strip,
 * followed by the conversation's latest message text, using colors from ChatToastModel. All
 * drawing happens in onRenderLayout, which reads model.conversation each time it runs; the layout
 * and populate hooks are empty. Each avatar branch shows one of the two avatar views and hides the
 * other, so exactly one is visible after a render.
 */
package com.syrino.android.ui.components

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentChatToastBinding
import com.syrino.android.extensions.ColorPainter
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.hasMultipleItems
import com.syrino.android.extensions.setMarginsRes
import com.syrino.android.extensions.visible
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.views.StackedAvatarView

class ChatToastComponent(model: ChatToastModel) :
    BaseComponent<ChatToastComponent, ChatToastModel>(model)
{
    companion object
    {
        // Upper bound passed to the stacked avatar view as its max item count.
        const val MAX_ITEMS_CHAT_TOAST = 3
    }

    /**
     * Supplies binding, built from this component and the generated bind function for the
     * component_chat_toast layout.
     */
    private val bindingDelegate = AutoComponentViewBinding(this, ComponentChatToastBinding::bind)

    val binding: ComponentChatToastBinding by bindingDelegate

    override fun getLayoutResource(): Int
    {
        return R.layout.component_chat_toast
    }

    override fun onInitializeLayout(view: View)
    {
    }

    override fun onPopulateView()
    {
    }

    override fun onRenderLayout()
    {
        val conversation = model.conversation

        // Branches are tried in order, so the last message's sender avatar wins even when
        // avatarUrls has entries. The empty check must stay ahead of the else branch, because
        // first() throws on an empty list.
        when
        {
            conversation.lastMessageUserAvatarUrl.isNotEmpty() ->
            {
                binding.toastAvatarImage.run {
                    setAvatarUrl(conversation.lastMessageUserAvatarUrl)
                    visible()
                }
                binding.toastStackedAvatarImage.gone()
            }
            conversation.avatarUrls.isEmpty() ->
            {
                binding.toastAvatarImage.run {
                    setBackgroundResource(R.drawable.greeting_spacelabavatar3)
                    visible()
                }
                binding.toastStackedAvatarImage.gone()
            }
            conversation.avatarUrls.hasMultipleItems() ->
            {
                binding.toastStackedAvatarImage.run {
                    setAvatarUrls(conversation.avatarUrls, StackedAvatarView.BorderStyle.GREY_3_THIN)
                    setMaxItemCount(MAX_ITEMS_CHAT_TOAST)
                    // Passes memberCount minus one: a conversation of 6 members passes 5, while at
                    // most 3 avatars are drawn.
                    setOriginalAvatarCount(conversation.memberCount.minus(1))
                    setSpacing(StackedAvatarView.Spacing.MEDIUM)
                    setLayout(StackedAvatarView.Layout.HORIZONTAL)
                    setSize(StackedAvatarView.Size.TINY)
                    visible()
                }
                binding.toastAvatarImage.gone()
            }
            else ->
            {
                binding.toastAvatarImage.run {
                    setAvatarUrl(conversation.avatarUrls.first())
                    visible()
                }
                binding.toastStackedAvatarImage.gone()
            }
        }

        binding.toastText.setTextColorRes(model.textColorRes)
        binding.toastText.setTextAsHtml(model.conversation.latestMessageToastText)

        // The first and third arguments use margin_m and the second and fourth use margin_xxs.
        rootView.setMarginsRes(
            R.dimen.margin_m,
            R.dimen.margin_xxs,
            R.dimen.margin_m,
            R.dimen.margin_xxs
        )
        ColorPainter.paintBackground(rootView, model.backgroundColorRes)
    }
}
