/*
 * Runs one of several UI follow-up actions, chosen by the integer branch fixed at construction,
 * when a value is delivered through acceptThrows. Each branch casts the captured owner and
 * payload, and sometimes the delivered result, to the types it needs, so a caller must pair the
 * branch number with matching objects or the cast throws. Some branches start further asynchronous
 * work by building other branch-selected helpers, such as CallbackConsumer, ActionRouter,
 * RecyclerRefreshAction and RecyclerConsumer, whose own branch numbers choose what they do.
 */
package app.ui.common

import com.syrino.android.data.contracts.PageLoadResult
import app.comments.CallbackConsumer
import app.consumers.ButtonBusyAction
import app.gifs.RecyclerConsumer
import app.recycler.RecyclerRefreshAction
import app.tasks.ActionRouter
import app.ui.spaces.CourseworkErrorHandler
import app.ui.spaces.CourseworkNavigationHandler
import app.uploads.FileUploadConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNCallback
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.json.CourseContentTinyData
import com.syrino.android.data.json.KalturaUploadData
import com.syrino.android.data.json.ListData
import com.syrino.android.data.json.MorePostsData
import com.syrino.android.data.models.query.MemberQueryOptions
import com.syrino.android.databinding.ComponentAvatarDetailBinding
import com.syrino.android.extensions.gone
import com.syrino.android.extensions.visible
import com.syrino.android.features.about.screens.AboutFlexSpaceFragment
import com.syrino.android.features.content.posts.ContentController
import com.syrino.android.features.course.screens.CourseContentFragment
import com.syrino.android.features.course.screens.TableOfContentsFragment
import com.syrino.android.features.detail.components.ActionCardModel
import com.syrino.android.features.feed.components.coursework.CourseworkComposite
import com.syrino.android.features.feed.components.coursework.CourseworkCompositeModel
import com.syrino.android.features.feed.models.PostCard
import com.syrino.android.features.media.MediaUploadTask
import com.syrino.android.features.payments.screens.ExternalPlanAboutFragment
import com.syrino.android.features.peopleexplorer.components.AvatarDetailComponent
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.features.peopleexplorer.views.fragments.PeopleExplorerListFragment
import com.syrino.android.features.quiz.data.QuizAttemptThinData
import com.syrino.android.features.quiz.screens.QuizFragment
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.utils.DialogUtil
import java.io.Serializable
import kotlinx.coroutines.CompletableDeferred
import timber.log.Timber

/**
 * Serializable consumer whose behaviour is selected by [branch]; [owner] and [payload]
 * are the values captured for that branch.
 */
