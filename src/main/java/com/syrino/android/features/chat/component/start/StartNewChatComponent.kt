package com.syrino.android.features.chat.component.start

import android.view.View
import com.syrino.android.R
import com.syrino.android.databinding.ComponentStartNewChatBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent

/**
 * The "start a new chat" row of the chat list: a title beside an add icon; tapping it runs the
 * model's [StartNewChatModel.onStartChat].
 */
class StartNewChatComponent(model: StartNewChatModel) : BaseComponent<StartNewChatComponent, StartNewChatModel>(model)
{
    //region Properties
    private val binding by AutoComponentViewBinding(this, ComponentStartNewChatBinding::bind)
    //endregion Properties

    //region Lifecycle
    override fun getLayoutResource(): Int = R.layout.component_start_new_chat

    override fun onInitializeLayout(view: View)
    {
        binding.frame.setOnClickListener { model.onStartChat?.invoke() }
    }

    override fun onPopulateView()
    {
        binding.titleText.setText(model.title)
    }

    override fun onRenderLayout()
    {
    }
    //endregion Lifecycle
}
