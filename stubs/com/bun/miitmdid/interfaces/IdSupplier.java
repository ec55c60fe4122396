// Stand-in for the MSA OAID SDK's id supplier (com.bun.miitmdid, not on a public registry).
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
