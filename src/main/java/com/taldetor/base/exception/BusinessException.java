/*
 * Checked exception that pairs its message with a numeric error code and an ApiResult.Ext payload.
 * Both are set at construction and can be replaced later through setters, so handlers can read
 * structured failure details.
 */
package com.taldetor.base.exception;

import com.taldetor.base.model.ApiResult;

public class BusinessException extends Exception {
    private int errorCode;
    private ApiResult.Ext ext;

    public BusinessException(String message, int errorCode, ApiResult.Ext ext) {
        super(message);
        this.errorCode = errorCode;
        this.ext = ext;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public ApiResult.Ext getExt() {
        return ext;
    }

    public void setExt(ApiResult.Ext ext) {
        this.ext = ext;
    }

}
