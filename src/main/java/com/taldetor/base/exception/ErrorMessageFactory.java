/*
 * Maps an exception to a user-facing message chosen by its runtime type. JSON syntax errors and
 * unknown-host, connect or timeout failures get fixed text, ResultFailException passes its own
 * message through, and HTTP errors yield null.
 */
package com.taldetor.base.exception;

import com.google.gson.JsonSyntaxException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ErrorMessageFactory {

    private ErrorMessageFactory() {

    }

    public static String create(Exception e) {
        String errorMessage = null;
        if (e instanceof JsonSyntaxException) {
            errorMessage = "数据异常";
        } else if (e instanceof HttpException) {
            // HTTP errors yield no message
            errorMessage = null;
        } else if (e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof SocketTimeoutException) {
            errorMessage = "网络不给力，请检查网络设置";
        } else if (e instanceof ResultFailException) {
            errorMessage = e.getMessage();
        } else {
            // Any other type is only printed, so the method returns null for it as well.
            e.printStackTrace();
        }
        return errorMessage;
    }

}
