/*
 * Adds failure-cause and index properties to every Throwable through delegates.
 */
package com.cyvonex.appengine.network.kt.ext

import delegate.NotNullDelegateFactory

var Throwable.httpApiFailureCause: String by NotNullDelegateFactory.notNull()
var Throwable.index: Int by NotNullDelegateFactory.notNull()
