package com.syrino.android.features.chat.component.detail

/**
 * Marks the models of the rows of a conversation's message list: separators, attributions and
 * messages.
 */
interface ChatComponentModel
