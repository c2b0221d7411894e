/*
 * Feeds a sideways carousel with a mixed list. Anything that is a BundleThinData becomes a bundle
 * card built on a BundleCardComponent; everything else becomes a space card from a view binding.
 * updateModels replaces the whole list together with the discovery whose label the space cards
 * show, and setSideMarginsRes and updateFragment adjust every card. A bundle button goes from the
 * model's click handler to onButtonClickListener, which loads the full bundle through the
 * fragment. selectBundle and selectPlan then write the pick into
 * ExternalOnboarding.userCredentials, which bind reads back to mark the selected card.
 */
package com.syrino.android.features.carousel.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.onboarding.SwitchingConsumer
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.finance.BundleData
import com.syrino.android.data.json.finance.BundleThinData
import com.syrino.android.data.json.finance.PlanData
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.databinding.DiscoveryCardFlexSpaceLayoutBinding
import com.syrino.android.extensions.resolveDimen
import com.syrino.android.extensions.visible
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.data.DiscoveryEmpty
import com.syrino.android.features.onboarding.external.models.ExternalOnboarding
import com.syrino.android.features.payments.components.BundleCardComponent
import com.syrino.android.features.payments.components.BundleCardModel
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.fragments.BaseInfoFragment
import com.syrino.android.ui.utils.AnimationHelper
import com.syrino.android.ui.utils.DialogUtil

/**
 * The cards of a sideways discovery carousel in [space]'s pages: spaces (from search results,
 * space data or spaces), each opening its about page, and membership bundles, each with its buy
 * button. [updateModels] sets what is shown under which label.
 */
