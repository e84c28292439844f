package com.bytedance.retrofit2;

import com.bytedance.retrofit2.mime.TypedInput;

import client.Header;
import client.RawResponse;

import java.util.List;

/**
 * A simple HTTP response.
 * 
 *
 * @param <T> Successful response body type.
 */
public final class Response2<T> {
  /**
   * Create a synthetic successful response
   *
   * @param rawResponse rawResponse
   * @throws NullPointerException if {@code rawResponse} is {@code null}
   * @throws IllegalArgumentException if {@code rawResponse} is not successful.
   */
  public static <T> Response2<T> success(T body, RawResponse rawResponse) {
    if (rawResponse == null) {
      throw new NullPointerException("rawResponse == null");
    }
    if (!rawResponse.isSuccessful()) {
      throw new IllegalArgumentException("rawResponse must be successful response");
    }
    // Only rawResponse is checked; body may be null.
    return new Response2<>(rawResponse, body, null);
  }

  /**
   * Create a synthetic error response
   * @param responseBody responseBody
   * @param rawResponse rawResponse
   * @throws NullPointerException if {@code responseBody} or {@code rawResponse} is {@code null}
   * @throws IllegalArgumentException if {@code rawResponse} is successful.
   */
  public static <T> Response2<T> error(TypedInput responseBody, RawResponse rawResponse) {
    if (responseBody == null) {
      throw new NullPointerException("body == null");
    }
    if (rawResponse == null) {
      throw new NullPointerException("rawResponse == null");
    }
    // Every error response therefore reports isSuccessful() as false.
    if (rawResponse.isSuccessful()) {
      throw new IllegalArgumentException("rawResponse should not be successful response");
    }
    return new Response2<>(rawResponse, null, responseBody);
  }

  /**
   * Success responses carry body with a null responseBody; error responses carry responseBody with
   * a null body.
   */
  public final RawResponse rawResponse;
  public final T body;
  public final TypedInput responseBody;
  /**
   * Neither factory sets metrics; it stays null until setMetrics is called.
   */
  public RetrofitMetrics metrics;

  private Response2(RawResponse rawResponse, T body, TypedInput responseBody) {
    this.rawResponse = rawResponse;
    this.body = body;
    this.responseBody = responseBody;
  }
  public T getBody() {
    return body;
  }
  /**
   * Getters that read rawResponse rely on both factories rejecting a null rawResponse.
   */
  public int getCode()  {
    return rawResponse.getStatus();
  }

  public TypedInput getResponseBody() {
    return responseBody;
  }

  public RetrofitMetrics getMetrics() {
    return metrics;
  }

  public List<Header> getHeaders() {
    return rawResponse.getHeaders();
  }
  public boolean isSuccessful() {
    return rawResponse.isSuccessful();
  }
  public String getReason() {
    return rawResponse.getReason();
  }

  public RawResponse getRawResponse() {
    return rawResponse;
  }
  public void setMetrics(RetrofitMetrics metrics) {
    this.metrics = metrics;
  }
}
