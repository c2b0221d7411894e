/*
 * Renders a space's promo card and decides which call-to-action buttons it shows to the viewing
 * user. PromoCardComponent remembers a MutableState<CallToActionState>. PromoCardContainer then
 * rebuilds that state once through buildCallToActionState, so every button callback writes back
 * into the state the card reads. The button set depends on membership, host status, the
 * CTA_NAVIGATION_FLOWS flag and the space's plan and bundle data. Clicks go through joinSpace,
 * navigateToSpace or showSpaceAbout2. Each of these marks the clicked button loading via
 * setButtonLoading before starting work and clears it in its completion callbacks.
 * createMembershipOrPriceTile separately draws a status chip for members or a price summary for
 * others.
 */
package com.syrino.android.features.content.shared

import androidx.annotation.StringRes
import app.promo.card.CallToActionState
import app.promo.card.ProfileItemModel
import app.promo.card.PromoCardAsset
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.syrino.android.R
import com.syrino.android.app.models.images.ImageResourceId
import com.syrino.android.app.models.spaces.FlexSpaceImpl
import com.syrino.android.app.models.spaces.TransitionalFeatureFlag
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.scope.MNSpaceScope
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.BundlePlanType
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.UserData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.data.models.User
import com.syrino.android.features.flexspaces.data.FlexSpaceData
import com.syrino.android.presenters.utils.Log
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.chip.ChipComponent
import com.syrino.android.ui.compose.components.chip.ChipModel
import com.syrino.android.ui.compose.components.chip.ChipSize
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.utils.sendNavigationCommand
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Its minimumHeight and padding feed the member card height below, so changing this size also
 * changes that height.
 */
val CALL_TO_ACTION_BUTTON_STYLE = SimpleButtonSize.Medium
val IS_NOT_MEMBER_CARD_HEIGHT = 240.dp
/**
 * Members get empty ProfileItemModel() slots in both branches of buildCallToActionState, so their
 * card height drops by one button's minimum height plus padding on both sides. If minimumHeight
 * were 40.dp and padding 8.dp, this would give 240 - 40 - 16 = 184.dp.
 */
val IS_MEMBER_CARD_HEIGHT = IS_NOT_MEMBER_CARD_HEIGHT - CALL_TO_ACTION_BUTTON_STYLE.minimumHeight - CALL_TO_ACTION_BUTTON_STYLE.padding * 2

/**
 * The Promo Card for the space of the given [MNSpaceScope].
 *
 * Its call-to-action buttons depend on the [User] viewing this tile.
 */
@Composable
fun MNSpaceScope.PromoCardComponent() {
    // Passed down to every button built for this card so the free or nonpaid join can be launched
    // from it; being remembered, it lives as long as this call stays in composition.
    val coroutineScope = rememberCoroutineScope()
    // The initial buttons are bound to a placeholder state; they are rebuilt once the card is launched.
    val callToActionState: MutableState<CallToActionState> = remember {
        // The remember block runs only on first composition. The inner mutableStateOf is never
        // read by the card, so any loading changes made by these first buttons go to that
        // throwaway state and do not show.
        mutableStateOf(
                buildCallToActionState(
                    scope = this,
                    callToActionRefToUpdate = mutableStateOf(
                        CallToActionState(
                            primary = ProfileItemModel(),
                            secondary = ProfileItemModel(),
                            doNothing = {}
                        )
                    ),
                    coroutineScope,
                )
        )
    }

    // Passing the remembered state object lets the container replace its value without creating a
    // new state.
    PromoCardContainer(this, callToActionState, coroutineScope)
}

