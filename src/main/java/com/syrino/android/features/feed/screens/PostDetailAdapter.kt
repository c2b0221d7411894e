/*
 * Lists a post's detail screen in a RecyclerView: the post content first, then comments, comment
 * pagers and reply prompts, all read by position from fragment.postDetail. getItemViewType maps
 * each item class to view types 0 to 3, with -1 for anything else. onCreateViewHolder builds a
 * matching component and wraps it in a ComponentViewHolder. onBindViewHolder fills that component
 * from the item and sends its clicks back to the fragment or CommentBinderHelper. Because creation
 * and binding both switch on the same item classes, a new item type needs a case in all three
 * methods.
 */
package com.syrino.android.features.feed.screens

import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.extensions.inflater
import com.syrino.android.features.detail.comments.components.CommentComponent
import com.syrino.android.features.detail.comments.components.CommentModel
import com.syrino.android.features.detail.comments.components.CommentPagerComponent
import com.syrino.android.features.detail.comments.components.CommentPagerModel
import com.syrino.android.features.detail.comments.components.CommentReplyComponent
import com.syrino.android.features.detail.comments.components.CommentReplyModel
import com.syrino.android.features.detail.data.CommentItem
import com.syrino.android.features.detail.data.CommentPagerItem
import com.syrino.android.features.detail.data.CommentReplyItem
import com.syrino.android.features.detail.data.ContentItem
import com.syrino.android.features.feed.cards.BaseCardModel
import com.syrino.android.features.feed.components.PostCardCompositeModel
import com.syrino.android.features.feed.shared.FeedBinder
import com.syrino.android.ui.adapters.holders.ComponentViewHolder
import com.syrino.android.ui.components.UnimplementedComponent
import com.syrino.android.ui.components.recycler.ComponentBinderGroup
import com.syrino.android.ui.utils.HtmlDrivenContent
import kotlinx.coroutines.launch
import timber.log.Timber