class ActionConsumer(private val owner: Any?, private val payload: Any?, private val branch: Int) :
	MNConsumer<Any?>, Serializable
{
	// Generic casts such as CompletableDeferred<PageLoadResult> and MNConsumer<Any?> cannot be
	// checked at runtime because of type erasure, so the warning is suppressed.
	@Suppress("UNCHECKED_CAST")
	override fun acceptThrows(result: Any?)
	{
		// Any branch value other than 0 through 12 falls into the else case, so an unexpected
		// number runs the recycler refresh path.
		when (branch)
		{
			0 -> {
				// Nothing happens unless the bundle is a multi-product bundle.
				if ((owner as ExternalPlanAboutFragment).bundle.isMultiProductBundle) {
					Timber.d("Showing Space About UI (Bundled Product Mode)...")
					ContentController.selectSpaceForAboutPopup(payload as Network).withForceSkipPlanAboutPage(true)
						.withBundledProductMode(true).go()
				}
			}
			1 -> {
				val component = owner as LegacyButtonComponent
				// The model is marked busy first, so the button already shows its busy state when
				// ActionRouter runs ButtonBusyAction with branch 3.
				component.model.markBusy()
				ActionRouter(ButtonBusyAction(component, 3), 27).run()
			}
			2 -> {
				// The text is saved on the avatar model so a later rebind can show it again, then
				// the description is displayed and the spinner hidden.
				val similarities = result as String
				(owner as AvatarDetailComponent).model.avatar.similarities = similarities
				val binding = payload as ComponentAvatarDetailBinding
				val avatarDescription = binding.avatarDescription
				avatarDescription.text = similarities
				avatarDescription.visible()
				binding.spinnerView.gone()
			}
			3 -> PeopleExplorerLoader.completeWithListData(
				owner as PeopleExplorerLoader,
				payload as CompletableDeferred<PageLoadResult>,
				result as ListData<*>,
			)
			4 -> {
				// The delivered result is itself a consumer; the success and failure wrappers
				// (branches 24 and 25) both forward to it. The request asks for page 1 with 10
				// members.
				val callback = result as MNConsumer<Any?>
				val fragment = owner as AboutFlexSpaceFragment
				val id = fragment.space.id
				NetworkPresenter.getSpaceAllMembers(
					fragment,
					id,
					1,
					10,
					payload as MemberQueryOptions,
					null,
					null,
					CallbackConsumer(fragment, callback, 24),
					CallbackConsumer(fragment, callback, 25),
				)
			}
			5 -> {
				// The upload task is run before the data is passed to the FileUploadConsumer.
				val data = result as KalturaUploadData
				Timber.d("File Upload Success!")
				(owner as MediaUploadTask).run()
				(payload as FileUploadConsumer).accept(data)
			}
			6 -> {
				// The failure path also runs the upload task first, so the task runs whether the
				// upload succeeds or fails.
				val error = result as CommandError
				Timber.w("File Upload Failure: %s", error.message)
				(owner as MediaUploadTask).run()
				MNCallback.safeInvoke(payload as MNConsumer<CommandError>, error)
			}
			7 -> {
				val fragment = owner as CourseContentFragment
				// The navigation card stays busy until one of the two handlers, navigation branch
				// 0 or error branch 2, gets the outcome.
				fragment.navigationCardModel.markBusy()
				val courseFeature = fragment.contentSpace.courseFeature
				val card = payload as PostCard
				courseFeature.handleCourseworkNavigation(
					card.postId,
					card.post.promptType,
					CourseworkNavigationHandler(fragment, 0),
					CourseworkErrorHandler(fragment, 2),
				)
			}
			8 -> {
				val courseFeature = (owner as CourseContentFragment).contentSpace.courseFeature
				val data = payload as CourseContentTinyData
				// This variant neither marks anything busy nor passes handlers.
				courseFeature.handleCourseworkNavigation(data.id, data.promptType)
			}
			9 -> {
				val error = result as CommandError
				val fragment = owner as TableOfContentsFragment
				// The error component is added before the placeholder is removed. When the
				// placeholder is null, only the error component is added.
				fragment.addBodyComponent(fragment.buildErrorComponent())
				val placeholder = payload as PlaceholderComponent?
				if (placeholder != null) {
					fragment.removeBodyComponent(placeholder)
				}
				fragment.showErrorState(true)
				DialogUtil.showError(error)
			}
			10 -> {
				val attempt = owner as QuizAttemptThinData
				val component = payload as CourseworkComposite
				// A force-canceled attempt opens the quiz without the attempt; any other attempt
				// is passed to the quiz.
				if (attempt.isForceCanceled) {
					QuizFragment.create((component.model as CourseworkCompositeModel).courseItemCard).show()
				} else {
					QuizFragment.create((component.model as CourseworkCompositeModel).courseItemCard, attempt).show()
				}
			}
			11 -> {
				(owner as ActionCardModel).markBusy()
				(payload as MNAction).run()
			}
			12 -> {
				// nextPost is updated before the action runs, so the action sees the new value.
				val data = result as MorePostsData
				(owner as CourseworkCompositeModel).nextPost = data.next
				(payload as MNAction).run()
			}
			else -> {
				val component = owner as RecyclerComponent
				// Refreshing is switched on only if it is not already on, then the adapter refresh
				// is forced with both recycler helpers.
				if (!component.isRecyclerRefreshing()) {
					component.toggleRecyclerRefreshing(true)
				}
				(payload as PeopleExplorerListFragment).adapter
					.forceRefresh(RecyclerRefreshAction(component, 1), RecyclerConsumer(component, 2))
			}
		}
	}
}