@Composable
fun PromoCardContainer(
    scope: MNSpaceScope,
    callToActionState: MutableState<CallToActionState>,
    coroutineScope: CoroutineScope
) {
    // Keyed on Unit, so the rebuild runs once when the container enters composition and not on
    // recomposition. Later changes to membership or flags seen through scope do not rebuild the
    // buttons until the card leaves and reenters composition.
    LaunchedEffect(Unit) {
        // Rebind the buttons so that their callbacks update this card's state
        callToActionState.value = buildCallToActionState(scope, callToActionState, coroutineScope)
    }

    // The minimum height uses the same isFlexSpaceMember check that gives members empty button
    // slots, so the two must change together.
    Card(
        modifier = Modifier.heightIn(
            min = if (scope.user.isFlexSpaceMember(scope.space.id))
                IS_MEMBER_CARD_HEIGHT
            else
                IS_NOT_MEMBER_CARD_HEIGHT
        ),
        shape = RoundedCornerShape(MNTheme.radii.medium),
        backgroundColor = MNTheme.colors.fill,
        border = BorderStroke(width = 1.dp, color = MNTheme.colors.border)
    ) {
        // Receives the state object itself, so writes made by setButtonLoading through
        // callToActionState reach the content.
        PromoCardContent(callToActionState, scope)
    }
}

