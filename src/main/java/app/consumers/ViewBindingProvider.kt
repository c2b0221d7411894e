/*
 * Lets one Function0 class serve many different callers, choosing a branch by the type fixed at
 * construction and treating target as a different class in each branch. Most branches cast target
 * to a UI component and return the generated view binding bound to that component's rootView. The
 * other branches do one of two things. Some build a value: the week dates for a streak calendar,
 * or a ViewModel factory built from a fragment argument. The rest perform an action and return
 * Unit: handling a loaded person, showing a comment's action sheet, adding an event to a calendar,
 * or logging an analytics click. The class keeps no state beyond its two constructor values, so
 * each invocation stands alone. If type does not match target's runtime class, the cast throws
 * ClassCastException.
 */
package app.consumers

import com.syrino.android.app.analytics.ClickAnalyticsEventModel
import com.syrino.android.app.analytics.ClickEvent
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.data.json.MemberData
import com.syrino.android.data.models.Event
import com.syrino.android.data.models.Person
import com.syrino.android.databinding.ComponentBadgeListBinding
import com.syrino.android.databinding.ComponentBadgeWithCountBinding
import com.syrino.android.databinding.ComponentBulletTextBinding
import com.syrino.android.databinding.ComponentButtonBinding
import com.syrino.android.databinding.ComponentChatToastBinding
import com.syrino.android.databinding.ComponentCheckboxBinding
import com.syrino.android.databinding.ComponentContainerBinding
import com.syrino.android.databinding.ComponentDropdownBinding
import com.syrino.android.databinding.ComponentEventRsvpBinding
import com.syrino.android.databinding.ComponentGifPickerItemBinding
import com.syrino.android.databinding.ComponentIconGroupBinding
import com.syrino.android.databinding.ComponentImageBinding
import com.syrino.android.databinding.ComponentImageBoxBinding
import com.syrino.android.databinding.ComponentLinkBinding
import com.syrino.android.databinding.ComponentLinkEditBinding
import com.syrino.android.databinding.ComponentMenuItemBinding
import com.syrino.android.databinding.ComponentNavigationButtonBinding
import com.syrino.android.databinding.ComponentPlaceholderBinding
import com.syrino.android.databinding.ComponentPollPercentageLayoutBinding
import com.syrino.android.databinding.ComponentPriceBinding
import com.syrino.android.databinding.ComponentSelectableMemberListItemBinding
import com.syrino.android.databinding.ComponentSwitchBinding
import com.syrino.android.databinding.ComponentToastBinding
import com.syrino.android.features.content.shared.data.Comment
import com.syrino.android.features.customfields.models.CustomField
import com.syrino.android.features.customfields.screens.CustomFieldsDrilldownFragment
import com.syrino.android.features.customfields.viewmodels.CustomFieldsDrilldownFragmentModel
import com.syrino.android.features.feed.components.events.EventRSVPComponent
import com.syrino.android.features.feed.components.polls.PollPercentageComponent
import com.syrino.android.features.profile.components.LinkEditComponent
import com.syrino.android.features.profile.components.StreakCalendarModel
import com.syrino.android.features.profile.models.YourProfileFragmentModel
import com.syrino.android.features.profile.models.preview.ProfilePreviewDialogModel
import com.syrino.android.ui.components.BadgeListComponent
import com.syrino.android.ui.components.BadgeWithCountComponent
import com.syrino.android.ui.components.BulletTextComponent
import com.syrino.android.ui.components.ChatToastComponent
import com.syrino.android.ui.components.CheckBoxComponent
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.DropdownComponent
import com.syrino.android.ui.components.GifPickerItemComponent
import com.syrino.android.ui.components.IconGroupComponent
import com.syrino.android.ui.components.ImageBoxComponent
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.LegacyButtonComponent
import com.syrino.android.ui.components.LinkComponent
import com.syrino.android.ui.components.MenuItemComponent
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.PlaceholderComponent
import com.syrino.android.ui.components.PriceComponent
import com.syrino.android.ui.components.SelectableMemberListItemComponent
import com.syrino.android.ui.components.SwitchComponent
import com.syrino.android.ui.components.ToastComponent
import com.syrino.android.ui.dialogs.SmallDialogBuilder
import com.syrino.android.ui.utils.DialogUtil

import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters

import kotlin.jvm.functions.Function0

import timber.log.Timber

