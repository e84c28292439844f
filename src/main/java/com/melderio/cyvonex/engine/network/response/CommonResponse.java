package com.melderio.cyvonex.engine.network.response;

/** The same envelope as BaseResponse, under the name the login and suspend services use. */
public class CommonResponse<T> extends BaseResponse<T> {
}