class DiscoveryCardAdapter(private val space: Space) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    /**
     * Null until updateFragment is called; until then a bundle button does nothing.
     */
    private var fragment: BaseInfoFragment<*>? = null
    private var discovery: BaseDiscovery = DiscoveryEmpty()
    /**
     * Holds only non-null entries of mixed types; the view type is decided per item from its
     * class.
     */
    private val items = ArrayList<Any>()

    /**
     * Zero means no margin resource has been set; cards then get no side margins.
     */
    @DimenRes
    private var sideMarginsRes: Int = 0

    /**
     * The screen the carousel is on; the bundle cards load and buy through it.
     */
    fun updateFragment(fragment: BaseInfoFragment<*>)
    {
        this.fragment = fragment
    }

    fun updateModels(discovery: BaseDiscovery, models: List<*>)
    {
        this.discovery = discovery
        items.clear()
        // Nulls are dropped, so a list of five with one null shows four cards.
        models.filterNotNullTo(items)
        // Every card is rebound, since the discovery label shown on every space card may have
        // changed as well.
        notifyDataSetChanged()
    }

    /**
     * The space left at each side of every card.
     */
    fun setSideMarginsRes(@DimenRes marginsRes: Int)
    {
        sideMarginsRes = marginsRes
        // Rebinds every card so the new margin also reaches the ones already on screen.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only bundles get their own type; an item of any other class, even an unknown one, is treated
     * as a space.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is BundleThinData) TYPE_BUNDLE else TYPE_SPACE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_BUNDLE)
        {
            BundleViewHolder(BundleCardComponent(BundleCardModel()), parent)
        }
        else
        {
            SpaceViewHolder(DiscoveryCardFlexSpaceLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val margin = if (sideMarginsRes != 0) holder.itemView.context.resolveDimen(sideMarginsRes) else 0
            params.leftMargin = margin
            params.rightMargin = margin
        }
        when (holder)
        {
            is SpaceViewHolder  -> holder.bind(spaceOf(items[position]))
            is BundleViewHolder -> holder.bind(items[position] as BundleThinData)
        }
    }

    /**
     * An item that is not a space, or does not convert to an OwnableSpace, gives
     * OwnableSpace.EMPTY, so an unknown item still gets a card instead of failing.
     */
    private fun spaceOf(item: Any): OwnableSpace = when (item)
    {
        is OwnableSpace     -> item
        is SearchResultData -> item.toSpace() as? OwnableSpace ?: OwnableSpace.EMPTY
        is SpaceData        -> Spaces.fromData(item) as? OwnableSpace ?: OwnableSpace.EMPTY
        else                -> OwnableSpace.EMPTY
    }

    /**
     * A space's card: its avatar, name, subtitle and privacy, under the carousel's label.
     */
    inner class SpaceViewHolder(val binding: DiscoveryCardFlexSpaceLayoutBinding) : RecyclerView.ViewHolder(binding.root)
    {
        fun bind(cardSpace: OwnableSpace)
        {
            val context = binding.root.context
            // Every space card repeats the carousel's label; a blank label hides the label row.
            val label = discovery.getLabel().get(context)
            binding.superTitleTextview.text = label
            binding.superTitleTextview.visible(label.isNotBlank())
            binding.logo.load(cardSpace.avatarUrl.get(context))
            binding.titleTextview.text = cardSpace.name
            binding.subtitleTextview.text = cardSpace.subtitle
            binding.subtitleTextview.visible(cardSpace.subtitle.isNotBlank())
            binding.privacyBadge.setBadgeModel(BadgeModel.createPrivacyBadge(cardSpace, ContrastStyle.LIGHT))
            // Both the card and its bottom row open the space's about page. The bottom row takes
            // its tap through its own clickListener property rather than through the card's
            // listener.
            binding.cardLayout.setOnClickListener { cardSpace.showSpaceAbout() }
            binding.bottomLayout.clickListener = android.view.View.OnClickListener { cardSpace.showSpaceAbout() }
        }
    }

    /**
     * A bundle's card. Its button loads the whole bundle and picks it with its first plan (asking
     * first when another plan is already picked).
     */
    inner class BundleViewHolder(val component: BundleCardComponent, parent: ViewGroup) :
        RecyclerView.ViewHolder(component.createView(LayoutInflater.from(parent.context), parent, null))
    {
        fun bind(bundle: BundleThinData)
        {
            val model = component.model
            // A full BundleData fills the whole model; a thin one sets only its id, name and
            // description.
            if (bundle is BundleData) model.populateFromBundle(bundle)
            else
            {
                model.bundleId = bundle.id
                model.name = bundle.name
                model.description = bundle.description
            }
            // The card shows as selected when its id matches the bundle already held in the
            // onboarding credentials.
            model.isSelected = ExternalOnboarding.userCredentials.bundle.id == bundle.id
            // The handler is given the model's plan as it is at bind time.
            model.setOnClickHandler(SwitchingConsumer(this, bundle, 4, model.plan))
            component.renderAndPopulate()
        }

        /**
         * The card's button: the whole bundle is loaded, then picked with [plan].
         */
        fun onButtonClickListener(bundle: BundleThinData, plan: PlanData)
        {
            // Without a fragment there is nothing to run the request on, so the click is ignored.
            val handler = fragment ?: return
            // The card is pressed in while the bundle loads; the error path lifts it again before
            // showing the error.
            AnimationHelper.applySunkEdge(itemView, true)
            NetworkPresenter.getBundle(handler, bundle.id, app.consumers.SwitchingConsumer(plan, this, 22)) { error ->
                AnimationHelper.applySunkEdge(itemView, false)
                DialogUtil.showError(error)
            }
        }

        /**
         * Picks [bundle] with [plan] for the membership being bought, then runs [onSelected].
         */
        fun selectBundle(bundle: BundleData, plan: PlanData, onSelected: MNAction)
        {
            // The credentials change first, so the notifyDataSetChanged below rebinds every bundle
            // card against the new bundle id and moves the selected mark.
            ExternalOnboarding.userCredentials.setBundle(bundle)
            ExternalOnboarding.userCredentials.setPlan(plan)
            component.model.populateFromBundle(bundle).markDirty(true)
            notifyDataSetChanged()
            onSelected.run()
        }

        /**
         * Picks [plan] (of [bundle], when given) for the membership being bought, then runs
         * [onSelected].
         */
        fun selectPlan(bundle: BundleData?, plan: PlanData, onSelected: MNAction)
        {
            if (bundle != null) ExternalOnboarding.userCredentials.setBundle(bundle)
            ExternalOnboarding.userCredentials.setPlan(plan)
            // Only this card's model takes the new plan; no other card is rebound.
            component.model.plan = plan
            component.model.markDirty(true)
            onSelected.run()
        }
    }

    companion object
    {
        private const val TYPE_SPACE = 0
        private const val TYPE_BUNDLE = 1
    }
}
