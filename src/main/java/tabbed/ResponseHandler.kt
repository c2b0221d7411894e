package tabbed

import com.syrino.android.ui.fragments.MBFragment

/**
 * One registered child tab of a tabbed parent: the child's fragment and its plain-text title.
 */
class ResponseHandler(val fragment: MBFragment, val title: String)
