package com.cyvonex.payment.net;

import com.melderio.cyvonex.engine.network.response.BaseResponse;
import com.cyvonex.payment.bean.PaymentRequest;
import com.cyvonex.payment.bean.PaymentResponse;
import com.cyvonex.payment.bean.VerifyRequest;
import com.cyvonex.payment.bean.VerifyResponse;

import flow.Flow;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths are relative, so they resolve against the Retrofit base URL. Each call returns a Flow
 * carrying a BaseResponse.
 */
public interface PayService {
    @POST("v1/payment/generatePaymentIntent")
    @NotNull
    Flow<BaseResponse<PaymentResponse>> generatePaymentIntent(@Body @NotNull PaymentRequest request);

    @POST("v1/payment/verifyPayment")
    @NotNull
    Flow<BaseResponse<VerifyResponse>> verifyPayment(@Body @NotNull VerifyRequest request);
}
