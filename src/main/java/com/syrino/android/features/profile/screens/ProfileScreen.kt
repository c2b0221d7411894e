/*
 * Draws a member's profile inside a ProfileFragment's view. The entry composable finds the hosting
 * fragment, reads the member id and scroll target from its arguments, and asks the fragment's
 * ProfileFragmentModel to load them. It then switches on the model's personState to show a
 * spinner, a not-found message, an error with a retry button, or the full content. The content
 * column reads the loaded Person and the model's similarities, follow and scroll state. Its
 * buttons call back into the model, the Success state or FragmentNavigator, so the screen keeps
 * almost no state of its own beyond remembered scopes and the people graph component.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import android.view.View
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.viewinterop.AndroidView
import com.syrino.android.features.peopleexplorer.components.PeopleGraphComponent
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import coil.compose.AsyncImage
import androidx.compose.ui.semantics.semantics
import com.syrino.android.R
import com.syrino.android.app.scope.MNUserScope
import com.syrino.android.features.profile.components.StreakCalendarComponent
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.ui.compose.components.badgebar.BadgeBarItemModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.models.Person
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.constants.ProfileScrollTarget
import com.syrino.android.features.profile.models.PersonState
import com.syrino.android.features.profile.models.SimilaritiesState
import com.syrino.android.features.profile.viewmodels.ProfileFragmentModel
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle
import com.syrino.android.ui.compose.components.button.SimpleSecondaryButtonStyle
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import kotlinx.coroutines.launch

/**
 * The profile of the member a [ProfileFragment] was created for: loads the member named by the
 * fragment's arguments and shows them, with the actions the viewer has on them.
 */
@Composable
fun ProfileCompose(modifier: Modifier = Modifier) {
    // findFragment walks up from the composition's View to the fragment that owns it, and fails if
    // none is found or it is not a ProfileFragment, so this composable only works as that
    // fragment's content.
    val fragment = LocalView.current.findFragment<ProfileFragment>()
    val model = fragment.viewModel
    // A missing id, or one that is not a Long, falls back to -1L, which is still passed on to
    // load.
    val userId = fragment.arguments?.getSerializable("user_id") as? Long ?: -1L
    // Without a scroll target argument, or with one of another type, the screen uses
    // ProfileScrollTarget.DEFAULT.
    val scrollTarget = fragment.arguments?.getSerializable(ProfileFragment.ARGUMENT_SCROLL_TARGET) as? ProfileScrollTarget
        ?: ProfileScrollTarget.DEFAULT

    // Keyed on userId only, so the load runs when the screen enters composition and again only if
    // the id changes, not on each recomposition; a different scroll target alone does not reload.
    LaunchedEffect(userId) {
        model.load(userId, scrollTarget)
    }

    Box(
        modifier = modifier
            .background(MNTheme.colors.background)
            .testTag("Profile Screen"),
    ) {
        // Reading personState here recomposes the Box whenever the model swaps states, and the
        // when smart-casts the state so each branch gets its own fields.
        when (val state = model.personState) {
            PersonState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // Empty shows only a not-found message with no retry, unlike the Error branch below.
            PersonState.Empty -> TextComponent(
                model = TextModel(MNString.fromStringRes(R.string.profile2_member_not_found)),
                modifier = Modifier.align(Alignment.Center).padding(24.dp),
            )
            is PersonState.Error -> ProfileError(state, Modifier.align(Alignment.Center))
            is PersonState.Success -> ProfileContent(state, model)
        }
    }
}

@Composable
private fun ProfileError(state: PersonState.Error, modifier: Modifier) {
    Column(modifier = modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        TextComponent(model = TextModel(MNString.fromStringRes(R.string.error_try_again)))
        Spacer(modifier = Modifier.height(16.dp))
        // onRetry is a suspend call, so it needs a scope; this one belongs to ProfileError and is
        // cancelled when ProfileError leaves the composition.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        SimpleButtonComponent(
            model = SimpleButtonModel(
                label = MNString.fromStringRes(R.string.try_again).get(context),
                onClick = { scope.launch { state.onRetry() } },
            ),
            buttonStyle = SimpleSecondaryButtonStyle(SimpleButtonSize.Medium),
        )
    }
}

