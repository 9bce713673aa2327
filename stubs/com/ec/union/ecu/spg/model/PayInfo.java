// Part of a plain stand-in for the union SDK's billing service (not rebuilt here).
package com.ec.union.ecu.spg.model;

public class PayInfo {

    String cpOrderId;
    String payCode;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }
}
