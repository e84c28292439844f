/*
 * Keeps a list of Rx subscriptions: addTo drops unsubscribed entries once the list holds five or
 * more, then appends, and unsubscribeAll cancels every entry and empties the list.
 */
package com.melderio.cyvonex.engine.business.utils

import rx.Subscription

fun Subscription.addTo(callList: ArrayList<Subscription>) {
    val removeList = arrayListOf<Subscription>()
    if (callList.size >= 5) {
        callList.forEach {
            if (it.isUnsubscribed) removeList.add(it)
        }
    }
    callList.removeAll(removeList)
    callList.add(this)
}


fun ArrayList<Subscription>.unsubscribeAll() {
    this.forEach { it.unsubscribe() }
    this.clear()
}
