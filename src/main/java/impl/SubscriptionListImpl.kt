package impl

import app.util.SubscriptionList

/** The helpers of this platform (the JVM). */
open class SubscriptionListImpl : SubscriptionList()
