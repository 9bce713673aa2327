// Part of a plain stand-in for the union SDK's billing service (not rebuilt here).
package com.ec.union.ecu.spg.model;

public class PaymentResultInfo {

    private final PayInfo payInfo;

    public PaymentResultInfo(PayInfo payInfo) {
        this.payInfo = payInfo;
    }

    @Override
    public String toString() {
        return "PaymentResultInfo{cpOrderId=" + payInfo.cpOrderId + ", payCode=" + payInfo.payCode + "}";
    }
}
