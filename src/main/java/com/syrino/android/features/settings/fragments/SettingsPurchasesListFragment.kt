/*
 * Shows a settings list of one kind of the user's purchases, chosen by the Target that a companion
 * factory stores in the fragment's arguments. The fragment is its own InfiniteLoadingProvider: the
 * adapter is given `this`, loadMore calls the NetworkPresenter request for the target,
 * onLoadSuccess appends the results and advances nextPage, and hasMore reports moreAvailable. Only
 * imported and active subscriptions are requested by page and keep loading until a page comes back
 * empty; every other target clears moreAvailable after its first reply. The lateinit adapter and
 * layout manager must be set in onCreate and onSetupContainer before onSetupComponents reads them.
 */
package com.syrino.android.features.settings.fragments

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.app.network.CommandError
import com.syrino.android.app.network.NetworkPresenter
import com.syrino.android.data.constants.IconSize
import com.syrino.android.features.payments.data.SettingsPurchase
import com.syrino.android.features.settings.adapters.SettingsPurchaseListItemAdapter
import com.syrino.android.ui.adapters.InfiniteLoadingProvider
import com.syrino.android.ui.components.recycler.LoadingViewHolder
import com.syrino.android.ui.components.recycler.RecyclerComponent
import com.syrino.android.ui.components.recycler.RecyclerModel
import com.syrino.android.ui.utils.DialogUtil
import com.syrino.android.ui.views.SpinnerView
import kotlinx.coroutines.launch

