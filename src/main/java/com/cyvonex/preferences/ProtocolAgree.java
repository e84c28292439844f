/*
 * Marks protocolAgree preferences for autopreferences, with one boolean, isAgreeUserProtocol,
 * initially false.
 */
package com.cyvonex.preferences;

import me.zeyuan.lib.autopreferences.annotations.Preferences;

@Preferences("protocolAgree")
public interface ProtocolAgree {
    boolean isAgreeUserProtocol = false;
}
