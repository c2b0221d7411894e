/*
 * Binds one poll choice into a view, either as a plural member tally in a CustomTextView or as a
 * stack of answerer avatars in a PrefixedStackedAvatarView. Which of the two happens is fixed by
 * the constructor that built the instance.
 */
package app.ui.actions

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.data.json.ChoiceData
import com.syrino.android.data.models.avatar.AvatarUrlItem
import com.syrino.android.features.feed.components.polls.PollMultipleChoiceComponent
import com.syrino.android.ui.views.CustomTextView
import com.syrino.android.ui.views.PrefixedStackedAvatarView
import com.syrino.android.ui.views.StackedAvatarView

class PollChoiceBinder : (Any) -> Unit {

    // 0 binds the tally text, 1 binds the answerer avatars
    val mode: Int
    val choice: ChoiceData
    val component: PollMultipleChoiceComponent

    /**
     * Putting choice before component selects mode 0; the other constructor, with component first,
     * selects mode 1.
     */
    constructor(choice: ChoiceData, component: PollMultipleChoiceComponent) {
        this.mode = 0
        this.choice = choice
        this.component = component
    }

    constructor(component: PollMultipleChoiceComponent, choice: ChoiceData) {
        this.mode = 1
        this.component = component
        this.choice = choice
    }

    /**
     * The view is cast to the type its mode needs, so any other view throws ClassCastException.
     */
    override fun invoke(view: Any) {
        when (mode) {
            0 -> {
                view as CustomTextView
                // tally fills both the plural quantity and the format argument, so a tally of 3
                // picks the plural form and shows 3.
                view.setText(MNString.fromPluralStringRes(R.plurals.member_plural, choice.tally, choice.tally))
                view.setTextColor(component.model.foregroundColor)
            }

            else -> {
                view as PrefixedStackedAvatarView
                view.setSize(StackedAvatarView.Size.TINY)
                view.setSeparatorIconColor(component.model.foregroundColor.get(view))
                // At most three avatars are drawn, while the original count keeps the full tally.
                view.setMaxItemCount(3)
                view.setOriginalAvatarCount(choice.tally)
                // The current user's answer, when present, moves from the list to the leading
                // slot; answerers [A, me, B] give leading me and avatars [A, B], and with no match
                // the leading slot is cleared.
                val currentUserAnswerIndex = choice.answerers.indexOfFirst { it.isCurrentUser }
                val avatars = choice.answerers.toMutableList()
                if (currentUserAnswerIndex > -1) {
                    val currentUserAnswer = choice.answerers[currentUserAnswerIndex]
                    avatars.removeAt(currentUserAnswerIndex)
                    view.loadLeadingAvatar(currentUserAnswer.avatarUrl)
                } else {
                    view.clearLeadingAvatar()
                }
                view.setAvatars(avatars.map { person -> AvatarUrlItem(person.avatarUrl) })
            }
        }
    }
}
