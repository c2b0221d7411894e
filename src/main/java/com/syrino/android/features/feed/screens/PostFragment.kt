/*
 * Builds the post composer from its arguments, which hold either a card to edit or a space and a
 * question flag. onCreate settles the draft and the space, then registers the draft in
 * DraftRepository under a key made from the space id. It also wires the composer, the toolbar and
 * the mention list to that draft. onSetupComponents needs those fields and only then lays the
 * screen out. Each change to the text or the attachment ends in refreshPostButton; commit locks
 * the screen until the server answers, onPause keeps an unsent new draft, and onDestroy drops the
 * repository entry.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import app.composer.listeners.ComposerAttachmentAction
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.features.content.composer.adapters.MentionMemberAdapter
import com.syrino.android.features.content.composer.component.ComposerComponent
import com.syrino.android.features.content.composer.component.ComposerComponentModel
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponent
import com.syrino.android.features.content.composer.toolbar.ComposerToolbarComponentModel
import com.syrino.android.features.content.gifs.screens.GifPickerPopup
import com.syrino.android.features.content.shared.data.DraftQuickPost
import com.syrino.android.features.content.shared.data.DraftRepository
import com.syrino.android.features.feed.models.Feed
import com.syrino.android.features.feed.models.QuickPostCard
import com.syrino.android.models.utils.ToastUtil
import com.syrino.android.ui.components.headers.TitleComponent
import com.syrino.android.ui.components.headers.TitleModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

/**
 * Writes a quick post or a question in a space, or changes one: the text, with members mentioned
 * by typing "@" and their name, and one attachment (a GIF, an image or a file). A new post that is
 * left unsent is kept on the device and offered again next time; a post the server refuses keeps
 * its draft and shows why.
 */
class PostFragment : FullComponentFragment() {

    /**
     * The keys under which create and createForEdit store arguments for onCreate; onCreate checks
     * for a card first, and only without one reads the space and the question flag.
     */
    companion object {
        private const val ARG_SPACE = "space"
        private const val ARG_QUESTION = "question"
        private const val ARG_CARD = "card"

        @JvmStatic
        @JvmOverloads
        fun create(space: OwnableSpace = Network.current(), isQuestion: Boolean = false): PostFragment = PostFragment().apply {
            arguments = (arguments ?: Bundle()).apply {
                putSerializable(ARG_SPACE, space)
                putBoolean(ARG_QUESTION, isQuestion)
            }
        }

        @JvmStatic
        fun createForEdit(card: QuickPostCard): PostFragment = PostFragment().apply {
            arguments = (arguments ?: Bundle()).apply { putSerializable(ARG_CARD, card) }
        }
    }

    /**
     * Set in onCreate from the edited card, a recovered draft or a new one; reading it before
     * onCreate throws.
     */
    lateinit var draft: DraftQuickPost
        private set

    private lateinit var space: OwnableSpace

    /**
     * Set once the post is sent or given up, so leaving the screen keeps no draft.
     */
    var isDismissed = false

    /**
     * Set while the post is being sent; the text cannot change meanwhile.
     */
    var isEditLocked = false
        private set

    /** The texts of the post before each change the make-it-better menu made, the latest last. */
    val undoHistory = ArrayList<String>()

    /**
     * Whether picking a space for the post filters which tags can be added.
     */
    val tagFilterEnabled = MutableStateFlow(false)

    /**
     * A space with id 42 gives "quick_post_42"; the toolbar and the GIF picker get this key, so
     * they reach the same draft through DraftRepository.
     */
    private val draftRepositoryKey: String
        get() = "quick_post_${space.id}"

    private val titleComponent: TitleComponent by lazy { TitleComponent(TitleModel.createFor(this)) }
    lateinit var composerModel: ComposerComponentModel
        private set
    lateinit var composer: ComposerComponent
        private set
    private val toolbarModel = ComposerToolbarComponentModel()
    val composerToolbar = ComposerToolbarComponent(toolbarModel)
    /**
     * Lazy, so it is built on first use after onCreate; picking a member hands the member's data
     * to composerModel.mention, which adds the mention to the text.
     */
    private val mentionAdapter: MentionMemberAdapter by lazy { MentionMemberAdapter(this).apply { onMemberSelected = MNConsumer { composerModel.mention(it.data) } } }

    override fun isPopupNavigation(): Boolean = true

