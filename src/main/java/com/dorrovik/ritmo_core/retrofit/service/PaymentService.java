/*
 * Payment endpoints: invoice status by order id, a paged invoice list, the gateway list, payment
 * URL creation, and a v2 invoice verification POST.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;
import com.dorrovik.ritmo_core.retrofit.body.InvoiceStatusPostBody;
import com.squareup.okhttp.RequestBody;

import java.util.List;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

import retrofit.Call;

public interface PaymentService {
    @GET("/invoices/{orderId}")
    Call<OrderStatusModel> invoiceStatus(@Path("orderId") String orderId);

    /**
     * Takes a raw RequestBody, so the caller chooses the content type and encoding.
     */
    @POST("/payments/")
    Call<GateWayUrlModel> gateWayUrl(@Body RequestBody body);

    @GET("/invoices/")
    Call<List<OrderStatusModel>> invoiceList(@Query("offset") String offset);

    /**
     * The Java parameter is named country but is sent as the carrier query parameter.
     */
    @GET("/gateway-list/")
    Call<GateWayListModel[]> gateWayList(@Query("carrier") String country);

    @POST("/v2/payment/verification/")
    Call<InvoiceStatusModel> checkInvoiceStatus(@Body InvoiceStatusPostBody invoiceID);
}
