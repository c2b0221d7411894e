/*
 * Shows a refreshable list of member segments for a space, and shows an invite-link card as the
 * empty state when the current network allows invites. newInstance stores the space id in the
 * fragment arguments. The lazily created ComponentAdapter reads that id back to build a
 * PeopleExplorerLoader. onSetupComponents registers a binder that turns each GeneratedSegmentData
 * with members into a PeopleExplorerComposite row, then hands the same adapter to a
 * RecyclerComponent. onResume reports the member-list feature to the navigation drawer and saves
 * it as the sticky navigation destination.
 */
package com.syrino.android.features.peopleexplorer.views.fragments

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.analytics.ObjectType
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.analytics.ViewScreenAnalyticsEventModel
import com.syrino.android.app.analytics.ViewScreenEvent
import com.syrino.android.app.models.colors.MNColor
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.CurrentNetworkContext
import com.syrino.android.app.navigation.data.StickyNavigationDestination
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.contexts.MBApplication
import com.syrino.android.data.json.space.GeneratedSegmentData
import com.syrino.android.data.models.CornerRadius
import com.syrino.android.extensions.ifDarkLight
import com.syrino.android.features.flexspaces.data.OwnableSpaceFeature
import com.syrino.android.features.invite.components.ClipboardFieldComponent
import com.syrino.android.features.invite.components.ClipboardFieldModel
import com.syrino.android.features.invite.components.InviteLinkClipboardFieldDarkStyle
import com.syrino.android.features.peopleexplorer.components.PeopleExplorerComposite
import com.syrino.android.features.peopleexplorer.models.PeopleExplorerLoader
import com.syrino.android.models.configs.SharedPrefsConfig
import com.syrino.android.models.utils.SharedPrefUtil
import com.syrino.android.presenters.utils.JsonConverter
import com.syrino.android.ui.components.ContainerComponent
import com.syrino.android.ui.components.EmptyComponent
import com.syrino.android.ui.components.EmptyModel
import com.syrino.android.ui.components.ImageComponent
import com.syrino.android.ui.components.ImageModel
import com.syrino.android.ui.components.recycler.ComponentAdapter
import com.syrino.android.ui.components.recycler.ComponentBinder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.components.text.TextComponent
import com.syrino.android.ui.components.text.TextModel
import com.syrino.android.ui.fragments.component.FullComponentFragment
import java.io.Serializable
import java.util.LinkedHashMap

class PeopleExplorerListFragment : FullComponentFragment(), CurrentNetworkContext
{
    // Built when the fragment object is constructed, so the id reported is that of the network
    // current at construction time, not at display time.
    private val analyticsEventModel = ViewScreenAnalyticsEventModel(
        ViewScreenEvent.MEMBERS_PAGE_EXPLORE,
        ObjectType.SPACE,
        Network.current().id.toString()
    )

    companion object
    {
        // Stores the space id under the "space_id" key that the adapter reads back. The Long is
        // boxed to java.lang.Long, which implements Serializable, so the cast succeeds. The map
        // holds one entry, so the loop makes a single putSerializable call.
        fun newInstance(owningSpaceId: Long): PeopleExplorerListFragment
        {
            val fragment = PeopleExplorerListFragment()
            // A freshly constructed Fragment has no arguments, so this normally takes the new
            // Bundle branch.
            val arguments = fragment.arguments ?: Bundle()
            val map = LinkedHashMap<String, Any>()
            map["space_id"] = owningSpaceId
            for ((key, value) in map) {
                arguments.putSerializable(key, value as Serializable)
            }
            fragment.arguments = arguments
            return fragment
        }
    }
    override val viewScreenAnalyticsEventModel: ViewScreenAnalyticsEventModel
        get() = analyticsEventModel

    // Kept lazy so requireContext() is not called until first access in onSetupComponents;
    // requireContext throws if the fragment is not attached yet. Network.current().id is passed as
    // the second argument of getArgumentSafe next to the "space_id" key.
    private val adapterLazy = lazy {
        ComponentAdapter.create(MBApplication.scope, PeopleExplorerLoader(getArgumentSafe("space_id", Network.current().id)), requireContext())
    }
    // Exposes the same single lazy instance that onSetupComponents registers the binder on and
    // gives to the recycler.
    val adapter get() = adapterLazy.value

    override fun onResume() {
        super.onResume()
        // The safe call skips the notification when no navigation drawer view model is returned.
        getNavigationDrawerViewModel()?.onGlobalFeatureResumed(OwnableSpaceFeature.MEMBER_LIST)
        // Rewritten on every resume under the same key, so the value from the most recent resume
        // replaces whatever destination was stored before.
        SharedPrefUtil.putString(
            SharedPrefsConfig.getStickyNavigationDestinationKey(),
            JsonConverter.serializeStickyNavigationDestination(
                StickyNavigationDestination.createForGlobalFeature(
                    Network.current().memberListFeature
                )
            )
        )
    }

