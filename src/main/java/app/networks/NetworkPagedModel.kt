/*
 * Holds a searchable, pageable list of networks in Compose snapshot state and starts with three
 * sample entries. `nextPageLoadStrategy` wraps `NetworkPageLoader(this)`, which appends five items
 * and advances `page`. `clear()` resets `page` and the list and clears that strategy, but leaves
 * `searchTerm` as it is. Reads of `items`, `searchTerm` and `page` within a snapshot observer are
 * tracked, so a composition that reads them updates when they change.
 */
package app.networks

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.contracts.PageLoadStrategy
import com.syrino.android.data.contracts.SearcheableIndexablePageableModel
import com.syrino.android.data.json.space.NetworkData
import com.syrino.android.extensions.empty

class NetworkPagedModel : SearcheableIndexablePageableModel<Network>
{
	var items = SnapshotStateList<Network>()
		private set

	/**
	 * The strategy is created once per model, and its lambda holds on to this model.
	 */
	override val nextPageLoadStrategy: PageLoadStrategy = PageLoadStrategy { NetworkPageLoader(this) }
	/**
	 * No strategy is set for loading earlier pages.
	 */
	override var previousPageLoadStrategy: PageLoadStrategy? = null
		private set
	override var searchTerm by mutableStateOf(String.empty())

	var page by mutableIntStateOf(0)

	override val count: Int
		get() = items.size

	init
	{
		val data1 = NetworkData()
		data1.name = "Network 1"
		data1.subtitle = "The first network."
		data1.privacy = SpacePrivacy.PUBLIC
		val network1 = Network.from(data1)

		val data2 = NetworkData()
		data2.name = "Network 2"
		data2.subtitle = "The second network. The second network. The second network. The second network."
		data2.privacy = SpacePrivacy.PAID
		val network2 = Network.from(data2)

		val data3 = NetworkData()
		data3.name = "Network 3"
		data3.privacy = SpacePrivacy.PRIVATE
		val network3 = Network.from(data3)

		// The seed entries are not restored by `clear()`, so the first load after a clear names
		// its items starting at "Network 0".
		items.addAll(listOf(network1, network2, network3))
	}

	override fun clear()
	{
		page = 0
		items.clear()
		// `page` is set to 0 before the list is cleared, so a later load after the clear counts
		// from 0 again.
		nextPageLoadStrategy.clear()
	}

	override fun iterator(): Iterator<Network>
	{
		return items.iterator()
	}

	/**
	 * An index outside 0 until `count` throws `IndexOutOfBoundsException`.
	 */
	override fun getItem(i: Int): Network = items[i]
	override fun getItemId(item: Network): String = item.networkId.toString()
	/**
	 * Returns -1 when the item is not in the list, following the `List.indexOf` contract.
	 */
	override fun getItemPosition(item: Network): Int = items.indexOf(item)
}
