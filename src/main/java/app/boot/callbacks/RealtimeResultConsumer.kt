/*
 * Handles one realtime, indicator, space or conversation result, with the kind code choosing the
 * handling. Many kinds only cast the input and return, yet a mismatched value still throws
 * ClassCastException at that cast. Kinds with effects are 3 (stores switcher indicators), 4
 * (session state 11), 6 (network sign-in onboarding), 8 (current space), 17 (feed check), 18
 * (error dialog) and 28 (conversation registration). Several others log errors.
 */
package app.boot.callbacks

import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.managers.AppSession
import com.syrino.android.app.managers.AppSessionResult
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.chat.ConversationData
import com.syrino.android.features.chat.data.Conversation
import com.syrino.android.features.chat.data.Conversations
import com.syrino.android.features.indicators.api.IndicatorsRepository
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.onboarding.external.models.constants.ExternalOnboardingStrategy
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlinx.coroutines.flow.update
import timber.log.Timber

class RealtimeResultConsumer(private val kind: Int) : MNConsumer<Any?>, Serializable {

  override fun acceptThrows(o: Any?) {
    when (kind) {
      0 -> {
        o as Boolean
        Unit
      }
      1 -> {
        o as Boolean
        Unit
      }
      2 -> Timber.e("Failed to fetch Network Switcher Indicators: " + (o as CommandError).message)
      // The items are handed to the repository as they are; the list that apply returns is
      // discarded.
      3 -> (o as ListData<*>).items.apply { IndicatorsRepository.setNetworkSwitcherIndicators(this) }
      4 -> {
        o as AppSessionResult
        // The session result itself is not read. Any result moves the state to 11, which
        // BootSequenceConsumer answers with false when it reads that state during boot.
        AppSession.changeState(11)
        Unit
      }
      5 -> Timber.e(o as CommandError)
      6 -> {
        o as TextModel
        ExternalOnboarding.navigator.beginStrategy(ExternalOnboardingStrategy.NETWORK_SIGN_IN)
        Unit
      }
      7 -> {
        o as CommandError
        Timber.w("Failed to fetch indicators!")
      }
      8 -> {
        val space = o as Space
        // update sets the flow's value to this space whatever the old value was.
        Spaces.currentSpaceFlow.update { space }
      }
      9 -> (o as List<*>).apply {
        Unit
      }
      10 -> (o as CommandError).apply {
        Unit
      }
      11 -> (o as CommandError).apply {
        Unit
      }
      12 -> (o as CommandError).apply {
        Unit
      }
      13 -> (o as CommandError).apply {
        Unit
      }
      14 -> (o as CommandError).apply {
        Unit
      }
      15 -> (o as CommandError).apply {
        Unit
      }
      16 -> (o as CommandError).apply {
        Unit
      }
      17 -> (o as OwnableSpace).apply {
        feedFeature.checkFeedForNewActivity()
      }
      18 -> {
        val it = o as CommandError
        DialogUtil.showError(it)
        Unit
      }
      19 -> {
        o as CommandError
        Unit
      }
      20 -> {
        o as CommandError
        Unit
      }
      21 -> (o as List<*>).apply {
        Unit
      }
      22 -> (o as CommandError).apply {
        Unit
      }
      23 -> (o as CommandError).apply {
        Unit
      }
      24 -> {
        o as CommandError
        Unit
      }
      25 -> Timber.e(o as Throwable)
      26 -> Timber.e("Could not fetch current user reactions: " + (o as CommandError).message)
      27 -> Timber.w("Could not fetch overflowed message: " + (o as CommandError).message)
      28 -> {
        val it = o as ConversationData
        // Registering first lets the lookup by id find the conversation. The toast shows only when
        // the lookup succeeds, the main fragment is showing, and getMainFragment returns non-null.
        Conversations.registerConversations(it)
        val conversation: Conversation? = Conversations.findLoadedConversationById(it.id)
        if (conversation != null && FragmentNavigator.isMainFragmentShowing()) {
          FragmentNavigator.getMainFragment()?.handleShowChatToast(conversation)
        }
        Unit
      }
      else -> {
        // Any kind above 28 or below 0 lands here and expects a CommandError.
        val it = o as CommandError
        Timber.w("Could not fetch conversation from Realtime update: " + it.message)
        Unit
      }
    }
  }
}
