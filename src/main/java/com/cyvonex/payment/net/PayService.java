package com.cyvonex.payment.net;

import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.cyvonex.payment.bean.PaymentRequest;
import com.cyvonex.payment.bean.PaymentResponse;
import com.cyvonex.payment.bean.VerifyRequest;
import com.cyvonex.payment.bean.VerifyResponse;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative, so they resolve against the Retrofit base URL. Each call returns an Observable
 * carrying a BaseResponse.
 */
public interface PayService {
    @POST("v1/payment/generatePaymentIntent")
    @NotNull
    Observable<BaseResponse<PaymentResponse>> generatePaymentIntent(@Body @NotNull PaymentRequest request);

    @POST("v1/payment/verifyPayment")
    @NotNull
    Observable<BaseResponse<VerifyResponse>> verifyPayment(@Body @NotNull VerifyRequest request);
}
