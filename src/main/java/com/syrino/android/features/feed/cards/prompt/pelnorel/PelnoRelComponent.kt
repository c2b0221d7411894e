package com.syrino.android.features.feed.cards.prompt.pelnorel

import android.graphics.PointF
import android.view.View
import app.pelnorel.PelnoRelClickListener
import app.pelnorel.PelnoRelUpdateAction
import app.ui.actions.MultiActionClickListener
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.managers.AppUtil
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.User
import com.syrino.android.databinding.FeedCardFaceExploreLayoutBinding
import com.syrino.android.ui.components.todo.base.AutoComponentViewBinding
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.utils.ViewHelper
import com.syrino.android.ui.views.AsyncShapeableImageView

/**
 * The face explorer card: the faces of the card's members scattered over the card. Tapping a face
 * picks that member: the other faces step aside, the picked face moves to the first place and the
 * member's name, bio and location show below, with a button to follow them (or to write to them
 * once followed). "See all" brings every face back to its place.
 */
class PelnoRelComponent(model: PelnoRelModel) : BaseComponent<PelnoRelComponent, PelnoRelModel>(model)
{
    private val binding by AutoComponentViewBinding(this, FeedCardFaceExploreLayoutBinding::bind)

    /** The face views, in their order on the card. */
    val faceViews: List<AsyncShapeableImageView> by lazy {
        binding.run { listOf(avatar1, avatar2, avatar3, avatar4, avatar5, avatar6, avatar7, avatar8, avatar9, avatar10, avatar11) }
    }

    /** Where each face sits when none is picked, by the index of its view; taken at the first layout. */
    val facePositions: MutableList<PointF> = mutableListOf()

    /** The face picked, or null while all faces show. */
    var selectedFace: AsyncShapeableImageView? = null

    /** The ids of the members picked on this card so far. */
    val selectionState: MutableSet<Long> = mutableSetOf()

    /** The face whose member is shown in detail. */
    val avatarView: AsyncShapeableImageView?
        get() = selectedFace

    fun binding(): FeedCardFaceExploreLayoutBinding = binding

    override fun getLayoutResource(): Int = R.layout.feed_card_face_explore_layout

    override fun onInitializeLayout(view: View)
    {
        binding.actionButton.setOnClickListener(PelnoRelClickListener(this, 0))
        binding.seeAllButton.setOnClickListener(PelnoRelClickListener(this, 1))
        // An invite place shares the member's referral link to the network.
        binding.inviteButton.setOnClickListener { button ->
            NetworkPresenter.getReferralLink(this, Network.current().id,
                                             { link -> AppUtil.launchShareCard(button.context, link) },
                                             { error -> DialogUtil.showError(error) })
        }
        // The resting places of the faces are known once the card is laid out.
        view.post {
            if (facePositions.isEmpty()) faceViews.forEach { facePositions.add(PointF(it.x, it.y)) }
        }
    }

    override fun onPopulateView()
    {
        val story = model.cardModel.feedData.story
        if (story.isNotBlank()) binding.faceTitleTextview.text = story
        selectedFace = null
        faceViews.forEachIndexed { index, face -> facePositions.getOrNull(index)?.let { face.x = it.x; face.y = it.y } }
        ViewHelper.showViews(binding.faceTitleTextview)
        ViewHelper.removeViews(binding.detailLayout, binding.inviteLayout)
        refreshFaces()
        // Once the faces are laid out, room is made between the title and the highest face.
        runAfterDelay(100, PelnoRelUpdateAction(this, 2))
    }

    override fun onRenderLayout() { }

    /** How many faces show: one per member, as far as there are face views. */
    fun faceCount(): Int = minOf(model.cardModel.getUsers().size, faceViews.size)

    /** Binds each face to its member; faces without a member are hidden. */
    fun refreshFaces()
    {
        val users = model.cardModel.getUsers()
        faceViews.forEachIndexed { index, face ->
            val member = users.getOrNull(index)
            if (member == null)
            {
                ViewHelper.removeViews(face)
            }
            else
            {
                bindAvatar(member, face)
                face.setOnClickListener(MultiActionClickListener(this, member, 13))
                if (selectedFace == null || selectedFace == face) ViewHelper.showViews(face)
            }
        }
    }

    /** Shows [member]'s picture on [view], which then stands for them. */
    fun bindAvatar(member: MemberData, view: AsyncShapeableImageView)
    {
        view.tag = member
        view.load(member.avatarUrl)
        view.contentDescription = member.getFullName()
        if (view == selectedFace) updateFollowState(member, view)
    }

    /** Moves [face] to ([x], [y]) on the card. */
    fun moveFace(face: AsyncShapeableImageView, x: Float, y: Float)
    {
        face.animate().x(x).y(y).setDuration(FACE_MOVE_DURATION_MS).start()
    }

    /** Runs [action] after [delayMillis], while the card is on screen. */
    fun runAfterDelay(delayMillis: Long, action: MNAction)
    {
        rootView.postDelayed({ if (rootView.isAttachedToWindow) action.run() }, delayMillis)
    }

    /**
     * A face was tapped: a second tap on the picked face acts on its member (follow, or write);
     * a tap on another face picks that member.
     */
    fun onFaceClick(member: MemberData, face: AsyncShapeableImageView)
    {
        if (face == selectedFace)
        {
            PelnoRelClickListener(this, 0).onClick(face)
            return
        }
        selectedFace = face
        selectionState.add(member.id)
        faceViews.filter { it != face }.forEach { ViewHelper.removeViews(it) }
        facePositions.firstOrNull()?.let { first -> moveFace(face, first.x, first.y) }
        ViewHelper.removeViews(binding.faceTitleTextview)
        if (member.isInvitePlaceholder)
        {
            ViewHelper.removeViews(binding.detailLayout)
            ViewHelper.showViews(binding.inviteLayout)
        }
        else
        {
            ViewHelper.removeViews(binding.inviteLayout)
            binding.nameTextview.text = member.getFullName()
            binding.bioTextview.text = member.miniBio
            binding.locTextview.text = member.location
            binding.locLayout.visibility = if (member.location.isBlank()) View.GONE else View.VISIBLE
            ViewHelper.showViews(binding.detailLayout)
            updateFollowState(member, face)
        }
    }

    /** The action button says what a tap does for [member]: follow them, or write to them. */
    fun updateFollowState(member: MemberData, face: AsyncShapeableImageView)
    {
        val followed = User.current().hasFollowedMember(member)
        face.borderEnabled = followed
        binding.actionButton.setText(
            if (followed && User.current().isPrivateChatEnabled(member)) R.string.g8_face_explorer_message
            else R.string.g8_face_explorer_follow
        )
    }

    companion object
    {
        private const val FACE_MOVE_DURATION_MS = 200L
    }
}

/** The face explorer card under the name its card binder uses. */
typealias PelnoRelComposite = PelnoRelComponent
