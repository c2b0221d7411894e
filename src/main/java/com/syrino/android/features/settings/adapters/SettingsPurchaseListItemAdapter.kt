package com.syrino.android.features.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.syrino.android.features.payments.PaymentController
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.fragments.SettingsPurchasesListFragment
import com.syrino.android.ui.components.NavigationButtonComponent

/**
 * The rows of a purchases list: one settings row per [items] entry. Tapping a row opens the plan of
 * its bundle; the row stays busy until the plan screen is up or the load failed. While the fragment
 * has more, its loading row ends the list, and showing that row loads the next batch.
 */
class SettingsPurchaseListItemAdapter(private val fragment: SettingsPurchasesListFragment) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
    val items = ArrayList<SettingsPurchase>()

    private val body = BodyAdapter()

    private var loading = false

    override fun getItemCount(): Int = items.size + if (fragment.hasMore()) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.size) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 1) fragment.getViewHolder() else body.createViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int)
    {
        if (holder is BodyAdapter.BodyViewHolder) body.bind(holder, items[position]) else loadMore()
    }

    private fun loadMore()
    {
        if (loading) return
        loading = true
        fragment.loadMore(
            { result -> loading = false; fragment.onLoadSuccess(result); fragment.onRender() },
            { error -> loading = false; fragment.onLoadFailed(error) })
    }

    /**
     * Builds and fills the purchase rows.
     */
    inner class BodyAdapter
    {
        fun createViewHolder(parent: ViewGroup): BodyViewHolder
        {
            val component = NavigationButtonComponent.forSettings("", ArrayList())
            component.createView(LayoutInflater.from(parent.context), parent)
            return BodyViewHolder(component)
        }

        fun bind(holder: BodyViewHolder, purchase: SettingsPurchase)
        {
            holder.component.model.apply {
                title = purchase.name
                setOnClickHandler { model ->
                    model.markBusy()
                    PaymentController.launchPlanInfo(purchase.bundleId) { model.markIdle() }
                }
            }
            holder.component.renderAndPopulate()
        }

        inner class BodyViewHolder(val component: NavigationButtonComponent) : RecyclerView.ViewHolder(component.rootView)
    }
}
