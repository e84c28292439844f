package com.cyvonex.app.permissions.iinterface;

/**
 * The outcome of a runtime permission request: all granted, some denied, or some denied with
 * "don't ask again" (the system will not show the request any more).
 */
public interface OnRequestPermissionResult {
    void onPermissionRequestSuccess();

    void onPermissionRequestDenied();

    void onPermissionRequestNeverAskAgain();
}