@Composable
private fun ProfileContent(state: PersonState.Success, model: ProfileFragmentModel) {
    val person = state.person
    val context = LocalContext.current

    // The scroll state is held by the model rather than remembered here, so the position lasts as
    // long as the model does.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(model.scrollState)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ProfileAvatar(person)
        Spacer(modifier = Modifier.height(12.dp))
        TextComponent(
            model = TextModel(MNString.fromString(person.fullName)),
            textStyle = MNTheme.typography.heading3,
            modifier = Modifier.testTag("Profile Name"),
        )
        // A blank bio drops both the spacer and the text, so no empty gap is left; the location
        // and introduction checks below work the same way.
        if (person.miniBio.isNotBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            TextComponent(
                model = TextModel(MNString.fromString(person.miniBio), colorResource = MNTheme.colors.textMedium),
                textStyle = MNTheme.typography.bodySmall,
            )
        }
        if (person.location.isNotBlank()) {
            Spacer(modifier = Modifier.height(4.dp))
            TextComponent(
                model = TextModel(MNString.fromString(person.location), colorResource = MNTheme.colors.textMedium),
                textStyle = MNTheme.typography.labelSmall,
                modifier = Modifier.testTag("Profile Location"),
            )
        }
        (model.similaritiesState as? SimilaritiesState.Success)?.let { similarities ->
            Spacer(modifier = Modifier.height(8.dp))
            // Similarities show only once their state is Success; any other state draws nothing,
            // not even the spacer.
            TextComponent(
                model = TextModel(MNString.fromString(similarities.text), colorResource = MNTheme.colors.textMedium),
                textStyle = MNTheme.typography.bodySmall,
                modifier = Modifier.testTag("Profile Similarities"),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The viewer's own profile gets a single Edit button, and anyone else's gets Follow
            // and Message instead.
            if (person.isCurrentUser()) {
                // Edit is opened with ProfileEditScrollTarget.None, so the edit screen starts at
                // its top.
                SimpleButtonComponent(
                    model = SimpleButtonModel(
                        label = MNString.fromStringRes(R.string.edit_profile_title).get(context),
                        onClick = { state.onEditClick(ProfileEditScrollTarget.None) },
                    ),
                    buttonStyle = SimplePrimaryButtonStyle(SimpleButtonSize.Medium),
                )
            } else {
                // Label and style both follow model.isFollowed: when followed, the button shows
                // the following label in the secondary style; otherwise it shows the follow label
                // in the primary style. toggleFollow is left to change it.
                SimpleButtonComponent(
                    model = SimpleButtonModel(
                        label = MNString.fromStringRes(
                            if (model.isFollowed) R.string.profile2_following else R.string.profile2_follow
                        ).get(context),
                        onClick = { model.toggleFollow() },
                    ),
                    buttonStyle = if (model.isFollowed) SimpleSecondaryButtonStyle(SimpleButtonSize.Medium)
                                  else SimplePrimaryButtonStyle(SimpleButtonSize.Medium),
                )
                // Messaging is handed to the model, which opens the chat dialog.
                SimpleButtonComponent(
                    model = SimpleButtonModel(
                        label = MNString.fromStringRes(R.string.profile2_message).get(context),
                        onClick = { model.showChatDialog() },
                    ),
                    buttonStyle = SimpleSecondaryButtonStyle(SimpleButtonSize.Medium),
                )
            }
        }

        Spacer(modifier = Modifier.height(8.dp))
        // Shown for every profile, own or not; the events list gets the thin form of the person.
        SimpleButtonComponent(
            model = SimpleButtonModel(
                label = MNString.fromStringRes(R.string.profile2_member_events).get(context),
                onClick = { FragmentNavigator.showFragment(MemberEventsListFragment.create(person.toPersonThin())) },
            ),
            buttonStyle = SimpleSecondaryButtonStyle(SimpleButtonSize.Small),
        )
        if (person.isCurrentUser()) {
            // The member's own posts, in their feed.
            SimpleButtonComponent(
                model = SimpleButtonModel(
                    label = MNString.fromStringRes(R.string.profile2_member_posts).get(context),
                    onClick = { ProfileNavigationAction(10)() },
                ),
                buttonStyle = SimpleSecondaryButtonStyle(SimpleButtonSize.Small),
            )
        }

        // The introduction is drawn full width, unlike the centred name and bio above it.
        if (person.data.introductionText.isNotBlank()) {
            Spacer(modifier = Modifier.height(16.dp))
            TextComponent(
                model = TextModel(MNString.fromString(person.data.introductionText)),
                textStyle = MNTheme.typography.bodySmall,
                modifier = Modifier.fillMaxWidth().semantics { ProfileActionHandler(4)(this) },
            )
        }
        if (person.data.badges.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            TextComponent(model = TextModel(MNString.fromStringRes(R.string.achievements)), textStyle = MNTheme.typography.labelSmall)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Each badge becomes a BadgeBarItemModel carrying its id, image and name, but only
                // the name is drawn, as clickable text.
                person.data.badges.map { BadgeBarItemModel(it.id, it.imageUrl, MNString.fromString(it.name)) }.forEach { badge ->
                    TextComponent(model = TextModel(badge.name), textStyle = MNTheme.typography.bodySmall, onClick = { ProfileActionHandler(2)(badge) })
                }
            }
        }
        // Inside MNUserScope, network.flexSpaceCollections lists the collections; one
        // FlexSpaceChipContent is built and drawn per collection, all given this person and the
        // block's receiver.
        MNUserScope {
            // Remembered, so all chips share one coroutine scope that lasts across recompositions
            // of this block.
            val scope = rememberCoroutineScope()
            network.flexSpaceCollections.forEach { FlexSpaceChipContent(person, this, it.id, scope).Content() }
        }
        // With any streaks present, the calendar covers STREAK_WEEKS, that is 12 weeks.
        if (person.data.streaks.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            StreakCalendarComponent(StreakCalendarModel(STREAK_WEEKS, streaks = person.data.streaks))
        }

        Spacer(modifier = Modifier.height(16.dp))
        // remember is keyed on person, so the graph component is created once and rebuilt only
        // when a person unequal to the last one arrives.
        val peopleGraph = remember(person) { PeopleGraphComponent.create(person) }
        // AndroidView calls factory once to create the view and update afterwards on
        // recomposition; both go through PeopleGraphViewAdapter with the same remembered
        // component.
        AndroidView(
            factory = { viewContext -> PeopleGraphViewAdapter(peopleGraph, 0).invoke(viewContext) as View },
            update = { view -> PeopleGraphViewAdapter(peopleGraph, 1).invoke(view) },
            modifier = Modifier.fillMaxWidth().testTag("People Graph"),
        )

        // Links are drawn as link-coloured text showing the raw url, with no click handler here.
        if (person.personalLinksList.isNotEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                person.personalLinksList.forEach { link ->
                    TextComponent(
                        model = TextModel(MNString.fromString(link.url), colorResource = MNTheme.colors.theme.linkColor),
                        textStyle = MNTheme.typography.bodySmall,
                        modifier = Modifier.padding(vertical = 4.dp),
                    )
                }
            }
        }
    }
}

/** How many weeks of activity streaks the profile shows. */
private const val STREAK_WEEKS = 12

@Composable
private fun ProfileAvatar(person: Person) {
    // One modifier serves both branches, so the 96 dp circle and its fill look the same with or
    // without an image.
    val avatarModifier = Modifier
        .size(96.dp)
        .clip(CircleShape)
        .background(MNTheme.colors.fillSecondary)
    // A blank url shows just the filled circle; the image has no content description.
    if (person.avatarUrl.isNotBlank()) {
        AsyncImage(model = person.avatarUrl, contentDescription = null, modifier = avatarModifier)
    } else {
        Box(modifier = avatarModifier)
    }
}
