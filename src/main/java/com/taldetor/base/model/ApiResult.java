package com.taldetor.base.model;

import com.google.gson.annotations.SerializedName;

/**
 * 接口统一返回格式
 * Success is errCode 200, or STATUS 1 with errCode 0 (see ReactivexCompat.singleTransform). The
 * alternate names let the shorter form Flutter posts ({"code", "message", "result"}, see
 * ReceiveNetworkThrowableCustomer) be read as well.
 */
public class ApiResult<T> {

    @SerializedName(value = "errCode", alternate = "code")
    private int errCode;

    @SerializedName(value = "errMsg", alternate = "message")
    private String errMsg;

    private int STATUS;

    private String serverTime;

    @SerializedName(value = "data", alternate = "result")
    private T data;

    /**
     * When present it wins over errCode and errMsg.
     */
    private Error error;

    //分页
    private int total;
    private int pageOffset;
    private int pageRows;
    private int totalPage;

    public int getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public int getSTATUS() {
        return STATUS;
    }

    public String getServerTime() {
        return serverTime;
    }

    public T getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public int getTotal() {
        return total;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public int getPageRows() {
        return pageRows;
    }

    public int getTotalPage() {
        return totalPage;
    }

    /**
     * 错误信息
     */
    public static class Error {
        private int code;
        private String title;
        private Ext ext;

        public int getCode() {
            return code;
        }

        public String getTitle() {
            return title;
        }

        public Ext getExt() {
            return ext;
        }
    }

    /**
     * Extra detail of a business error, carried on by BusinessException; the app reads none of it.
     */
    public static class Ext {
    }
}
