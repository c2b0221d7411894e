/*
 * Draws the create-post screen in Compose: a title bar, a tappable prompt and, while the view
 * model's selectingSpace is true, a search field over a paged list of spaces. The search field's
 * text flows from SpaceSelectionModel.searchTerms into search, which restarts the list, and the
 * list's trailing item asks for further pages. Choosing a row clears selectingSpace and sends
 * navigation to that space.
 */
package com.syrino.android.features.content.posts.global.fragments

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import com.syrino.android.R
import com.syrino.android.app.navigation.commands.NavigateToSpace
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.PostType
import com.syrino.android.data.models.Tag
import com.syrino.android.features.content.posts.global.components.SpaceSelectionModel
import com.syrino.android.features.feed.screens.FeedDeferredInvoker
import com.syrino.android.ui.fragments.compose.BaseComposeFragment
import com.syrino.android.utils.sendNavigationCommand

/**
 * Creating a post from the global feed: the member first picks the space to post in (searching the
 * spaces they may post in), and is then taken to that space.
 */
class GlobalCreationFragment : BaseComposeFragment<GlobalCreationFragmentModel>() {

    override val viewModel: GlobalCreationFragmentModel by viewModels { GlobalCreationFragmentModel.Factory() }

    /**
     * Held by the fragment rather than the view model, with the post type fixed to PostType.POST.
     */
    private val spaceSelectionModel = SpaceSelectionModel(PostType.POST)

    /** Starts space selection, or leaves it with a back press while it is shown. */
    private val toggleSpaceSelection = FeedDeferredInvoker(this, SPACE_SELECTION_TOGGLE)

    @Composable
    override fun Screen(content: @Composable (() -> Unit)?) {
        MNTheme {
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                containerColor = MNTheme.colors.background,
                topBar = {
                    Text(
                        text = stringResource(R.string.h7_global_creation_title),
                        style = MNTheme.typography.heading3.textStyle,
                        color = MNTheme.colors.titleText,
                        modifier = Modifier.padding(MNTheme.spaces.spacing200)
                    )
                }
            ) { contentPadding ->
                ScreenContent(contentPadding)
            }
            // Any extra content passed in is drawn after the Scaffold, inside the same theme.
            content?.invoke()
        }
    }

    @Composable
    fun ScreenContent(contentPadding: PaddingValues) {
        Column(modifier = Modifier.fillMaxSize().padding(contentPadding)) {
            // Tapping the prompt runs toggleSpaceSelection; the list below appears only while
            // selectingSpace is true.
            Text(
                text = stringResource(R.string.h7_global_creation_choose_space),
                style = MNTheme.typography.body.textStyle,
                color = MNTheme.colors.textMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { toggleSpaceSelection() }
                    .padding(MNTheme.spaces.spacing200)
                    .testTag("Choose Space")
            )
            if (viewModel.selectingSpace) {
                SpaceSelection()
            }
        }
    }

    @Composable
    private fun SpaceSelection() {
        // Keyed on the model, this runs once while SpaceSelection stays composed and is cancelled
        // when selectingSpace turns false and the section leaves composition. Each changed search
        // term is passed to search in turn, which clears the list and loads its first page.
        LaunchedEffect(spaceSelectionModel) {
            spaceSelectionModel.searchTerms.collect { spaceSelectionModel.search(it) }
        }
        val hint = stringResource(R.string.h7_global_creation_search_hint)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = MNTheme.spaces.spacing200)
                .background(MNTheme.colors.fillSecondary)
                .padding(MNTheme.spaces.spacing100)
        ) {
            // The hint sits under the text field in the Box and is drawn only while the field is
            // empty.
            if (spaceSelectionModel.searchModel.textFieldState.text.isEmpty()) {
                Text(text = hint, style = MNTheme.typography.body.textStyle, color = MNTheme.colors.textMedium)
            }
            BasicTextField(
                state = spaceSelectionModel.searchModel.textFieldState,
                textStyle = MNTheme.typography.body.textStyle,
                modifier = Modifier.fillMaxWidth().testTag("Space Search")
            )
        }
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(spaceSelectionModel.spaces) { space ->
                SpaceRow(space)
            }
            // The trailing item composes once the end of the list comes into view, and its effect
            // loads another page. Keyed on the list size, it runs again after each page that adds
            // spaces while the end is still shown; a page that adds none does not relaunch it.
            item {
                LaunchedEffect(spaceSelectionModel.spaces.size) { spaceSelectionModel.loadMore() }
            }
        }
    }

    @Composable
    private fun SpaceRow(space: Tag) {
        Text(
            text = space.name.get(LocalContext.current),
            style = MNTheme.typography.body.textStyle,
            color = MNTheme.colors.titleText,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onSpaceChosen(space) }
                .padding(MNTheme.spaces.spacing200)
                .testTag("Space ${space.id}")
        )
    }

    private fun onSpaceChosen(space: Tag) {
        // Clearing selectingSpace first takes the list out of composition, which stops its search
        // collection, before navigating to the chosen space by id.
        viewModel.selectingSpace = false
        sendNavigationCommand(NavigateToSpace(space.id))
    }

    companion object {
        /** The variant of [FeedDeferredInvoker] that starts or leaves space selection. */
        private const val SPACE_SELECTION_TOGGLE = 29
    }
}
