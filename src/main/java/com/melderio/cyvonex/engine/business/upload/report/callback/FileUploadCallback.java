/*
 * Generic callback for an upload result: a message on failure, or a typed value on success.
 */
package com.melderio.cyvonex.engine.business.upload.report.callback;

public interface FileUploadCallback<T> {
    void onFail(String message);

    void onSuccess(T t);
}
