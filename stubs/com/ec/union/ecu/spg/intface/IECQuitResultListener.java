// Part of a plain stand-in for the union SDK's sign-in, billing and quit services (not rebuilt here).
package com.ec.union.ecu.spg.intface;

public interface IECQuitResultListener {
    void onQuit();

    void onCancel();
}
