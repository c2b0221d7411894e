package com.syrino.android.features.carousel.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.app.models.spaces.Spaces
import com.syrino.android.app.models.spaces.api.OwnableSpace
import com.syrino.android.app.models.spaces.api.Space
import com.syrino.android.data.constants.ContrastStyle
import com.syrino.android.data.json.SearchResultData
import com.syrino.android.data.json.space.SpaceData
import com.syrino.android.databinding.DiscoveryCardFlexSpaceLayoutBinding
import com.syrino.android.extensions.resolveDimen
import com.syrino.android.extensions.visible
import com.syrino.android.features.carousel.data.BaseDiscovery
import com.syrino.android.features.carousel.data.DiscoveryEmpty
import com.syrino.android.models.view.BadgeModel
import com.syrino.android.ui.fragments.BaseInfoFragment

/**
 * The cards of a sideways discovery carousel in [space]'s pages: spaces (from search results,
 * space data or spaces), each opening its about page, and membership bundles, each with its buy
 * button. [updateModels] sets what is shown under which label.
 */
class DiscoveryCardAdapter(private val space: Space) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    private var fragment: BaseInfoFragment<*>? = null
    private var discovery: BaseDiscovery = DiscoveryEmpty()
    private val items = ArrayList<Any>()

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
        models.filterNotNullTo(items)
        notifyDataSetChanged()
    }

    /**
     * The space left at each side of every card.
     */
    fun setSideMarginsRes(@DimenRes marginsRes: Int)
    {
        sideMarginsRes = marginsRes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        SpaceViewHolder(DiscoveryCardFlexSpaceLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        (holder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val margin = if (sideMarginsRes != 0) holder.itemView.context.resolveDimen(sideMarginsRes) else 0
            params.leftMargin = margin
            params.rightMargin = margin
        }
        (holder as? SpaceViewHolder)?.bind(spaceOf(items[position]))
    }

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
            val label = discovery.getLabel().get(context)
            binding.superTitleTextview.text = label
            binding.superTitleTextview.visible(label.isNotBlank())
            binding.logo.load(cardSpace.avatarUrl.get(context))
            binding.titleTextview.text = cardSpace.name
            binding.subtitleTextview.text = cardSpace.subtitle
            binding.subtitleTextview.visible(cardSpace.subtitle.isNotBlank())
            binding.privacyBadge.setBadgeModel(BadgeModel.createPrivacyBadge(cardSpace, ContrastStyle.LIGHT))
            binding.cardLayout.setOnClickListener { cardSpace.showSpaceAbout() }
            binding.bottomLayout.clickListener = android.view.View.OnClickListener { cardSpace.showSpaceAbout() }
        }
    }
}
