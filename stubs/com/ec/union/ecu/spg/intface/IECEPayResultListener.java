// Part of a plain stand-in for the union SDK's sign-in, billing and quit services (not rebuilt here).
package com.ec.union.ecu.spg.intface;

import com.ec.union.ecu.spg.model.PaymentResultInfo;

public interface IECEPayResultListener {
    void onSuccess(PaymentResultInfo paymentResultInfo);

    void onCancel();

    void onFailure(String errmsg);
}
