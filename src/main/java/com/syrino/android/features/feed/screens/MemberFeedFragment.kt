/*
 * Shows one member's posts. The member is passed in the arguments under "person" and read before
 * the feed query is built from their id. On the signed-in member's own feed, a help-center button
 * is added to the header. A coroutine tied to the fragment's lifecycle then hands each
 * unread-conversation count from IntercomUtil to a HelpCenterIndicatorUpdater. The empty state is
 * centered rather than at the top.
 */
package com.syrino.android.features.feed.screens

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.utils.IntercomUtil
import com.syrino.android.data.constants.VerticalAlignmentStyle
import com.syrino.android.data.models.Person
import com.syrino.android.data.models.User
import com.syrino.android.features.feed.constants.FeedContext
import com.syrino.android.features.feed.query.FeedQuery
import com.syrino.android.features.feed.query.MemberFeedQuery
import com.syrino.android.ui.components.NavigationButtonComponent
import com.syrino.android.ui.components.NavigationButtonModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.components.todo.base.BaseComponent
import kotlinx.coroutines.launch

/**
 * The posts a member wrote; on the member's own feed, a button to the help center shows how many
 * of its conversations are unread.
 */
class MemberFeedFragment : BaseFeedFragment() {

    companion object {
        /**
         * The signed-in member's own posts.
         */
        @JvmStatic
        fun create(): MemberFeedFragment = create(User.current())

        /**
         * Stores the person as a serializable argument that onParseArguments reads back.
         */
        @JvmStatic
        fun create(person: Person): MemberFeedFragment = MemberFeedFragment().apply {
            arguments = (arguments ?: Bundle()).apply { putSerializable("person", person) }
        }
    }

    lateinit var person: Person
        private set

    /**
     * Made when first used, with the unread count of that moment; [HelpCenterIndicatorUpdater]
     * keeps it up to date.
     */
    val helpCenterButton: NavigationButtonComponent by lazy {
        val supportActionAndTitle = IntercomUtil.getSupportActionAndTitle(this)
        NavigationButtonComponent.forProfile(supportActionAndTitle.title.get(this)) {
            // The support action may be null; the button then does nothing when tapped.
            supportActionAndTitle.action?.invoke()
        }.also { (it.model as NavigationButtonModel).indicatorCount = IntercomUtil.unreadConversationCount.value }
    }

    /**
     * The ids are compared, so a fragment made with create(person) for the signed-in member also
     * counts as their own feed.
     */
    private val isOwnFeed: Boolean
        get() = person.id == User.current().id

    override val emptySpaceAlignment: Int
        get() = VerticalAlignmentStyle.CENTER

    override fun onParseArguments() {
        // Without an argument the feed falls back to the signed-in member.
        person = getArgumentSafe<Person>("person", User.current())
    }

    override fun getHostContext(): Int = FeedContext.MEMBER

    override fun onCreateFeedQuery(): FeedQuery = MemberFeedQuery.create(person.id)

    override fun onRefreshTitleComponent() {
        titleComponent.model.setTitle(MNString.fromString(person.fullName), MemberFeedClickConsumer(this, 0))
    }

    override fun onSetupHeaderComponents() {
        if (isOwnFeed) {
            addHeaderComponent(helpCenterButton)
            val updater = HelpCenterIndicatorUpdater(this)
            // The collector runs in the fragment's lifecycle scope, so it is cancelled when the
            // fragment is destroyed.
            lifecycleScope.launch {
                IntercomUtil.unreadConversationCount.collect { updater(it) }
            }
        }
    }

    override fun onCreateEmptyFeedComponent(): BaseComponent<*, *> =
        TextComponent(TextModel().setText(MNString.fromStringRes(R.string.member_feed_empty)))
}
