/*
 * Holds the bodies of many small composable lambdas used across screens in one class, picking a
 * body by caseIndex and reading the captured value from target. Every call comes through invoke
 * with a scope, Modifier or data item, the Composer, and an int of change flags. Each body casts
 * these to the types it expects, so a caseIndex paired with a target of the wrong type fails with
 * ClassCastException. Bodies that return Unit draw content and may skip when the flags and
 * composer allow. Bodies that return a Modifier wrap their work in a replace group and hand back
 * the decorated modifier, and trace events are opened and closed only while tracing is active.
 */
package app.ui.callbacks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp

import com.syrino.android.R
import com.syrino.android.app.component.searchbar.SearchBarModel
import com.syrino.android.app.models.images.ImageResourceId
import com.syrino.android.app.models.images.UrlImage
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.theme.MNTextStyle
import com.syrino.android.app.theme.MNTheme
import com.syrino.android.data.constants.AspectRatio
import com.syrino.android.data.constants.FontWeights
import com.syrino.android.data.constants.ImageScale
import com.syrino.android.data.constants.UserRole
import com.syrino.android.data.json.EmbeddedLinkData
import com.syrino.android.data.models.Person
import com.syrino.android.extensions.get
import com.syrino.android.extensions.toMNString
import com.syrino.android.features.chat.fragments.BaseConversationDetailFragment
import com.syrino.android.features.chat.fragments.ConversationListFragment
import com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment
import com.syrino.android.features.course.compose.components.CourseProgressComponent
import com.syrino.android.features.course.compose.models.CourseProgressModel
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.drawer.components.DrawerText
import com.syrino.android.features.drawer.components.IconContainer
import com.syrino.android.features.drawer.components.getTextColorAndWeight
import com.syrino.android.features.drawer.components.globalfeature.GlobalFeatureState
import com.syrino.android.features.drawer.components.links.`ComposableSingletons$LinkItemKt`
import com.syrino.android.features.drawer.components.links.LinkItemState
import com.syrino.android.features.flexspaces.data.FlexSpaceMicroWithRoleData
import com.syrino.android.features.live.components.GlobalLiveGalleryComponent
import com.syrino.android.features.profile.screens.PersonalLinkClickLambda
import com.syrino.android.features.quiz.components.QuizResults
import com.syrino.android.features.quiz.components.QuizResultsComposite
import com.syrino.android.features.quiz.components.QuizResultsModel
import com.syrino.android.features.reactions.components.AddReactionButton
import com.syrino.android.features.reactions.components.ReactionItem
import com.syrino.android.features.reactions.data.CurrentUserEmojiReactionData
import com.syrino.android.features.reactions.data.EmojiReactionData
import com.syrino.android.features.reactions.models.ReactionsBarModel
import com.syrino.android.features.welcomechecklist.components.WelcomeChecklistComposite
import com.syrino.android.ui.components.todo.base.BaseComponent
import com.syrino.android.ui.compose.components.chip.ChipComponent
import com.syrino.android.ui.compose.components.chip.ChipModel
import com.syrino.android.ui.compose.components.chip.ChipSize
import com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarScope
import com.syrino.android.ui.compose.components.embeddedlinks.EmbeddedLinkScope
import com.syrino.android.ui.compose.components.embeddedlinks.Thumbnail
import com.syrino.android.ui.compose.components.embeddedlinks.space.SpaceEmbeddedLinkModel
import com.syrino.android.ui.compose.components.text.TextComponent
import com.syrino.android.ui.compose.components.text.TextModel
import com.syrino.android.ui.compose.components.wrappers.ViewComponentWrapper
import com.syrino.android.ui.fragments.compose.FullComposeFragment

import conversationlambdas.ConversationListLambda
import app.dispatch8.ActionDispatcher
import globalfeaturelambdas.GlobalFeatureIconLambda
import kotlinx.coroutines.CoroutineScope
import app.reactions.lambdas.ReactionsBarLambda
import themecolors.DefaultTextColor

/**
 * Bodies of several composable lambdas; [caseIndex] selects the body and [target] is the value it captured.
 */
