package com.syrino.android.features.flexspaces.api

import com.syrino.android.data.json.space.FlexSpaceCollectionData

/**
 * A collection of flex spaces in the network's navigation, as the server sent it ([data]).
 */
class FlexSpaceCollection(val data: FlexSpaceCollectionData)
