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
 * its bundle; the row stays busy until the plan screen is up or the load failed.
 */
class SettingsPurchaseListItemAdapter(private val fragment: SettingsPurchasesListFragment) :
    RecyclerView.Adapter<SettingsPurchaseListItemAdapter.BodyAdapter.BodyViewHolder>()
{
    val items = ArrayList<SettingsPurchase>()

    private val body = BodyAdapter()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = body.createViewHolder(parent)

    override fun onBindViewHolder(holder: BodyAdapter.BodyViewHolder, position: Int) = body.bind(holder, items[position])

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
