package com.garsalio.mpay.library.model;

import java.io.Serializable;

/**
 * Error record built by Log.buildPosteErrorLog: the user's email and the error code.
 */
public class PosteErrorLogModel implements Serializable {

    private String email;
    private String errorCode;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
