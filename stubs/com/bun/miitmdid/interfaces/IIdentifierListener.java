// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which is not served: receives the device's
// identifiers when the service supports the device.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
