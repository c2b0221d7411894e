/*
 * Draws the profile edit screen in Compose from the state the fragment's model exposes: a spinner,
 * an error with a retry button, or the editor. Each text field collects its own changes and passes
 * them to an action built on the user; only the save button sends anything to the server. Section
 * tops are recorded as they are laid out, so a scroll target named by the state can be reached
 * once the content is scrollable. Several pieces find their ProfileEditFragment from the hosting
 * view, so they only work inside that fragment.
 */
package com.syrino.android.features.profile.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import coil.compose.AsyncImage
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.models.User
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget
import com.syrino.android.features.profile.models.GeneratedAboutMeState
import com.syrino.android.features.profile.models.ProfileEditTextFields
import com.syrino.android.features.profile.models.ScrollTargetState
import com.syrino.android.features.profile.models.UserState
import com.syrino.android.features.profile.viewmodels.ProfileEditFragmentModel
import com.syrino.android.ui.compose.components.button.SimpleButtonComponent
import com.syrino.android.ui.compose.components.button.SimpleButtonModel
import com.syrino.android.ui.compose.components.button.SimpleButtonSize
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle
import com.syrino.android.ui.compose.components.button.SimpleSecondaryButtonStyle
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import com.syrino.android.ui.dialogs.LoadingDialog
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.ui.utils.DialogUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The profile edit screen for [userState]: the member's pictures, name, mini bio and about me, each
 * written into the member's pending changes as it is typed, the way to their personal links' editor,
 * and a save button that sends them.
 */
@Composable
fun ProfileEditScreen(userState: UserState, scrollState: ScrollState, modifier: Modifier = Modifier) {
    // Only Success gets the editor tag. Loading, Empty and Error all carry the loading tag, which
    // lets tests tell the editor apart from everything else.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MNTheme.colors.background)
            .testTag(if (userState is UserState.Success) "Profile Edit Screen" else "Profile Edit Loading"),
    ) {
        when (userState) {
            UserState.Loading -> CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
            // Empty draws nothing over the background.
            UserState.Empty -> Unit
            is UserState.Error -> {
                val context = LocalContext.current
                Column(modifier = Modifier.align(Alignment.Center).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    TextComponent(model = TextModel(MNString.fromStringRes(R.string.error_try_again)))
                    Spacer(modifier = Modifier.height(16.dp))
                    // Retry only calls the state's own onRetry; the screen reloads nothing by
                    // itself.
                    SimpleButtonComponent(
                        model = SimpleButtonModel(label = MNString.fromStringRes(R.string.try_again).get(context), onClick = userState.onRetry),
                        buttonStyle = SimpleSecondaryButtonStyle(SimpleButtonSize.Medium),
                    )
                }
            }
            is UserState.Success -> ProfileEditContent(userState, scrollState, Modifier.fillMaxSize())
        }
    }
}

/**
 * The sections of the screen; the one the state names as scroll target is scrolled to once.
 */
