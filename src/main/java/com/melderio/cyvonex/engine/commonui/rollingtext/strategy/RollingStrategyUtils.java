/*
 * Final, empty class with no members or behaviour.
 */
package com.melderio.cyvonex.engine.commonui.rollingtext.strategy;

public final class RollingStrategyUtils {
}