class SettingsPurchasesListFragment : BaseSettingsFragment<SettingsPurchasesListFragment>(), InfiniteLoadingProvider<ArrayList<SettingsPurchase>> {
    companion object {
        /**
         * Each factory builds a fresh fragment and stores its Target under the "type" key, which
         * targetLazy later reads back; the nine factories differ only in the enum value.
         */
        fun forUpcomingCharges(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            // A newly constructed fragment normally has no arguments yet, so a new Bundle is made;
            // an existing one would keep its other entries.
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.UPCOMING_CHARGES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forImportedSubscriptions(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.IMPORTED_SUBSCRIPTIONS
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forActiveSubscriptions(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.ACTIVE_SUBSCRIPTIONS
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forPastSubscriptions(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.PAST_SUBSCRIPTIONS
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forInstallmentPurchases(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.INSTALLMENT_PURCHASES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forOneTimePurchases(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.ONE_TIME_PURCHASES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forFreePurchases(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.FREE_PURCHASES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forTokenGatedPurchases(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.TOKEN_GATED_PURCHASES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forOtherPurchases(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.OTHER_PURCHASES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }

        fun forPendingBundles(): SettingsPurchasesListFragment {
            val settingsRootFragment = SettingsPurchasesListFragment()
            val args = settingsRootFragment.arguments ?: Bundle()
            args.putSerializable(
                "type",
                Target.PENDING_BUNDLE_PURCHASES
            )
            settingsRootFragment.arguments = args

            return settingsRootFragment
        }
    }

    /**
     * Stored in the Bundle with putSerializable, so the argument survives fragment recreation as
     * long as the enum stays Serializable.
     */
    enum class Target {
        UPCOMING_CHARGES,
        IMPORTED_SUBSCRIPTIONS,
        ACTIVE_SUBSCRIPTIONS,
        INSTALLMENT_PURCHASES,
        ONE_TIME_PURCHASES,
        FREE_PURCHASES,
        TOKEN_GATED_PURCHASES,
        OTHER_PURCHASES,
        PENDING_BUNDLE_PURCHASES,
        PAST_SUBSCRIPTIONS
    }

    /**
     * Read once, on first access of target, and cached. It needs a "type" argument from a factory:
     * if it is missing, casting null to the non-null Target throws.
     */
    private val targetLazy = lazy() {
        arguments?.getSerializable("type") as Target
    }

    val target: Target
        get() = targetLazy.value

    /**
     * Built in onCreate with this fragment as its loading provider; onSetupComponents attaches it
     * to the recycler, and onLoadSuccess appends to its items.
     */
    lateinit var purchaseListAdapter: SettingsPurchaseListItemAdapter

    private val recyclerComponent = RecyclerComponent(
        RecyclerModel()
    )

    lateinit var loadingViewHolder: LoadingViewHolder

    private lateinit var recyclerLayoutManager: LinearLayoutManager


    /**
     * Page number for the paged requests, starting at 1 and raised by one after each successful
     * load. For example, after two successful loads the next request asks for page 3.
     */
    private var nextPage = 1
    /**
     * Read by hasMore; each success callback in loadMore overwrites it before passing the results
     * on.
     */
    var moreAvailable = true

    override fun onSetupContainer() {
        super.onSetupContainer()
        val context = viewContext

        // Loading row that getViewHolder hands out while more items are being fetched.
        loadingViewHolder = LoadingViewHolder(context)
            .setSpinnerColor(SpinnerView.Color.DARK)
            .setSpinnerSize(IconSize.SIZE_24)

        recyclerLayoutManager = LinearLayoutManager(context)

        // Only the bottom body margin is given a resource (space_48).
        withBodyMarginsRes(
            left = null,
            top = null,
            right = null,
            bottom = R.dimen.space_48
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        purchaseListAdapter = SettingsPurchaseListItemAdapter(this)
    }

    override fun onSetupComponents() {
        super.onSetupComponents()

        // Targets without their own branch, UPCOMING_CHARGES among them, take the upcoming-charges
        // title.
        setTitle(
            resolveString(
                when (target) {
                    Target.IMPORTED_SUBSCRIPTIONS -> {
                        R.string.imported_subscriptions
                    }
                    Target.ACTIVE_SUBSCRIPTIONS -> {
                        R.string.standard_subscriptions
                    }
                    Target.PAST_SUBSCRIPTIONS -> {
                        R.string.past_subscriptions
                    }
                    Target.INSTALLMENT_PURCHASES -> {
                        R.string.installment_purchases
                    }
                    Target.ONE_TIME_PURCHASES -> {
                        R.string.one_time_purchases
                    }
                    Target.FREE_PURCHASES -> {
                        R.string.free_purchases
                    }
                    Target.PENDING_BUNDLE_PURCHASES -> {
                        R.string.pending_bundle_purchases
                    }
                    else -> {
                        R.string.upcoming_charges
                    }
                }
            )
        )

        // The recycler gets the adapter and layout manager created earlier, so both lateinit
        // fields must already be set when this runs.
        addBodyComponent(
            recyclerComponent.also {
                it.model.setAdapter(purchaseListAdapter)
                it.model.setLayoutManager(recyclerLayoutManager)
                // Swipe-to-refresh is off, so items are only added through loadMore and
                // onLoadSuccess.
                it.model.setSwipeToRefreshEnabled(false)
            }
        )
    }

    override fun onRender() {

    }

    /**
     * The recycler does its own scrolling; the up and down checks below report its scroll state to
     * the parent instead.
     */
    override fun canBodyScroll() : Boolean {
        return false
    }

    // Unless we can scroll up, allow the main fragment to scroll up
    override fun canScrollUp() : Boolean {
        // canScrollVertically(-1) is true while the list is not at its top.
        return recyclerComponent.recycler.canScrollVertically(-1)
    }

    // Unless we can scroll down, allow the main fragment to scroll down
    override fun canScrollDown() : Boolean {
        // canScrollVertically(1) is true while the list has more content below the visible rows.
        return recyclerComponent.recycler.canScrollVertically(1)
    }

    /**
     * Valid only after onSetupContainer has set loadingViewHolder.
     */
    override fun getViewHolder(): LoadingViewHolder {
        return loadingViewHolder
    }

    override fun hasMore(): Boolean {
        return moreAvailable
    }

    /**
     * Each branch copies the received list into an ArrayList for onSuccess, and passes a
     * CommandError to onFailure unchanged.
     */
    override fun loadMore(
        onSuccess: MNConsumer<ArrayList<SettingsPurchase>>,
        onFailure: MNConsumer<CommandError>
    ) {
        when (target) {
            Target.UPCOMING_CHARGES -> {
                NetworkPresenter.getUpcomingCharges(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.IMPORTED_SUBSCRIPTIONS -> {
                NetworkPresenter.getImportedSubscriptions(
                    this,
                    nextPage,
                    { purchases ->
                        moreAvailable = purchases.isNotEmpty()
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.ACTIVE_SUBSCRIPTIONS -> {
                NetworkPresenter.getSubscriptions(
                    this,
                    nextPage,
                    { purchases ->
                        moreAvailable = purchases.isNotEmpty()
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.PAST_SUBSCRIPTIONS -> {
                // This request runs in a coroutine on the fragment's lifecycleScope, which is
                // cancelled when the lifecycle is destroyed. Inside launch, `this` is the
                // CoroutineScope, so the fragment is passed explicitly.
                lifecycleScope.launch {
                    NetworkPresenter.getPastSubscriptions(
                        this@SettingsPurchasesListFragment,
                        { purchases ->
                            moreAvailable = false
                            onSuccess.accept(ArrayList(purchases))
                        },
                        { onFailure.accept(it) }
                    )
                }
            }
            // This branch and the ones below are single, unpaged requests, handled the same way as
            // upcoming charges.
            Target.INSTALLMENT_PURCHASES -> {
                NetworkPresenter.getInstallments(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.ONE_TIME_PURCHASES -> {
                NetworkPresenter.getPurchases(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.FREE_PURCHASES -> {
                NetworkPresenter.getFree(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.TOKEN_GATED_PURCHASES -> {
                NetworkPresenter.getTokenGated(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.OTHER_PURCHASES -> {
                NetworkPresenter.getOtherPurchases(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
            Target.PENDING_BUNDLE_PURCHASES -> {
                NetworkPresenter.getPendingBundles(
                    this,
                    { purchases ->
                        moreAvailable = false
                        onSuccess.accept(ArrayList(purchases))
                    },
                    { onFailure.accept(it) }
                )
            }
        }
    }

    /**
     * On failure nextPage is not advanced, so a later loadMore asks for the same page again.
     */
    override fun onLoadFailed(failure: CommandError) {
        DialogUtil.showError(failure)
    }

    /**
     * nextPage is raised after every success, whatever the target, but only the imported and
     * active branches send it.
     */
    override fun onLoadSuccess(result: ArrayList<SettingsPurchase>) {
        nextPage++
        purchaseListAdapter.items.addAll(result)
        // The whole list is redrawn rather than only the appended range.
        purchaseListAdapter.notifyDataSetChanged()
    }
}