@Composable
fun createMembershipOrPriceTile(scope: MNSpaceScope) {
    // Branch order matters: membership is checked first, so the host chip appears only for a host
    // who is also a member. With CTA_NAVIGATION_FLOWS on, a non-member gets no tile at all.
    when {
        scope.user.isFlexSpaceMember(scope.space.id) -> {
            // Host and member chips differ only in label and icon and share one test tag, so tests
            // cannot tell them apart by tag.
            if (scope.user.isHost)
                ChipComponent(
                    chipModel = ChipModel(
                        ChipSize.Medium,
                        text = MNString.fromStringRes(R.string.membership_status_host),
                        iconModel = ImageResourceId(
                            resId = R.drawable.ic_hatter_white_on_space_prestige_color,
                            contentDescription = MNString.EMPTY,
                        ),
                    ),
                    modifier = Modifier
                        .wrapContentWidth(Alignment.End)
                        .testTag("Membership to space status chip")
                )
            else ChipComponent(
                chipModel = ChipModel(
                    ChipSize.Medium,
                    text = MNString.fromStringRes(R.string.membership_status_member),
                    iconModel = ImageResourceId(R.drawable.ic_check_circle_24, contentDescription = MNString.EMPTY),
                ),
                modifier = Modifier
                    .wrapContentWidth(Alignment.End)
                    .testTag("Membership to space status chip")
            )
        }
        // This reads the flag from scope.network, while buildCallToActionState reads
        // Network.current(); the two agree only when the scope's network is the current one.
        !scope.network.isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS) -> {
            when {
                // An empty suggested plan draws nothing here, even if the space has bundles.
                scope.space.suggestedPlan.isEmpty() -> Unit
                // Multiple suggested bundles show a two-line summary aligned to the end edge
                // instead of a price.
                scope.space.isSuggestedPlanBundleMultiple -> Column(
                    modifier = Modifier
                        .wrapContentWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    TextComponent(
                        model = TextModel(
                            text = MNString.fromStringRes(R.string.plans),
                            colorResource = MNTheme.colors.titleText
                        ),
                        textStyle = MNTheme.typography.heading4,
                        modifier = Modifier
                            .semantics { }
                    )
                    TextComponent(
                        model = TextModel(
                            text = MNString.fromStringRes(R.string.multiple_tiers_to_choose_from),
                            colorResource = MNTheme.colors.textGradient3
                        ),
                        textStyle = MNTheme.typography.labelSmall,
                        modifier = Modifier
                            .semantics { }
                    )
                }
                // A free suggested plan shows one title. Any other plan, such as a paid monthly
                // one, matches no branch and draws nothing, because this when has no else.
                scope.space.isSuggestedPlanFree -> {
                    Box(
                        modifier = Modifier
                            .wrapContentWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        TextComponent(
                            model = TextModel(
                                text = MNString.fromStringRes(R.string.free),
                                colorResource = MNTheme.colors.titleText
                            ),
                            textStyle = MNTheme.typography.heading4,
                            modifier = Modifier
                                .testTag("Promo card price tile title")
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks the button set in branch order, and the first matching condition wins. The flag is read
 * from Network.current() at build time, so the result stays fixed until the next rebuild. Each
 * callback captures callToActionRefToUpdate, which is why the caller must pass the state the card
 * actually reads.
 */
internal fun buildCallToActionState(
    scope: MNSpaceScope,
    callToActionRefToUpdate: MutableState<CallToActionState>,
    coroutineScope: CoroutineScope
): CallToActionState =
        if (Network.current()
                .isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS)
        ) {
            // Example with the flag on: a non-member who is not a host, viewing a space with
            // bundleCount() == 0 and isJoinable false, reaches the fourth branch and gets only the
            // view-page button.
            when {
                // Membership is checked before host status, so a host who is also a member gets no
                // buttons, only the card tap action.
                scope.user.isFlexSpaceMember(scope.space.id) -> {
                    CallToActionState(
                        primary = ProfileItemModel(),
                        secondary = ProfileItemModel(),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // Hosts get an edit button that navigates to the space instead of a join button.
                scope.user.isHost -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.space_edit_button,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { navigateToSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // With the flag on, only bundleCount() and isJoinable decide the non-member
                // buttons; suggestedPlan is not consulted.
                scope.space.bundleCount() == 0 && scope.space.isJoinable -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // A space that cannot be joined and has no bundles offers no join button and
                // leaves the primary slot empty.
                scope.space.bundleCount() == 0 && !scope.space.isJoinable -> {
                    CallToActionState(
                        primary = ProfileItemModel(),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // Any positive bundle count offers joining whatever isJoinable says.
                scope.space.bundleCount() > 0 -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                else -> {
                    // Reached when no branch above matched. It logs the space id to the server and
                    // still offers the view-page button, so the user keeps a way to open the page.
                    Log.toServer(
                        label = Log.Label.UNABLE_TO_CALCULATE_CALL_TO_ACTION_BUTTONS,
                        msg = "Entered fallback clause. Unknown FlexSpace configuration " +
                                "encountered for: ${scope.space.id}."
                    )
                    CallToActionState(
                        primary = ProfileItemModel(),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
            }
        } else {
            // Without the flag, the suggested plan is also consulted. Example: for a non-member
            // whose space has a non-empty suggestedPlan with a free trial, the three empty-plan
            // checks fail, so the hasFreeTrial branch gives choose-a-plan and view-page buttons.
            when {
                scope.user.isFlexSpaceMember(scope.space.id) -> {
                    CallToActionState(
                        primary = ProfileItemModel(),
                        secondary = ProfileItemModel(),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // Same host result as with the flag on: edit plus view page.
                scope.user.isHost -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.space_edit_button,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { navigateToSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // The three empty-plan checks split on bundleCount() and isJoinable the same way
                // as the flag-on branches.
                scope.space.suggestedPlan.isEmpty() && scope.space.bundleCount() == 0 && scope.space.isJoinable -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                scope.space.suggestedPlan.isEmpty() && scope.space.bundleCount() == 0 && !scope.space.isJoinable -> {
                    CallToActionState(
                        primary = ProfileItemModel(),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // With bundles present and no suggested plan, joining is offered even when
                // isJoinable is false.
                scope.space.suggestedPlan.isEmpty() && scope.space.bundleCount() > 0 -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // From here on the suggested plan is not empty. Each of these branches builds the
                // same choose-a-plan and view-page pair, so they differ only in which plans they
                // admit. A plan matching none of them falls to the logged fallback.
                scope.space.suggestedPlan.hasFreeTrial() -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // Plans whose bundle type is MONTH, YEAR, MONTH_YEAR or SUBSCRIPTION join here;
                // other bundle types fall through to the token-gated, free or nonpaid, and
                // one-time checks.
                scope.space.suggestedPlanBundlePlanType == BundlePlanType.MONTH || scope.space.suggestedPlanBundlePlanType == BundlePlanType.YEAR || scope.space.suggestedPlanBundlePlanType == BundlePlanType.MONTH_YEAR || scope.space.suggestedPlanBundlePlanType == BundlePlanType.SUBSCRIPTION -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                scope.space.suggestedPlan.isTokenGated -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // Unlike the other join buttons, this one calls joinSpace from a coroutine
                // launched in the card's remembered scope instead of directly in the click
                // callback. joinSpace is not a suspending function, so the coroutine only wraps
                // the same call.
                scope.space.isSuggestedPlanFree || scope.space.isSuggestedPlanNonpaid -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { item ->
                                coroutineScope.launch { joinSpace(scope, callToActionRefToUpdate, item) }
                            }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                // One-time purchase plans are checked after the free and nonpaid ones.
                scope.space.suggestedPlan.isOneTimePurchase -> {
                    CallToActionState(
                        primary = createCtaButton(
                            labelRes = R.string.choose_a_plan,
                            theme = PromoCardAsset.PRIMARY,
                            callback = { joinSpace(scope, callToActionRefToUpdate, it) }
                        ),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
                else -> {
                    // Same fallback as with the flag on: it logs the space id and leaves only the
                    // view-page button.
                    Log.toServer(
                        label = Log.Label.UNABLE_TO_CALCULATE_CALL_TO_ACTION_BUTTONS,
                        msg = "Entered fallback clause. Unknown FlexSpace configuration " +
                                "encountered for: ${scope.space.id}."
                    )
                    CallToActionState(
                        primary = ProfileItemModel(),
                        secondary = createCtaButton(
                            labelRes = R.string.view_page,
                            theme = PromoCardAsset.SECONDARY,
                            callback = { showSpaceAbout2(scope, callToActionRefToUpdate, it) }
                        ),
                        doNothing = { showSpaceAbout2(scope, callToActionRefToUpdate) }
                    )
                }
            }
        }

/**
 * Wraps the caller's callback so that it receives the ProfileItemModel passed at click time. The
 * handlers use that item's kind to pick which slot setButtonLoading marks. If the invoker passes
 * this same item, that kind is the theme set here.
 */
private fun createCtaButton(
    @StringRes labelRes: Int,
    theme: PromoCardAsset,
    callback: (ProfileItemModel) -> Unit
): ProfileItemModel =
    ProfileItemModel(
        kind = theme,
        label = MNString.fromStringRes(labelRes),
        callback = {
            callback(it)
        }
    )

/**
 * Limited members get a join dialog instead, and no button turns loading. Everyone else gets the
 * clicked button's slot marked loading until join reports back.
 */
fun joinSpace(
    scope: MNSpaceScope,
    callToActionRefToUpdate: MutableState<CallToActionState>,
    profileItemRef: ProfileItemModel
) {
    if (scope.user.isLimitedMember()) {
        showJoinDialog(scope)
    } else {
        setButtonLoading(
            callToActionRefToUpdate, profileItemRef.kind, true
        )
        // Both trailing callbacks clear loading, so the button resets whichever of the two paths
        // join takes.
        scope.space.join(
            FragmentNavigator.subscriptionHandler,
            { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) },
            { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) }
        )
    }
}

fun navigateToSpace(
    scope: MNSpaceScope,
    callToActionRefToUpdate: MutableState<CallToActionState>,
    profileItemRef: ProfileItemModel
) {
    // Loading is set before the command is sent, so the edit button shows progress while
    // navigation resolves; onSuccess and onError both clear it.
    setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, true)
    sendNavigationCommand(
        NavigateToSpace(
            spaceId = scope.space.id,
            onSuccess = { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) },
            onError = { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) }
        )
    )
}

/**
 * Called only from joinSpace after scope.user.isLimitedMember() was true, but its compact-spaces
 * check reads User.current() rather than scope.user.
 */
private fun showJoinDialog(
    scope: MNSpaceScope
) {
    // networkUsesCompactSpaces is true only when the flag is on and the space lacks about-page
    // plan access; for a user who is not limited, the space must also be non-joinable. Example:
    // flag on, a limited user and hasSpaceAboutPlanAccess false give true whatever isJoinable is.
    // Both action lambdas are empty, so closing the dialog or choosing the about page runs nothing
    // here.
    DialogUtil.showJoinViaAboutPageOfOwningSpaceDialog(
        spaceId = scope.space.id,
        title = MNString.fromString(scope.space.name),
        hasSpacePaywall = scope.space.isAccessGated,
        isJoinable = scope.space.isJoinable,
        networkUsesCompactSpaces = Network.current()
            .isFeatureFlagEnabled(TransitionalFeatureFlag.CTA_NAVIGATION_FLOWS)
                && if (User.current().isLimitedMember())
            !scope.space.hasSpaceAboutPlanAccess
        else
            !scope.space.hasSpaceAboutPlanAccess && !scope.space.isJoinable,
        closeAction = {},
        showSpaceAboutAction = {}
    )
}

/**
 * Opens the space's about page with the clicked button marked loading, and each of the three
 * outcomes clears it. Card-tap callers pass the default ProfileItemModel(), whose kind decides
 * whether any slot changes. Every caller in this file leaves isInviteFlow false, so scrollToBottom
 * is false.
 */
private fun showSpaceAbout2(
    scope: MNSpaceScope,
    callToActionRefToUpdate: MutableState<CallToActionState>,
    profileItemRef: ProfileItemModel = ProfileItemModel(),
    isInviteFlow: Boolean = false
) {
    setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, true)
    scope.space.showSpaceAbout(
        onSuccess = { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) },
        onDismiss = { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) },
        onError = { setButtonLoading(callToActionRefToUpdate, profileItemRef.kind, false) },
        scrollToBottom = isInviteFlow
    )
}


/**
 * Read-modify-write on the state: it copies the current CallToActionState and replaces only the
 * slot matching theme, so the other button keeps its own loading flag. Writes go to whichever
 * state object was passed in, so buttons built with the placeholder state never affect the card.
 * Example: PRIMARY with true turns on the primary button's isLoading and leaves secondary as it
 * was.
 */
fun setButtonLoading(
    callToActionRefToUpdate: MutableState<CallToActionState>,
    theme: PromoCardAsset,
    isLoading: Boolean
) {
    callToActionRefToUpdate.value =
        when (theme) {
            PromoCardAsset.PRIMARY -> callToActionRefToUpdate.value.copy(
                primary = callToActionRefToUpdate.value.primary.copy(isLoading = isLoading)
            )
            PromoCardAsset.SECONDARY -> callToActionRefToUpdate.value.copy(
                secondary = callToActionRefToUpdate.value.secondary.copy(isLoading = isLoading)
            )
            // NONE writes back the current value and leaves both slots unchanged.
            PromoCardAsset.NONE -> callToActionRefToUpdate.value
        }
}

/**
 * Preview scope built from a contributor user, a space marked suggestedPlanBundleMultiple and a
 * default NetworkData. Whether the multiple-tiers tile appears depends on the membership and flag
 * checks in createMembershipOrPriceTile.
 */
@Preview
@Composable
fun Price_isBundleTypeMultiplePreview(modifier: Modifier = Modifier) =
    MNSpaceScope(
        FlexSpaceImpl(
            data = FlexSpaceData().apply {
                name = "The Art of Business"
                subtitle = "This is the Sales Pitch for a plan. Lorem ipsum dolor " +
                        "sit amet, beware the malevolent toast creatures of ChatToastModel. " +
                        "Suspendisse vitae fear the giant toast of ToastComponent placerat metus."
                avatarImageUrl =
                    "http://anything can go here, to make the default avatar show... so " + "hello \u2fba"
                suggestedPlanBundleMultiple = true
                // Inside this nested apply, suggestedPlan = this assigns the PlanData being built,
                // after its id is set to Long.MAX_VALUE.
                PlanData().apply {
                    id = Long.MAX_VALUE
                    suggestedPlan = this
                }
            }
        ),
        User.from(UserData().apply { membership.role = UserRole.CONTRIBUTOR }),
        Network.from(NetworkData()),
        false,
    ) { Unit }
