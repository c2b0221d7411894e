package com.syrino.android.features.content.shared.data

/**
 * The drafts that screens share by a key: a composer puts its draft here, and pickers it opens
 * (GIFs, files) find it by the key they were given.
 */
object DraftRepository {
    private val drafts = HashMap<String, BaseDraft>()

    @JvmStatic
    fun get(key: String): BaseDraft? = synchronized(drafts) { drafts[key] }

    @JvmStatic
    fun set(key: String, draft: BaseDraft) {
        synchronized(drafts) { drafts[key] = draft }
    }

    @JvmStatic
    fun remove(key: String) {
        synchronized(drafts) { drafts.remove(key) }
    }
}
