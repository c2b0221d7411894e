/*
 * Refreshes the fragment's current conversation by delegating to its own refresh.
 */
package com.syrino.android.features.chat.fragments

suspend fun BaseConversationDetailFragment.refreshConversation() { conversation.refresh() }
