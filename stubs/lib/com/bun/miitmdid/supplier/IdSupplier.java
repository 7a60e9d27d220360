package com.bun.miitmdid.supplier;

/** Stand-in for the MSA OAID SDK (device-id service, not served): gives the device's OAID. */
public interface IdSupplier {

    String getOAID();

    void shutDown();
}
