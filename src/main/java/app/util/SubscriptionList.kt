package app.util

/** The platform-specific helpers that PlatformRegistry.IMPLEMENTATIONS stands for. */
open class SubscriptionList