    override fun onSetupComponents()
    {
        // The binder is registered before the adapter is attached to the recycler model below.
        adapterLazy.value.registerComponentBinder(
            object : ComponentBinder<GeneratedSegmentData, PeopleExplorerComposite> {
                override fun canBind(data: GeneratedSegmentData): Boolean {
                    // A segment without members is refused by this binder: a size of 0 gives false
                    // and a size of 1 or more gives true.
                    return data.members.size >= 1
                }

                override fun createComponent(): PeopleExplorerComposite {
                    return PeopleExplorerComposite.create()
                }

                override fun populateComponent(
                    component: PeopleExplorerComposite,
                    data: GeneratedSegmentData
                ) {
                    // A reused component gets the new segment, and markDirty makes it redraw with
                    // that data instead of the previous segment.
                    component.model.let {
                        it.segmentData = data
                        it.markDirty()
                    }
                }

                // Gives the binder a readable label in place of the anonymous class name.
                override fun toString(): String {
                    return "Members People Explorer"
                }
            }
        )

        val recyclerComponent = RecyclerComponent(
            RecyclerModel().apply {
                adapter = adapterLazy.value
                setMatchParentHeight()
                enableNestedScrolling = true
                layoutManager = LinearLayoutManager(context)
                emptyStateScrollable = true
                // The empty state is chosen once, when components are set up. A change in
                // canInvite afterwards does not swap the invite card for EmptyComponent or the
                // reverse.
                emptyStateComponent = if (Network.current().canInvite()) {
                    // The field is created without a link. The referral request below sets
                    // copyableContent and marks the model dirty when it succeeds. Its failure
                    // callback does nothing, so on failure the field keeps the content it was
                    // created with.
                    val clipboardFieldComponent = ClipboardFieldComponent(
                        ClipboardFieldModel().apply {
                            this.setThemeContext(Network.current())
                            this.componentStyle = InviteLinkClipboardFieldDarkStyle()
                            this.fieldBackgroundColor = ifDarkLight(
                                MNColor.grey_2,
                                MNColor.fillSecondaryColor
                            )
                            // Copying triggers no further action here.
                            this.onAfterCopied = { }
                        }
                    )

                    // Fill the invite field once the referral link has been fetched
                    NetworkPresenter.getReferralLink(parent = this@PeopleExplorerListFragment, networkId = Network.current().id, success = { referralLink ->
                            clipboardFieldComponent.model.copyableContent = referralLink
                            clipboardFieldComponent.model.markDirty()
                        },
                        { })

                    // The card holds the headline, the hint text, the illustration and the
                    // clipboard field, added as children in that order. The CUSTOM style is set
                    // together with the custom background color.
                    val containerComponent = ContainerComponent.create()
                    containerComponent.style = ContainerComponent.Style.CUSTOM
                    containerComponent.model.setCustomBackgroundColor(ifDarkLight(
                        MNColor.grey_1,
                        MNColor.fillColor
                    ))
                    // R.dimen.radius_2 is also reused below as the hint's top margin and as the
                    // image's corner radius.
                    containerComponent.model.setCornerRadius(R.dimen.radius_2)

                    containerComponent.addChild(
                        TextComponent(
                            TextModel().apply {
                                text = MNString.fromStringRes(R.string.no_invites)
                                styleResourceId = R.style.Headline5
                                color = ifDarkLight(MNColor.grey_8, MNColor.textPrimaryColor)
                            }
                        )
                    )

                    containerComponent.addChild(
                        TextComponent(
                            TextModel().apply {
                                text = MNString.fromStringRes(R.string.share_your_personalized_invite_link)
                                styleResourceId = R.style.Body4
                                color = ifDarkLight(MNColor.grey_6, MNColor.textSecondaryColor)
                            }
                        ).apply {
                            withTopMarginRes(R.dimen.radius_2)
                            withBottomMarginRes(R.dimen.spacing_single)
                        }
                    )

                    containerComponent.addChild(
                        ImageComponent(ImageModel()).apply {
                            model.setImageWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                            model.setImageHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            model.imageResId = R.drawable.invite_friends_drawing
                            model.setRoundedCornersRadius(CornerRadius.singleRes(R.dimen.radius_2))
                            this.setScaleTypeCropTop(false)
                        }
                    )

                    clipboardFieldComponent.withTopMarginRes(R.dimen.spacing_2x)
                    containerComponent.addChild(clipboardFieldComponent)

                    containerComponent.withVerticalMarginRes(R.dimen.spacing_2x)
                    containerComponent.withHorizontalMarginsRes(R.dimen.spacing_single)
                    containerComponent.withVerticalPaddingRes(R.dimen.spacing_2x)
                    containerComponent.withHorizontalPaddingRes(R.dimen.spacing_single)
                    // As the last expression of this branch, the container becomes the value
                    // assigned to emptyStateComponent.
                    containerComponent
                } else {
                    EmptyComponent(EmptyModel())
                }
            }
        ).apply {
            // Pull-to-refresh calls notifyDataSetChanged to rebind every item from the adapter's
            // current data, then marks the recycler model dirty so it redraws.
            model.onRefreshListener = MNAction {
                adapterLazy.value.notifyDataSetChanged()
                model.markDirty()
            }
        }

        addBodyComponent(recyclerComponent)
    }
}
