/*
 * Supplies one page of generated networks to a `NetworkPagedModel` after a 1.5-second suspend. It
 * appends to the model's list, advances `page`, and reports five new items.
 */
package app.networks

import com.syrino.android.app.models.spaces.api.Network
import com.syrino.android.data.constants.SpacePrivacy
import com.syrino.android.data.contracts.PageLoadResult
import com.syrino.android.data.json.space.NetworkData
import kotlinx.coroutines.delay

suspend fun NetworkPageLoader(model: NetworkPagedModel): PageLoadResult
{
	// simulate a little network request
	delay(1500)

	for (i in 0..4)
	{
		val data = NetworkData()
		// The suffix is the list size at the moment each item is made. With the three seed items,
		// the first load names its items "term - Network 3" through "term - Network 7".
		data.name = "${model.searchTerm} - Network ${model.items.size}"
		data.privacy = SpacePrivacy.PUBLIC

		val network = Network.from(data)
		model.items.add(network)
	}

	model.page += 1

	// The flag is true only when this call has just made `page` equal 4, which is the fourth load
	// since the model was created or cleared; later loads report false again.
	return PageLoadResult.Success(5, model.page == 4)
}