class PostDetailAdapter(
	val fragment: PostDetailFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Registers the post binders into a new group and keeps only the binder for this fragment's
	 * post card; the force-unwrap throws at construction if none matches.
	 */
	val componentBinder = ComponentBinderGroup().also {
		FeedBinder.registerPostBinders(fragment, it)
	}.findBinder(fragment.getPostCard())!!

	override fun getItemCount() = fragment.postDetail.detailItemsCount

	/**
	 * These codes must match the branches of onCreateViewHolder; -1 falls through to the
	 * UnimplementedComponent branch there.
	 */
	override fun getItemViewType(position: Int) = when (fragment.postDetail.get(position)) {
		is ContentItem -> 0
		is CommentItem -> 1
		is CommentPagerItem -> 2
		is CommentReplyItem -> 3
		else -> -1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = with (fragment) {
		when (viewType) {
			// Each safe cast wires only the callbacks the content model actually supports, and it
			// happens before the view is created.
			0 -> componentBinder.createComponent().apply {
				(model as? PostCardCompositeModel)?.also {
					it.setCardModelAsPostCard(fragment.getPostCard())
					it.setOnCommentClick { fragment.scrollToComments() }
				}
				(model as? HtmlDrivenContent)?.also {
					it.setOnWebViewWindowLoaded { fragment.onWebViewWindowLoaded() }
				}
				(model as? BaseCardModel)?.also {
					it.feedHost = fragment
				}
				createView(parent.inflater, parent)
			}.wrapInVH<ComponentViewHolder>()!!
			1 -> CommentComponent(CommentModel().apply {
				// The theme is set once here from the post card and is set again from
				// postDetail.card on every bind.
				setThemeContext(fragment.getPostCard().contextTheme)
			}).apply {
				createView(parent.inflater, parent)
			}.wrapInVH<ComponentViewHolder>()!!
			2 -> CommentPagerComponent(CommentPagerModel()).apply {
				createView(parent.inflater, parent)
			}.wrapInVH<ComponentViewHolder>()!!
			3 -> CommentReplyComponent(CommentReplyModel()).apply {
				createView(parent.inflater, parent)
			}.wrapInVH<ComponentViewHolder>()!!
			else -> UnimplementedComponent.create().apply {
				createView(parent.inflater, parent)
			}.wrapInVH<ComponentViewHolder>()!!
		}

	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because every branch of onCreateViewHolder wraps its component in a
		// ComponentViewHolder.
		val holderComponent = (holder as ComponentViewHolder).component
		val fragment = fragment
		when (val item = fragment.postDetail.get(position)) {
			is ContentItem -> {
				componentBinder.populateComponent(holderComponent, fragment.postDetail.card)
				holderComponent.renderAndPopulate()
			}
			is CommentItem -> {
				val component = holderComponent as CommentComponent
				// A new coroutine in the component's lifecycle scope starts on every bind,
				// including when a holder is reused.
				component.lifecycleScope.launch {
					fragment.bindCommentUpdates(component, this@PostDetailAdapter)
				}

				val model = component.model
				model.comment = (fragment.postDetail.get(position) as CommentItem).comment
				model.setThemeContext(fragment.postDetail.card.contextTheme)
				// Highlighting is recomputed on each bind, so a recycled holder loses it when the
				// new comment's id differs from fragment.commentHighlighted.
				model.toggleHighlight(model.comment.id == fragment.commentHighlighted)
				// These listeners read model.comment when clicked rather than when bound, so they
				// always act on the comment last bound to this holder.
				model.setOnAttributionClickListener {
					model.comment.actor.toOpenSpaceProfile()
				}
				model.setOnReactIconClickListener {
					CommentBinderHelper.performPeopleReactionClick(component, model.comment, model)
				}
				model.setOnReplyIconClickListener {
					CommentBinderHelper.performReplyIconClick(component, fragment, model, this@PostDetailAdapter)
				}
				model.setOnReplyClickListener {
					CommentBinderHelper.performReplyClick(fragment, model)
				}
				model.setOnMediaClickListener {
					// Media clicks with a null argument are ignored.
					if (it != null) {
						CommentBinderHelper.openMiniViewer(model.comment, it)
					}
				}
				model.setOnOptionsClickListener {
					CommentBinderHelper.performOptionsIconClick(component, this@PostDetailAdapter, holder, model.comment, fragment)
				}
				component.model.setOnActionBarClickHandler(fragment.touchHandler)
				// Comments are only marked dirty here, while the other branches call
				// renderAndPopulate directly.
				component.model.markDirty()
			}
			is CommentPagerItem -> {
				val component = holderComponent as CommentPagerComponent
				val item = fragment.postDetail.get(position) as CommentPagerItem
				component.model.apply {
					setStyle(fragment.postDetail.card.contrastStyle)
					setThemeContext(fragment.postDetail.card.contextTheme)
					count = item.count
					depth = item.depth
					direction = item.direction
					// The handler keeps the item from this bind, so the click reports that pager's
					// count, depth and direction.
					setOnClickHandler {
						fragment.onCommentPagerClick(item, component, this@PostDetailAdapter)
					}
				}
				component.renderAndPopulate()
			}
			is CommentReplyItem -> {
				val component = holderComponent as CommentReplyComponent
				val item = fragment.postDetail.get(position) as CommentReplyItem
				component.model.apply {
					setThemeContext(fragment.postDetail.card.contextTheme)
					setStyle(fragment.postDetail.card.contrastStyle)
					setCurrentUserAvatar()
					setDepth(item.depth)
					setText(item.buildText())
					// The reply item is captured at bind time and passed to the fragment on click.
					setOnClickHandler {
						fragment.onCommentReplyClick(item)
					}
				}
				component.renderAndPopulate()
			}
			else -> {
				// Unknown items are logged with their class name and rendered as they are, without
				// being populated from the item.
				Timber.w("Unknown Item Type: ${fragment.postDetail.get(position).javaClass.canonicalName}")
				holderComponent.renderAndPopulate()
			}
		}
	}
}
