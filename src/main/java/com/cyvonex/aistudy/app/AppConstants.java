/*
 * Empty final class that declares no constants or methods.
 */
package com.cyvonex.aistudy.app;

public final class AppConstants {
}
