/*
 * Defines the contract for an observable, serializable space that also acts as a theme source,
 * together with a null-object default and static lookup helpers. All lookups go through the
 * companion. get returns the instance held by Spaces, or EMPTY. getOrFetch hands back a held
 * instance at once and otherwise falls into refresh. refresh either asks a valid held space to
 * refresh itself, or fetches the space over the network and stores it through
 * Spaces.createOrUpdate before success is reported. The link helpers start from the links of
 * Network.current() and append the space id only for the "FlexSpace" type.
 */
package com.syrino.android.app.models.spaces.api

import androidx.databinding.BaseObservable
import androidx.databinding.Observable
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.models.spaces.SpaceRepository
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.SpaceType
import com.syrino.android.data.json.TagData
import com.syrino.android.data.json.ThemeData
import com.syrino.android.data.json.ThemeSource
import com.syrino.android.extensions.empty
import com.syrino.android.models.utils.UrlUtil
import com.syrino.android.presenters.utils.SubscriptionHandler
import java.io.Serializable
import java.net.URISyntaxException
import timber.log.Timber

/**
 * Base interface which simply facilitates representation of a space.
 */
interface Space: Observable, Serializable, ThemeSource {

    /**
     * Derived from isValid, so an implementation only has to supply isValid.
     */
    val isNotValid get() = !isValid

    val isValid: Boolean

    val id: Long
    val type: String
    val creatorId: Long

    val createdAt: String
    val updatedAt: String
    val lastActivityAt: String

    val name: String
    val description: String
    val location: String
    val siloName: MNString
    override val theme: ThemeData

    fun notifyChange()

    fun notifyPropertyChanged(fieldId: Int)

    fun refresh(
        scope: SubscriptionHandler?,
        onSuccess: MNAction,
        onError: MNConsumer<CommandError>
    )

    /**
     * Convert this Space to a TagData representation
     */
    fun toTagData() = TagData().also {
        it.id = id
        // The space type string is mapped through SpaceType.toTagType rather than copied, and
        // every tag built here is marked visible.
        it.type = SpaceType.toTagType(type)
        it.name = name
        it.theme = theme
        it.isVisible = true
    }

    /**
     * An empty object for use as a safe default representation of an invalid Space.
     */
    object EMPTY : Space, BaseObservable() {
        /**
         * Being invalid makes the companion's refresh skip this object and go to the network
         * instead of refreshing it.
         */
        override val isValid: Boolean = false

        /**
         * Ids of -1 mark the absence of a real space.
         */
        override val id: Long = -1
        override val type: String = ""
        override val creatorId: Long = -1
        override val createdAt: String = String.empty()
        override val updatedAt: String = String.empty()
        override val lastActivityAt: String = String.empty()
        override val name: String = String.empty()
        override val description: String = String.empty()
        override val location: String = String.empty()
        override val siloName: MNString = MNString.EMPTY
        override val theme: ThemeData = ThemeData()

        /**
         * Always fails with a generic error and never calls onSuccess, since there is nothing to
         * reload.
         */
        override fun refresh(scope: SubscriptionHandler?, onSuccess: MNAction, onError: MNConsumer<CommandError>) {
            val error = CommandError.genericError()
            onError.accept(error)
        }
    }

    /**
     * Singleton accessor for fetching a space.
     */
    companion object : SpaceRepository<Space> {
        @JvmStatic
        override fun get(spaceId: Long): Space = Spaces.get(spaceId) ?: EMPTY

        @JvmStatic
        override fun getOrFetch(
            scope: SubscriptionHandler?,
            id: Long,
            inviteToken: String?,
            referralToken: String?,
            onSuccess: MNConsumer<Space>,
            onError: MNConsumer<CommandError>
        ) {
            // Reads Spaces directly instead of calling get, so EMPTY is never passed to onSuccess
            // as a found space.
            val existing = Spaces.get(id)
            if (existing != null) {
                onSuccess.accept(existing)
                return
            }

            refresh(scope, id, inviteToken, referralToken, onSuccess, onError)
        }

        @JvmStatic
        override fun refresh(
            scope: SubscriptionHandler?,
            id: Long,
            inviteToken: String?,
            referralToken: String?,
            onSuccess: MNConsumer<Space>,
            onError: MNConsumer<CommandError>
        ) {
            // takeIf turns EMPTY, or any held space that is not valid, into null, which sends the
            // request down the network branch.
            val existing = get(id).takeIf { it.isValid }
            if (existing != null) {
                // The same held instance is handed to onSuccess once its own refresh completes;
                // inviteToken and referralToken are not used on this branch.
                existing.refresh(scope, MNAction { onSuccess.accept(existing) }, onError)
            } else {
                // Spaces.createOrUpdate receives both callbacks and reports the outcome, so
                // onSuccess sees the stored instance rather than the raw response.
                NetworkPresenter.getSpace(scope, id, inviteToken, referralToken,
                    { data -> Spaces.createOrUpdate(scope, data, onSuccess, onError) }, onError)
            }
        }

        @JvmStatic
        fun getArticleCreationLink(spaceId: Long, spaceType: String?): String {
            var articleLink = Network.current().articleCreationLink
            // The when has no else branch, so "Network", null and any other type all return the
            // base link unchanged.
            when (spaceType) {
                "Network" -> {}
                "FlexSpace" -> try {
                    articleLink = UrlUtil.appendTagIdsToUrl(articleLink, spaceId)
                } catch (e: URISyntaxException) {
                    // On a parse failure the base link is still returned, and the problem is only
                    // logged at debug level.
                    Timber.d("Could not parse base Article Creation Link: %s", articleLink)
                }
            }
            return articleLink
        }

        @JvmStatic
        fun getEventCreationLink(spaceId: Long, spaceType: String?): String {
            val eventLink = Network.current().eventCreationLink
            when (spaceType) {
                "Network" -> {}
                "FlexSpace" -> try {
                    // Returns from inside the try, so a URISyntaxException falls through to the
                    // return of the unmodified base link below, just as in the article helper.
                    return UrlUtil.appendTagIdsToUrl(eventLink, spaceId)
                } catch (e: URISyntaxException) {
                    Timber.d("Could not parse base Event Creation Link: %s", eventLink)
                }
            }
            return eventLink
        }
    }
}