@Composable
fun ProfileEditContent(state: UserState.Success, scrollState: ScrollState, modifier: Modifier) {
    val user = state.user
    // Keyed on the user. A different user object gets fresh field states, while recompositions
    // keep the text already typed.
    val fields = remember(user) { ProfileEditTextFields() }
    val scope = rememberCoroutineScope()
    // A plain map, not Compose state. Writing a position does not trigger a recomposition; the map
    // is only read when the scroll runs.
    val sectionTops = remember { HashMap<ProfileEditScrollTarget, Int>() }
    val view = LocalView.current
    // The fragment is looked up once per view. The effect below restarts whenever userVersion
    // differs at a recomposition.
    val userVersion = remember(view) { view.findFragment<ProfileEditFragment>().viewModel }.userVersion
    LaunchedEffect(userVersion) {
        // An about me written elsewhere (by the about me writer) replaces the field's text.
        if (fields.aboutMeTextFieldValue.text.toString() != user.introductionText) {
            // Replaces the whole text, from 0 to its length. Like any edit, this change reaches
            // the field's collector in EditField, which passes the same text to the intro save
            // action.
            fields.aboutMeTextFieldValue.edit { replace(0, length, user.introductionText) }
        }
    }

    // Records, at every layout, the section's top in pixels relative to its parent in the
    // scrolling column. A section that has not been laid out yet has no entry.
    fun Modifier.section(target: ProfileEditScrollTarget): Modifier =
        onGloballyPositioned { sectionTops[target] = it.positionInParent().y.toInt() }

    // Padding comes after verticalScroll, so it scrolls along with the content.
    Column(
        modifier = modifier
            .verticalScroll(scrollState)
            .padding(16.dp),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(MNTheme.colors.fillSecondary)
                .clickable(onClick = state.onCoverPhotoClick)
                .testTag("Cover Photo")
                .section(ProfileEditScrollTarget.CoverPhoto),
        ) {
            // Only newBackground is drawn. When it is null or blank, the fill colour shows
            // instead.
            val background = user.newBackground.orEmpty()
            if (background.isNotBlank()) {
                AsyncImage(model = background, contentDescription = null, modifier = Modifier.fillMaxSize())
            }
        }
        Spacer(modifier = Modifier.height(12.dp))
        Box(
            modifier = Modifier
                .size(88.dp)
                .clip(CircleShape)
                .background(MNTheme.colors.fill)
                .clickable(onClick = state.onAvatarClick)
                .testTag("Avatar"),
        ) {
            // A blank avatar URL leaves the plain circle.
            if (user.avatarUrl.isNotBlank()) {
                AsyncImage(model = user.avatarUrl, contentDescription = null, modifier = Modifier.fillMaxSize())
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        NameSection(user, fields.firstNameTextFieldValue, fields.lastNameTextFieldValue)
        Spacer(modifier = Modifier.height(16.dp))
        LocationRow(user)
        Spacer(modifier = Modifier.height(16.dp))
        Column(modifier = Modifier.testTag("Mini Bio Section").section(ProfileEditScrollTarget.MiniBio)) {
            // Typing in the mini bio reaches OnMiniBioSaveAction; tapping Save later is what sends
            // it.
            EditField(fields.miniBioTextFieldValue, R.string.profile2_mini_bio, OnMiniBioSaveAction(user))
        }
        Spacer(modifier = Modifier.height(16.dp))
        Column(modifier = Modifier.section(ProfileEditScrollTarget.AboutMe)) {
            AboutMeSection(user, fields.aboutMeTextFieldValue, state.generatedAboutMeState)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A tap opens the editor of the member's personal links.
        TextComponent(
            model = TextModel(MNString.fromStringRes(R.string.profile2_personal_links)),
            modifier = Modifier.testTag("Personal Links Section"),
            onClick = { ProfileNavigationAction(4).invoke() },
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Saving reads no field here; it sends whatever the fields' actions have already written
        // to the user.
        SaveButton()
    }

    // Called after the column is built, so section tops are recorded at layout before the effect
    // waits for a scrollable layout.
    ScrollEffect(scrollState, state.scrollTargetState.scrollTarget, state.scrollTargetState, scope, sectionTops)
}

/**
 * Scrolls to [scrollTarget] once the screen is laid out, then tells [scrollTargetState] it is done.
 */
@Composable
fun ScrollEffect(
    scrollState: ScrollState,
    scrollTarget: ProfileEditScrollTarget,
    scrollTargetState: ScrollTargetState,
    scope: CoroutineScope,
) {
    // With no section tops, no target is ever found, so this overload always scrolls to the bottom
    // of the content.
    ScrollEffect(scrollState, scrollTarget, scrollTargetState, scope, emptyMap())
}

@Composable
private fun ScrollEffect(
    scrollState: ScrollState,
    scrollTarget: ProfileEditScrollTarget,
    scrollTargetState: ScrollTargetState,
    scope: CoroutineScope,
    sectionTops: Map<ProfileEditScrollTarget, Int>,
) {
    // With None there is no scroll and no onScrolled call.
    if (scrollTarget == ProfileEditScrollTarget.None) return
    // Keyed on the target and its state, so the effect runs once per pair and not on every
    // recomposition.
    LaunchedEffect(scrollTarget, scrollTargetState) {
        // Waits for the first layout in which the content can scroll before scrolling.
        val max = snapshotFlow { scrollState.maxValue }.first { it > 0 }
        // Launched in the screen's scope, not the effect's, so a restarted effect does not cancel
        // an animation already running.
        scope.launch {
            // For example, if MiniBio was laid out at y = 400, the scroll goes to 400. A target
            // with no recorded top falls back to max, the bottom.
            scrollState.animateScrollTo(sectionTops[scrollTarget] ?: max)
            // Reported only after the animation ends. If the animation is cancelled, the coroutine
            // stops before this call.
            scrollTargetState.onScrolled()
        }
    }
}

@Composable
fun NameSection(user: User, firstName: TextFieldState, lastName: TextFieldState) {
    Column {
        // First and last name each get their own action, so each field writes only its own name.
        EditField(firstName, R.string.external_first_name, OnFirstNameSaveAction(user))
        Spacer(modifier = Modifier.height(8.dp))
        EditField(lastName, R.string.external_last_name, OnLastNameSaveAction(user))
    }
}

/**
 * The member's about me, and the action that writes one from their answers while it is offered.
 */
@Composable
fun AboutMeSection(user: User, aboutMe: TextFieldState, generatedAboutMeState: GeneratedAboutMeState) {
    val context = LocalContext.current
    Column(modifier = Modifier.testTag("About Me Section")) {
        EditField(aboutMe, R.string.profile2_about_me, OnIntroTextSaveAction(user), singleLine = false)
        // Any other state of generatedAboutMeState shows nothing below the field.
        when (generatedAboutMeState) {
            is GeneratedAboutMeState.Default -> {
                Spacer(modifier = Modifier.height(8.dp))
                SimpleButtonComponent(
                    model = SimpleButtonModel(
                        label = MNString.fromStringRes(R.string.profile2_write_it_for_me).get(context),
                        onClick = generatedAboutMeState.onGenerate,
                    ),
                    buttonStyle = SimpleSecondaryButtonStyle(SimpleButtonSize.Small),
                )
            }
            // While an about me is being written, the spinner takes the button's place, so it
            // cannot be tapped again.
            GeneratedAboutMeState.Loading -> CircularProgressIndicator(modifier = Modifier.padding(8.dp))
        }
    }
}

/**
 * A text field whose every change goes to [onChange] (a setter of the member's pending changes).
 */
@Composable
private fun EditField(state: TextFieldState, label: Int, onChange: (String) -> Unit, singleLine: Boolean = true) {
    // Keyed on the field state, so each state has one collector. A new state starts a new
    // collector, whose first value is dropped again.
    LaunchedEffect(state) {
        // The first value is the one the field started with, which is no change.
        snapshotFlow { state.text.toString() }.drop(1).collect { onChange(it) }
    }
    // The field shows the state's text. Each edit replaces the whole text with the new value,
    // which the collector above then forwards.
    OutlinedTextField(
        value = state.text.toString(),
        onValueChange = { state.edit { replace(0, length, it) } },
        label = { TextComponent(model = TextModel(MNString.fromStringRes(label))) },
        singleLine = singleLine,
        modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * The member's location; a tap opens the place search, whose pick comes back to the screen's model.
 */
@Composable
private fun LocationRow(user: User) {
    val view = LocalView.current
    // Found the same way as in ProfileEditContent; taps go to the model, not the user.
    val model = remember(view) { view.findFragment<ProfileEditFragment>().viewModel }
    // Read so that the row shows a location picked after it was first drawn.
    val location = model.userVersion.let { user.location }
    // clickable comes before padding, so the whole padded row takes the tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { model.onLocationClick() }
            .padding(vertical = 8.dp)
            .testTag("Location Section"),
    ) {
        TextComponent(model = TextModel(MNString.fromStringRes(R.string.location)), textStyle = MNTheme.typography.labelSmall)
        TextComponent(
            model = TextModel(MNString.fromString(location), colorResource = MNTheme.colors.textMedium),
            textStyle = MNTheme.typography.body,
        )
    }
}

/**
 * Sends the member's changes; on success the screen closes with `true` as its result.
 */
@Composable
private fun SaveButton() {
    val context = LocalContext.current
    val view = LocalView.current
    SimpleButtonComponent(
        model = SimpleButtonModel(
            label = MNString.fromStringRes(R.string.save).get(context),
            onClick = {
                val fragment = view.findFragment<ProfileEditFragment>()
                LoadingDialog.showDark()
                User.current().commitChanges(FragmentNavigator.subscriptionHandler, {
                    LoadingDialog.close()
                    // The fragment was looked up when the button was tapped. Its requestID
                    // receives the result, and then the screen closes.
                    MBFragment.postResult(fragment.requestID, true)
                    FragmentNavigator.handleBackPressed()
                }, { error ->
                    LoadingDialog.close()
                    // On failure the screen stays open, so the member can tap Save again.
                    DialogUtil.showError(error)
                })
            },
        ),
        buttonStyle = SimplePrimaryButtonStyle(SimpleButtonSize.Large),
        modifier = Modifier.fillMaxWidth().testTag("Save Profile"),
    )
}

/**
 * The content of a [ProfileEditFragment]: the edit screen for its model's member.
 */
@Composable
fun ProfileEditComposable(fragment: ProfileEditFragment, viewModel: ProfileEditFragmentModel) {
    // The outer tag is the fragment's class name, set on the same Box as the state tag inside.
    ProfileEditScreen(viewModel.userState, viewModel.scrollState, Modifier.testTag(fragment.javaClass.simpleName))
}

/**
 * The title bar of the profile edit screen: back (or close) and the heading.
 */
@Composable
fun ProfileEditFragment.TitleComponent() {
    // The Compose title classes are written with their full package, since this extension is
    // itself named TitleComponent. The bar has no bottom divider.
    com.syrino.android.ui.compose.components.title.TitleComponent(
        model = com.syrino.android.ui.compose.components.title.TitleModel(
            hasBottomDivider = false,
            colorStyle = com.syrino.android.ui.compose.components.title.ColorStyle.SEMANTIC,
        ),
        leftContent = { ProfileEditIconButtonComposable() },
        centerContent = { ProfileEditHeadingText() },
    )
}
