// Stand-in for the MSA OAID SDK (miit_mdid): the listener that receives the device identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {

    void onSupport(IdSupplier supplier);
}
