package com.syrino.android.presenters.utils

import android.annotation.SuppressLint
import app.dispatch2.OperationHandler
import com.syrino.android.app.callbacks.MNConsumer
import com.syrino.android.data.json.body.ContactBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Reads the contacts of the phone's address book, for inviting them.
 */
object PhoneContactsHandler
{
    /** The contacts of the last read; each read clears it first. */
    @JvmStatic
    val contacts: MutableList<ContactBody> = mutableListOf()

    /**
     * Reads every phone number of the address book (one contact per number) off the main thread and
     * hands the list to [onSuccess], or the failure to [onError], while [handler]'s view is there.
     */
    @JvmStatic
    @SuppressLint("CheckResult")
    fun fetchContactPhoneList(handler: SubscriptionHandler,
                              onSuccess: MNConsumer<List<ContactBody>>,
                              onError: MNConsumer<Throwable>)
    {
        Observable.create(OperationHandler(1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                @Suppress("UNCHECKED_CAST")
                if (handler.isViewAvailable) onSuccess.accept(ArrayList(result as List<ContactBody>))
            }, { error ->
                if (handler.isViewAvailable) onError.accept(error)
            })
    }
}
