/*
 * One Function1 serves many screen callbacks, and the kind given to the constructor picks which
 * branch invoke runs. Kinds 0 and 1 halve an Int. The rest cast the argument and return Unit. Some
 * of them also set a semantics test tag, log a video analytics event, open a URL, log an error, or
 * start a live broadcast for the current network.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.syrino.android.app.analytics.video.ViewVideoAnalyticsEventModel
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.VideoSource
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.live.context.LiveBroadcastActivity
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.settings.screens.`ComposableSingletons$PrivateResponsesScreenKt`
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.ui.components.subcomponent.title.IconGutterModel
import timber.log.Timber

/**
 * Compose callback lambdas for several screens, selected by [kind].
 */
internal class ComposeCallbackLambda(private val kind: Int) : Function1<Any?, Any?> {
    
    /**
     * Each branch casts p to the type its callback expects, so an argument of the wrong type
     * throws ClassCastException. Every branch except 0 and 1 returns Unit.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3. A null p makes
            // the cast throw.
            0 ->  return (p as Int) / 2
            1 ->  return (p as Int) / 2
            // Branches like this one only check the argument's type and do nothing else. A null
            // argument throws, because the cast is to a non-null type.
            2 ->  { p as CustomField; return Unit }
            // Adds one list item whose content is a shared composable lambda.
            3 ->  { (p as LazyListScope).item(content = `ComposableSingletons$PrivateResponsesScreenKt`.`lambda-1`); return Unit }
            // Builds an analytics event from the video source and logs it right away.
            4 ->  { ViewVideoAnalyticsEventModel(p as VideoSource).logEvent(); return Unit }
            5 ->  { UrlUtil.handleUrl(p as String); return Unit }
            // String concatenation uses the error's toString for the logged message.
            6 ->  { Timber.e("Error fetching conversation starter: " + (p as CommandError)); return Unit }
            7 ->  { p as PageLoadResult; return Unit }
            8 ->  { p as PageLoadResult; return Unit }
            9 ->  { p as PageLoadResult; return Unit }
            10 ->  { p as PageLoadResult; return Unit }
            // The gutter model is only type-checked here. The broadcast starts for whatever
            // Network.current returns.
            11 ->  { p as IconGutterModel; LiveBroadcastActivity.startForCaster(Network.current()); return Unit }
            // Unlike the other casts, String? accepts null without throwing.
            12 ->  { p as String?; return Unit }
            13 ->  { p as CustomField; return Unit }
            14 ->  { p as CustomField; return Unit }
            15 ->  { p as ProfileEditScrollTarget; return Unit }
            16 ->  { p as ProfileEditScrollTarget; return Unit }
            17 ->  { p as ProfileEditScrollTarget; return Unit }
            18 ->  { p as ProfileEditScrollTarget; return Unit }
            // Tags set through semantics let UI tests find these nodes by tag.
            19 ->  { (p as SemanticsPropertyReceiver).testTag = "Cover Photo Dialog"; return Unit }
            20 ->  { (p as SemanticsPropertyReceiver).testTag = "About Me Section"; return Unit }
            21 ->  { (p as SemanticsPropertyReceiver).testTag = "Mini Bio Section"; return Unit }
            22 ->  { (p as SemanticsPropertyReceiver).testTag = "Cover Photo"; return Unit }
            23 ->  { (p as SemanticsPropertyReceiver).testTag = "Personal Links Section"; return Unit }
            24 ->  { p as Person; return Unit }
            // This uses the same tag as kind 23, so a test lookup by that tag matches both nodes.
            25 ->  { (p as SemanticsPropertyReceiver).testTag = "Personal Links Section"; return Unit }
            26 ->  { (p as SemanticsPropertyReceiver).testTag = "Events Section"; return Unit }
            27 ->  { (p as SemanticsPropertyReceiver).testTag = "Chat Button"; return Unit }
            // Kind 28 tags the chat button's neighbour, the recognize button. Any other unlisted
            // kind, including negatives and values above 28, falls to else and tags the Flex
            // Spaces Section.
            28 ->  { (p as SemanticsPropertyReceiver).testTag = "Recognize Button"; return Unit }
            else ->  { (p as SemanticsPropertyReceiver).testTag = "Flex Spaces Section"; return Unit }
        }
    }
}
