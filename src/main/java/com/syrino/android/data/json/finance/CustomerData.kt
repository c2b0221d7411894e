package com.syrino.android.data.json.finance

import com.syrino.android.data.json.JsonData

/**
 * The member's billing customer record, shown on the billing screen; an instance with nothing set
 * stands for a member who has none yet.
 */
class CustomerData : JsonData()
