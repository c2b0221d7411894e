package com.syrino.android.features.chat.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/**
 * The model of [ConversationsListEmptyComponent]. Its click handler is what the action button does;
 * a disabled model hides the button.
 */
class ConversationsListEmptyModel : BaseComponentModel<ConversationsListEmptyModel>()