    override fun canBodyScroll(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a card to edit, the space is the card's owning space, or the current network when
        // that space is not valid.
        val editedCard: QuickPostCard? = getArgumentSafe<QuickPostCard?>(ARG_CARD, null)
        if (editedCard != null) {
            draft = DraftQuickPost.edit(editedCard)
            space = OwnableSpace[editedCard.owningSpaceId].takeIf { it.isValid } ?: Network.current()
        } else {
            space = getArgumentSafe(ARG_SPACE, Network.current() as OwnableSpace)
            val isQuestion = getArgumentSafe(ARG_QUESTION, false)
            // A recovered draft is reused only when its space matches: a draft saved in space 7 is
            // dropped for a new empty draft when the composer opens on space 9.
            draft = DraftQuickPost.recoverFromSharedPrefs(isQuestion)?.takeIf { it.owningSpaceTagWithFallback.id == space.id }
                ?: DraftQuickPost.createForSpace(space)
            // This runs on a recovered draft as well as on a new one.
            if (isQuestion) draft.setupQuestion()
        }
        // Registered before the toolbar gets the key, so the attachment actions and the GIF picker
        // find this draft; onDestroy removes it again.
        DraftRepository.set(draftRepositoryKey, draft)
        composerModel = ComposerComponentModel(draft).apply {
            hint = MNString.fromStringRes(if (draft.isQuestion) R.string.composer_question_hint else R.string.composer_post_hint)
            onMentionSearch = { term -> searchMentions(term) }
            onContentChanged = { refreshPostButton() }
        }
        composer = ComposerComponent(composerModel)
        toolbarModel.onGifClick = { openGifPicker() }
        toolbarModel.draftPost = draft
        toolbarModel.draftRepositoryKey = draftRepositoryKey
        toolbarModel.onRemoveAttachment = MNAction { draft.removeAttachment(); onAttachmentChanged() }
        toolbarModel.onAttachmentChanged = MNAction { onAttachmentChanged() }
        toolbarModel.onPhotoClick = { ComposerAttachmentAction(composerToolbar, 2).run() }
        toolbarModel.onFileClick = { ComposerAttachmentAction(composerToolbar, 1).run() }
    }

    override fun onSetupComponents() {
        titleComponent.model.setTitle(MNString.fromString(space.name))
        titleComponent.model.setPrimaryRightTextButton(R.string.composer_post_action) { commit() }
        addHeaderComponent(titleComponent)
        addBodyComponent(composer)
        addFooterComponent(composerToolbar)
        composerToolbar.setSuggestionsAdapter(mentionAdapter)
        refreshPostButton()
        composer.focusInput()
    }

    private fun refreshPostButton() {
        // The button is enabled only for a dirty draft that is not being sent; removing the only
        // attachment from an otherwise empty draft can leave it clean and disable the button
        // again; nothing is marked when the title has no primary right action.
        titleComponent.model.getRightItem(TitleModel.PRIMARY_RIGHT_ACTION)?.markEnabled(draft.isDirty && !isEditLocked)
        titleComponent.markDirty()
    }

    /**
     * A null term ends the mention search: the list is emptied and the suggestion row is hidden.
     */
    private fun searchMentions(term: String?) {
        if (term == null) {
            mentionAdapter.clear()
            toolbarModel.showSuggestions = false
            composerToolbar.renderLayout()
            return
        }
        // The callback shows the suggestion row only when the search found at least one member.
        mentionAdapter.search(space.id, term) {
            toolbarModel.showSuggestions = !mentionAdapter.isEmpty
            composerToolbar.renderLayout()
        }
    }

    private fun openGifPicker() {
        FragmentNavigator.showFragmentForResult(GifPickerPopup.create(draftRepositoryKey))
    }

    /**
     * Any fragment result, such as the GIF picker's, is taken as an attachment change; the result
     * value itself is not read.
     */
    override fun onFragmentResult(requestId: String, result: Serializable?) {
        super.onFragmentResult(requestId, result)
        onAttachmentChanged()
    }

    /**
     * refreshDirtyState runs first, so the check in refreshPostButton reads the new dirty state.
     */
    private fun onAttachmentChanged() {
        draft.refreshDirtyState()
        composerModel.markDirty()
        refreshPostButton()
    }

    /**
     * Sends the post. On success the post goes to the top of its feeds and the screen closes; on
     * failure the draft stays as it is, and is kept on the device.
     */
    fun commit() {
        // A second tap while a send is running, or a tap on an unchanged draft, does nothing.
        if (isEditLocked || !draft.isDirty) return
        // The lock is set before the request and the button is refreshed at once, so it is
        // disabled while the send is running.
        isEditLocked = true
        refreshPostButton()
        draft.commit(this, { postData ->
            isEditLocked = false
            // Set before leaving the screen, so the onPause that follows does not store the sent
            // post as a draft.
            isDismissed = true
            // An edited post replaces its stored card; a new post is added to the feeds.
            if (draft.isEditing) {
                Feed.storeCard(com.syrino.android.features.feed.models.PostCard.create(postData), true)
            } else {
                Feed.addNewPost(postData)
            }
            ToastUtil.showDefault(R.string.composer_post_sent)
            FragmentNavigator.handleBackPressed()
        }, { error ->
            isEditLocked = false
            Timber.w("Could not send the post: ${error.message}")
            draft.saveToSharedPrefs()
            refreshPostButton()
            DialogUtil.showError(error)
        })
    }

    override fun onPause() {
        super.onPause()
        // Edits of an existing post are never kept as drafts on pause, only new posts that were
        // neither sent nor given up.
        if (!isDismissed && !draft.isEditing) draft.saveToSharedPrefs()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removed only on destroy, so the draft stays reachable under its key through pauses.
        DraftRepository.remove(draftRepositoryKey)
    }
}
