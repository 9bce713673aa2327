// Part of a plain stand-in for the union SDK's sign-in, billing and quit services (not rebuilt here).
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.UserInfo;

public interface IECELoginResultListener {
    void onSuccess(UserInfo userInfo);

    void onFailure(String errmsg);
}