class ComposeLambda(
	@JvmField val target: Any?,
	@JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

	/**
	 * Dispatches on caseIndex. p1 is the lambda's first argument (a scope, Modifier, PaddingValues
	 * or data item, depending on the case), p2 must be the Composer, and p3 is the change-flag int
	 * boxed as a Number. Cases 0, 6, 11 and 20 and the else branch return a Modifier; all other
	 * cases return Unit.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (caseIndex) {
		0 -> {
			val modifier = p1 as Modifier
			val composer = p2 as Composer
			// p3 arrives boxed, so it is read as a Number and converted to Int before any bit
			// tests.
			val changed = (p3 as Number).toInt()

			// The outer replace group uses the same key as the trace event. It must be closed by
			// the endReplaceGroup at the end of this case, after the trace ends, so the group
			// stack stays balanced.
			composer.startReplaceGroup(-551251742)
			if (isTraceInProgress()) {
				traceEventStart(-551251742, changed, -1, "com.syrino.android.features.profile.components.StreakDay.<anonymous> (StreakCalendarComponent.kt:276)")
			}
			// The target must be a DayData. A credited day gets a circle in the button theme
			// colour and any other day gets the secondary fill. Each branch opens its own replace
			// group with a distinct key, so a day that switches isCredited between compositions
			// uses a different group instead of the other branch's slots.
			val result = if ((target as DayData).isCredited) {
				composer.startReplaceGroup(-1456195141)
				val background = modifier.background(MNTheme.getColors(composer, 6).fillButtonTheme, CircleShape)
				composer.endReplaceGroup()
				background
			} else {
				composer.startReplaceGroup(-1456087075)
				val background = modifier.background(MNTheme.getColors(composer, 6).fillSecondary, CircleShape)
				composer.endReplaceGroup()
				background
			}
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			composer.endReplaceGroup()
			result
		}
		1 -> {
			p1 as RowScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			// Skips when the masked flags equal 16 and the composer allows skipping. For changed =
			// 16, 16 and 0x11 is 16, so an unchanged call skips. For changed = 17 the low bit is
			// set, 17 and 0x11 is 17, and the title is drawn.
			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-1276329821, changed, -1, "com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment.TitleComponentSlot.<anonymous>.<anonymous> (CustomFieldsDrilldownFragment.kt:129)")
				}
				// The title is read from the fragment's viewModel.customField each time this body
				// runs. It is shown in heading5 with the default theme text colour, and the
				// remaining TextComponent parameters are left null.
				TextComponent(TextModel((target as CustomFieldsDrilldownFragment).viewModel.customField.title.toMNString(), textColor = DefaultTextColor(MNTheme, composer, 6)), MNTheme.getTypography(composer, 6).heading5, null, null, null, null, composer, 0, 0x3c)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		2 -> {
			p1 as Unit
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-188188341, changed, -1, "com.syrino.android.ui.components.GenericComposeComponentAdapter.<init>.<anonymous> (GenericComposeComponentAdapter.kt:9)")
				}
				(target as Function2<Any?, Any?, Any?>).invoke(composer, 0)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		3 -> {
			p1 as LazyItemScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-323792708, changed, -1, "com.syrino.android.features.quiz.components.QuizResultsComposite.onSetupComponents.<anonymous>.<anonymous>.<anonymous> (QuizResultsComposite.kt:47)")
				}
				// Each argument casts composite.model to QuizResultsModel again. The title is
				// resolved against the composite itself through get, while the counts, score, pass
				// score and flags are passed through unchanged.
				val composite = target as QuizResultsComposite
				QuizResults(
					(composite.model as QuizResultsModel).title.get(composite),
					(composite.model as QuizResultsModel).totalCorrect,
					(composite.model as QuizResultsModel).total,
					(composite.model as QuizResultsModel).score,
					(composite.model as QuizResultsModel).passScore,
					(composite.model as QuizResultsModel).passOrFail,
					(composite.model as QuizResultsModel).shouldShowPassCriteria,
					composer, 0, 0
				)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		4 -> {
			p1 as LazyItemScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-1378799435, changed, -1, "com.syrino.android.features.quiz.components.QuizResultsComposite.onSetupComponents.<anonymous>.<anonymous>.<anonymous>.<anonymous> (QuizResultsComposite.kt:61)")
				}
				// Hosts the captured BaseComponent inside Compose through ViewComponentWrapper and
				// leaves the other four parameters null. The LazyItemScope is not used.
				ViewComponentWrapper(target as BaseComponent<*, *>, null, null, null, null, composer, 0, 30)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		5 -> {
			p1 as RowScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(1253788845, changed, -1, "com.syrino.android.features.badges.screens.BadgeListScreenTitle.<anonymous> (BadgeListFragment.kt:279)")
				}
				// Unlike case 1, both the text and its colour come from the captured TextModel.
				// Only the heading5 style is taken from the theme.
				val heading5: MNTextStyle = MNTheme.getTypography(composer, 6).heading5
				TextComponent(target as TextModel, heading5, null, null, null, null, composer, 0, 0x3c)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		6 -> {
			val modifier = p1 as Modifier
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			composer.startReplaceGroup(-1097038088)
			if (isTraceInProgress()) {
				traceEventStart(-1097038088, changed, -1, "com.syrino.android.features.reactions.components.ReactionWrapper.<anonymous> (ReactionsBarComponent.kt:99)")
			}
			// Draws a 1 dp border in the captured colour, shaped with the theme's extraLarge
			// shape. The target must hold a Color for the !! below.
			val width = 1.dp
			val color = target as Color?
			val result = modifier.border(width, color!!, MNTheme.getShapes(composer, 6).extraLarge)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			composer.endReplaceGroup()
			result
		}
		7 -> {
			p1 as FlowRowScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-1138296867, changed, -1, "com.syrino.android.features.reactions.components.ReactionsBarComponent.<anonymous> (ReactionsBarComponent.kt:55)")
				}
				// The loop has its own replace group and each reaction gets an inner group. This
				// keeps the remembered add-reaction handler after the loop in a stable group,
				// whatever the number of reactions.
				composer.startReplaceGroup(299110419)
				val model = target as ReactionsBarModel
				for (reaction: EmojiReactionData in model.reactions) {
					composer.startReplaceGroup(299111583)
					// Reactions with a blank base emoji and an empty emoji list are not drawn, but
					// their inner group is still opened and closed.
					if (reaction.baseEmoji.isNotBlank() || !reaction.emojis.isEmpty()) {
						val onReactionClicked = model.onReactionClicked
						val onReactionLongClicked = model.onReactionLongClicked
						val currentUserReactions: Iterable<CurrentUserEmojiReactionData> = model.currentUserReactions
						// The reaction is selected when the current user already reacted with the same base emoji
						val isSelected = currentUserReactions.any { it.baseEmoji == reaction.baseEmoji }
						ReactionItem(reaction, onReactionClicked, onReactionLongClicked, isSelected, model.showContrastText, composer, 0, 0)
					}
					composer.endReplaceGroup()
				}
				composer.endReplaceGroup()
				composer.startReplaceGroup(299131249)
				// The add-reaction handler is cached in the composition. It is rebuilt only when
				// the model instance changes or the slot is still empty, so recompositions with
				// the same model reuse the same lambda.
				val modelChanged = composer.changedInstance(model)
				var remembered = composer.rememberedValue()
				if (modelChanged || remembered == Composer.Empty) {
					remembered = ReactionsBarLambda(model, 1)
					composer.updateRememberedValue(remembered)
				}
				val onAddReaction = remembered as () -> Unit
				composer.endReplaceGroup()
				AddReactionButton(0, 0.dp, onAddReaction, composer, 0, 3)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		8 -> {
			p1 as RowScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-1608042158, changed, -1, "com.syrino.android.features.drawer.components.globalfeature.globalFeatureItems.<anonymous>.<anonymous> (GlobalFeatureItem.kt:58)")
				}
				// The icon comes from a remembered composable lambda built around the state. The
				// label's colour and weight come from getTextColorAndWeight, chosen by whether the
				// item is selected.
				val state = target as GlobalFeatureState
				IconContainer(null, rememberComposableLambda(-172203266, true, GlobalFeatureIconLambda(state), composer, 54), composer, 48, 1)
				val textColorAndWeight: Pair<Color, FontWeights> = getTextColorAndWeight(state.isSelected, false, composer, 48)
				val (textColor, weight) = textColorAndWeight
				DrawerText(state.name, null, null, weight, textColor, composer, 0, 6)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		9 -> {
			p1 as RowScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(1745811997, changed, -1, "com.syrino.android.features.drawer.components.links.linkItems.<anonymous>.<anonymous> (LinkItem.kt:53)")
				}
				// The icon lambda is the same for every link item; only the name comes from the
				// captured LinkItemState.
				IconContainer(null, `ComposableSingletons$LinkItemKt`.`lambda-1`, composer, 48, 1)
				DrawerText((target as LinkItemState).name, null, null, null, Color(0UL), composer, 0, 30)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		10 -> {
			val scope = p1 as CollapsingToolbarScope
			val composer = p2 as Composer
			var changed = (p3 as Number).toInt()

			// When the scope bits are unset (changed and 6 is 0), they are filled in here: 4 if
			// the scope changed and 2 if not. The scope is compared by equality when the 8 bit is
			// clear and by instance otherwise. For changed = 16 and an unchanged scope, this gives
			// 18.
			if ((changed and 6) == 0) {
				changed = changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
			}
			// With an unchanged scope, 18 and 0x13 is 18, so the body skips if the composer
			// allows. With a changed scope the flags are 20, 20 and 0x13 is 16, and the content
			// runs.
			if ((changed and 0x13) == 18 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(1298859505, changed, -1, "com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayout.<anonymous>.<anonymous> (CollapsingToolbarLayout.kt:72)")
				}
				(target as Function3<Any?, Any?, Any?, Any?>).invoke(scope, composer, changed and 14)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		11 -> {
			val modifier = p1 as Modifier
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			composer.startReplaceGroup(-428163329)
			if (isTraceInProgress()) {
				traceEventStart(-428163329, changed, -1, "com.syrino.android.ui.compose.components.collapsingtoolbar.CollapsingToolbarLayout.<anonymous> (CollapsingToolbarLayout.kt:82)")
			}
			// The target must be a NestedScrollConnection. Attaching it lets the connection take
			// part in nested scrolling from the modified element's children.
			val result = modifier.nestedScroll(target as NestedScrollConnection)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			composer.endReplaceGroup()
			result
		}
		12 -> {
			p1 as AnimatedVisibilityScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			// This case has no skip check, so every invocation runs the body and calls
			// ViewComponentWrapper for the captured welcome checklist. The AnimatedVisibilityScope
			// is not used.
			if (isTraceInProgress()) {
				traceEventStart(-570466910, changed, -1, "com.syrino.android.app.navigation.bottom.screens.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:103)")
			}
			ViewComponentWrapper(target as WelcomeChecklistComposite, null, null, null, null, composer, 0, 30)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}
		13 -> {
			p1 as AnimatedVisibilityScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			// Same shape as case 12, with no skip check; it hosts the captured live gallery
			// component instead.
			if (isTraceInProgress()) {
				traceEventStart(-2131929525, changed, -1, "com.syrino.android.app.navigation.bottom.screens.MainScreen.<anonymous>.<anonymous>.<anonymous> (MainScreen.kt:111)")
			}
			ViewComponentWrapper(target as GlobalLiveGalleryComponent, null, null, null, null, composer, 0, 30)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}
		14 -> {
			p1 as Modifier
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			// The Modifier argument is only cast and never used. The fragment's ConversationBody
			// receives the composer and 0 flags.
			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(1491372848, changed, -1, "com.syrino.android.features.chat.fragments.BaseConversationDetailFragment.onSetupBody.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseConversationDetailFragment.kt:737)")
				}
				(target as BaseConversationDetailFragment).ConversationBody(composer, 0)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		15 -> {
			p1 as LazyItemScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-584180600, changed, -1, "com.syrino.android.features.chat.fragments.ConversationListFragment.onSetupComponents.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ConversationListFragment.kt:190)")
				}
				val fragment = target as ConversationListFragment
				// The search results header is drawn only while the search bar model reports a
				// search term. With no term, this body draws nothing.
				if ((fragment.searchBar.model as SearchBarModel).hasSearchTerm) {
					composer.startReplaceGroup(934377326)
					// The header's click handler is cached for each fragment instance. It is
					// rebuilt only when the fragment instance changes or nothing is cached yet.
					val fragmentChanged = composer.changedInstance(fragment)
					var remembered = composer.rememberedValue()
					if (fragmentChanged || remembered == Composer.Empty) {
						remembered = ConversationListLambda(fragment, 27)
						composer.updateRememberedValue(remembered)
					}
					val onClick = remembered as () -> Unit
					composer.endReplaceGroup()
					fragment.SearchResultsHeader(onClick, composer, 0, 0)
				}
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		16 -> {
			val space = p1 as FlexSpaceMicroWithRoleData
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if (isTraceInProgress()) {
				traceEventStart(-2104537138, changed, -1, "com.syrino.android.features.profile.screens.FlexSpaces.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:1902)")
			}
			// Builds a chip for one space from its square avatar URL, its name and a role icon.
			// Owners get a crown and admins an admin icon; contributors and a null role get no
			// trailing icon. All images use an empty content description.
			val emptyDescription = MNString.EMPTY
			val avatar = UrlImage(space.avatarUrl, ImageScale.FIT, AspectRatio.SQUARE, contentDescription = emptyDescription)
			val name = space.name.toMNString()
			val roleIcon = when (space.role) {
				UserRole.OWNER -> ImageResourceId(R.drawable.ic_crown, contentDescription = emptyDescription)
				UserRole.ADMIN -> ImageResourceId(R.drawable.ic_admin_role, contentDescription = emptyDescription)
				UserRole.CONTRIBUTOR -> null
				null -> null
			}
			// The chip colour is resolved from the space's colour value within this composition.
			val color = space.color.get(composer, 0)
			val model = ChipModel(ChipSize.Large, avatar = avatar, text = name, trailingIcon = roleIcon, color = color)
			composer.startReplaceGroup(-1388303536)
			val scope = target as CoroutineScope
			// The handler is rebuilt if either the coroutine scope or the space instance changed.
			// The non-short-circuit or makes both changedInstance calls run every time, so both
			// comparisons are recorded.
			val invalid = composer.changedInstance(scope) or composer.changedInstance(space)
			var remembered = composer.rememberedValue()
			if (invalid || remembered == Composer.Empty) {
				remembered = ActionDispatcher(scope, space, 9)
				composer.updateRememberedValue(remembered)
			}
			val onClick = remembered as () -> Unit
			composer.endReplaceGroup()
			ChipComponent(model, null, onClick, composer, 0, 2)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			Unit
		}
		17 -> {
			p1 as FlowRowScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-507664859, changed, -1, "com.syrino.android.features.profile.screens.PersonalLinks.<anonymous>.<anonymous> (ProfileScreen.kt:1840)")
				}
				val person = target as Person
				val personalLinksList: SnapshotStateList<EmbeddedLinkData> = person.personalLinksList
				// The duplicate-provider map is kept in remembered state. It is recomputed only
				// when the links list compares unequal to the one seen last time, not on every
				// recomposition.
				composer.startReplaceGroup(77013392)
				val linksChanged = composer.changed(personalLinksList)
				var remembered = composer.rememberedValue()
				if (linksChanged || remembered == Composer.Empty) {
					// Providers that occur more than once, so their links are told apart by title
					remembered = mutableStateOf(person.personalLinksList.groupingBy { it.providerName }.eachCount().filterValues { it > 1 })
					composer.updateRememberedValue(remembered)
				}
				val duplicateProviders = remembered as MutableState<Map<String, Int>>
				composer.endReplaceGroup()
				for (link: EmbeddedLinkData in person.personalLinksList) {
					// With providers A, A and B, the map is {A=2}, so both A links show their own
					// titles and the B link shows B. A single link with a blank provider name
					// falls back to its title, through ifBlank.
					val title = if (duplicateProviders.value.containsKey(link.providerName)) link.title else link.providerName.ifBlank { link.title }
					// A favicon is shown only when the favicon URL is not blank; otherwise the
					// chip has no avatar.
					val favicon = if (link.faviconUrl.isNotBlank()) UrlImage(link.faviconUrl, ImageScale.FIT, AspectRatio.SQUARE, contentDescription = MNString.EMPTY) else null
					val label = title.toMNString()
					val model = ChipModel(ChipSize.Large, avatar = favicon, text = label)
					composer.startReplaceGroup(488714655)
					// Each link's click handler is cached in its own group inside the loop. It is
					// rebuilt only when that link instance changes.
					val linkChanged = composer.changedInstance(link)
					var rememberedClick = composer.rememberedValue()
					if (linkChanged || rememberedClick == Composer.Empty) {
						rememberedClick = PersonalLinkClickLambda(link, 1)
						composer.updateRememberedValue(rememberedClick)
					}
					val onClick = rememberedClick as () -> Unit
					composer.endReplaceGroup()
					ChipComponent(model, null, onClick, composer, 0, 2)
				}
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		18 -> {
			val scope = p1 as EmbeddedLinkScope
			val composer = p2 as Composer
			var changed = (p3 as Number).toInt()

			// Same flag filling as case 10, except the scope is always compared by equality: 4 if
			// it changed and 2 if not.
			if ((changed and 6) == 0) {
				changed = changed or (if (composer.changed(scope)) 4 else 2)
			}
			// Skips when changed and 0x13 is 18. Otherwise it draws the thumbnail from the
			// captured model's URL and passes the scope's flag bits (changed and 14) on with it.
			if ((changed and 0x13) == 18 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(880447386, changed, -1, "com.syrino.android.ui.compose.components.embeddedlinks.space.SpaceEmbeddedLinkComponent.<anonymous> (SpaceEmbeddedLinkComponent.kt:41)")
				}
				Thumbnail(scope, (target as SpaceEmbeddedLinkModel).thumbnailUrl, false, composer, changed and 14, 2)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		19 -> {
			val contentPadding = p1 as PaddingValues
			val composer = p2 as Composer
			var changed = (p3 as Number).toInt()

			// The padding is compared by equality. Its bits are forwarded as changed and 14, so
			// ScreenContent receives whether the padding changed: 4 for changed and 2 for
			// unchanged.
			if ((changed and 6) == 0) {
				changed = changed or (if (composer.changed(contentPadding)) 4 else 2)
			}
			if ((changed and 0x13) == 18 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(1791708069, changed, -1, "com.syrino.android.features.content.posts.global.fragments.GlobalCreationFragment.Screen.<anonymous>.<anonymous> (GlobalCreationFragment.kt:73)")
				}
				(target as GlobalCreationFragment).ScreenContent(contentPadding, composer, changed and 14)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		20 -> {
			val modifier = p1 as Modifier
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			composer.startReplaceGroup(790024300)
			if (isTraceInProgress()) {
				traceEventStart(790024300, changed, -1, "com.syrino.android.ui.compose.components.textfield.TextFieldComponent.<anonymous>.<no name provided>.Decoration.<anonymous>.<anonymous>.<anonymous> (TextFieldComponent.kt:203)")
			}
			// weight is only callable inside a RowScope, so the captured RowScope supplies it. A
			// weight of 1f makes the element take the row width left over after any unweighted
			// siblings.
			val result = with(target as RowScope) { modifier.weight(1f) }
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			composer.endReplaceGroup()
			result
		}
		21 -> {
			p1 as LazyItemScope
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			if ((changed and 0x11) == 16 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(-1917275418, changed, -1, "com.syrino.android.features.course.compose.screens.TableOfContentsListView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TableOfContentsScreen.kt:234)")
				}
				// Draws the captured course progress model as a list item. The LazyItemScope is
				// not used.
				CourseProgressComponent(target as CourseProgressModel, null, composer, 0, 2)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		22 -> {
			val padding = p1 as PaddingValues
			val composer = p2 as Composer
			var changed = (p3 as Number).toInt()

			// Same flag pattern as case 19, handing the padding and its flag bits to the
			// fragment's Body.
			if ((changed and 6) == 0) {
				changed = changed or (if (composer.changed(padding)) 4 else 2)
			}
			if ((changed and 0x13) == 18 && composer.skipping) {
				composer.skipToGroupEnd()
			} else {
				if (isTraceInProgress()) {
					traceEventStart(961320445, changed, -1, "com.syrino.android.ui.fragments.compose.FullComposeFragment.Screen.<anonymous>.<anonymous> (FullComposeFragment.kt:30)")
				}
				(target as FullComposeFragment<*>).Body(padding, composer, changed and 14)
				if (isTraceInProgress()) {
					traceEventEnd()
				}
			}
			Unit
		}
		else -> {
			// Every caseIndex outside 0 to 22, negatives included, lands here. The target must be
			// a Shape, and the modifier is clipped to it.
			val modifier = p1 as Modifier
			val composer = p2 as Composer
			val changed = (p3 as Number).toInt()

			composer.startReplaceGroup(1086661007)
			if (isTraceInProgress()) {
				traceEventStart(1086661007, changed, -1, "com.syrino.android.extensions.clippableBackground.<anonymous> (Modifier.kt:63)")
			}
			val result = modifier.clip(target as Shape)
			if (isTraceInProgress()) {
				traceEventEnd()
			}
			composer.endReplaceGroup()
			result
		}
	}
}
