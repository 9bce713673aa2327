// Part of a plain stand-in for the union SDK's ad service (not rebuilt here).
package com.ec.union.ad.sdk.platform;

public class ECAdError {

    private final int code;
    private final String message;

    public ECAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "ECAdError{code=" + code + ", message=" + message + "}";
    }
}