// Produces a view binding or runs an action for the target, selected by type.
class ViewBindingProvider<T>(val target: T, val type: Int) : Function0<Any?> {
	/**
	 * The return type is Any, so each caller must cast the result to whatever its type yields: a
	 * binding, a date list, a factory or Unit.
	 */
	override fun invoke(): Any {
		val comp = target
		when (type) {
			0 -> {
				// Types 0, 1, 4 and 10 through 28 all share this shape. The cast fixes which
				// component is expected, and bind attaches the generated binding to that
				// component's existing rootView.
				return ComponentEventRsvpBinding.bind((comp as EventRSVPComponent).rootView)
			}
			1 -> {
				return ComponentLinkEditBinding.bind((comp as LinkEditComponent).rootView)
			}
			2 -> {
				// One entry per week going backwards, plus the month's last day where a week crosses months.
				val self = comp as StreakCalendarModel
				// The names stand as written: weekEnd holds the startOfWeek date and weekStart
				// holds the endOfWeek date.
				var weekEnd = self.startOfWeek(self.endDate)
				var weekStart = self.endOfWeek(self.endDate)
				val list = mutableListOf<ZonedDateTime>()
				// The loop runs columnCount times, so zero or a negative count returns an empty
				// list. Otherwise the list holds between columnCount and twice that many dates,
				// newest week first.
				for (i in 0 until self.columnCount) {
					list.add(weekStart)
					if (weekStart.month != weekEnd.month) {
						// Example: when weekEnd lies in one month and weekStart in the next, this
						// iteration appends weekStart and then the last day of weekEnd's month.
						list.add(weekEnd.with(TemporalAdjusters.lastDayOfMonth()))
					}
					// Stepping weekStart back one week and normalising it again keeps the next
					// pair within a single week, so the month comparison above still holds.
					weekStart = self.endOfWeek(weekStart.minusWeeks(1L))
					weekEnd = self.startOfWeek(weekStart)
				}
				return list
			}
			3 -> {
				// CustomField.EMPTY is passed as the default when reading the "custom_field"
				// argument, and the factory receives whatever that call returns.
				val default = CustomField.EMPTY
				val argVal = (comp as CustomFieldsDrilldownFragment).getArgumentSafe("custom_field", default)
				return CustomFieldsDrilldownFragmentModel.Factory(argVal)
			}
			4 -> {
				return ComponentPollPercentageLayoutBinding.bind((comp as PollPercentageComponent).rootView)
			}
			5 -> {
				val self = comp as YourProfileFragmentModel
				val person = self.person
				// Person is read once into a local, so the null check and the call use the same
				// value; when it is null nothing is handled. Type 9 follows the same pattern for
				// the profile preview.
				if (person != null) {
					self.handlePerson(person)
				}
				return Unit
			}
			6 -> {
				Timber.d("More Menu on the Comment Selected...")
				// Inside apply, the sheet receives the person actions and then the report action
				// before show is called. The person is built from the comment's creator, and the
				// report is tagged with the comment id and "Comment".
				val sheet = SmallDialogBuilder().apply {
					val comment = comp as Comment
					val targetPerson = Person.Companion.create(comment.creator)
					DialogUtil.addPersonActions(targetPerson, this, { })
					DialogUtil.addReportUserAction(this, targetPerson, comment.id, "Comment")
				}
				sheet.show()
				return Unit
			}
			7 -> {
				val event = comp as Event
				// The navigator's subscriptionHandler is supplied so that the event can be added
				// to a calendar.
				event.addToCalendar(FragmentNavigator.subscriptionHandler)
				return Unit
			}
			8 -> {
				val today = comp as MemberData
				val clickEvent = ClickEvent.MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST
				val objectType = ObjectType.USER
				// The variable named today holds the MemberData; its id is converted to a string
				// because objectId takes text.
				val objectId = today.id.toString()
				ClickAnalyticsEventModel(clickEvent, objectType = objectType, objectId = objectId).logEvent()
				return Unit
			}
			9 -> {
				val dialog = comp as ProfilePreviewDialogModel
				val person = dialog.person
				if (person != null) {
					dialog.handlePerson(person)
				}
				return Unit
			}
			10 -> {
				return ComponentBadgeListBinding.bind((comp as BadgeListComponent).rootView)
			}
			11 -> {
				val count = comp as BadgeWithCountComponent
				return ComponentBadgeWithCountBinding.bind(count.rootView)
			}
			12 -> {
				return ComponentBulletTextBinding.bind((comp as BulletTextComponent).rootView)
			}
			13 -> {
				return ComponentChatToastBinding.bind((comp as ChatToastComponent).rootView)
			}
			14 -> {
				return ComponentCheckboxBinding.bind((comp as CheckBoxComponent).rootView)
			}
			15 -> {
				return ComponentContainerBinding.bind((comp as ContainerComponent).rootView)
			}
			16 -> {
				return ComponentDropdownBinding.bind((comp as DropdownComponent<*>).rootView)
			}
			17 -> {
				val count = comp as GifPickerItemComponent
				return ComponentGifPickerItemBinding.bind(count.rootView)
			}
			18 -> {
				val count = comp as IconGroupComponent
				return ComponentIconGroupBinding.bind(count.rootView)
			}
			19 -> {
				val count = comp as ImageBoxComponent
				return ComponentImageBoxBinding.bind(count.rootView)
			}
			20 -> {
				val count = comp as ImageComponent
				return ComponentImageBinding.bind(count.rootView)
			}
			21 -> {
				return ComponentButtonBinding.bind((comp as LegacyButtonComponent).rootView)
			}
			22 -> {
				val count = comp as LinkComponent
				return ComponentLinkBinding.bind(count.rootView)
			}
			23 -> {
				return ComponentMenuItemBinding.bind((comp as MenuItemComponent).rootView)
			}
			24 -> {
				return ComponentNavigationButtonBinding.bind((comp as NavigationButtonComponent).rootView)
			}
			25 -> {
				return ComponentPlaceholderBinding.bind((comp as PlaceholderComponent).rootView)
			}
			26 -> {
				val count = comp as PriceComponent
				return ComponentPriceBinding.bind(count.rootView)
			}
			27 -> {
				val count = comp as SelectableMemberListItemComponent
				return ComponentSelectableMemberListItemBinding.bind(count.rootView)
			}
			28 -> {
				return ComponentSwitchBinding.bind((comp as SwitchComponent).rootView)
			}
			else -> {
				// Any type outside 0 to 28, negative values included, treats target as a
				// ToastComponent.
				val count = comp as ToastComponent
				return ComponentToastBinding.bind(count.rootView)
			}
		}
	}
}
