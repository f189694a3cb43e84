/*
 * Wallet payment endpoints under /v2/payments/. They cover balance and the gateway list, which
 * both take a BalancePostBody, charging the wallet and verifying a charge, and paged order and
 * purchase histories. They also cover order details by transaction uid and posting order items.
 * Page is a primitive int and success a primitive boolean, so both are always sent; page 2 with
 * success false becomes page=2&success=false.
 */
package com.dorrovik.ritmo_core.retrofit.service;

import com.dorrovik.ritmo_core.model.payment.V2.ChargeModel;
import com.dorrovik.ritmo_core.model.payment.V2.ChargeVerifyModel;
import com.dorrovik.ritmo_core.model.payment.V2.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.V2.OrderItemsModel;
import com.dorrovik.ritmo_core.model.payment.V2.OrderModel;
import com.dorrovik.ritmo_core.model.payment.V2.OrdersListModel;
import com.dorrovik.ritmo_core.model.payment.V2.PurchaseListModel;
import com.dorrovik.ritmo_core.model.payment.V2.UserBalanceModel;
import com.dorrovik.ritmo_core.retrofit.body.V2.BalancePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.ChargePostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.OrderListsPostBody;
import com.dorrovik.ritmo_core.retrofit.body.V2.VerifyChargePostBody;

import java.util.ArrayList;

import retrofit.http.Query;

import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;

import retrofit.Call;

public interface PaymentV2 {
    //get user balance
    @POST("/v2/payments/balance/")
    Call<UserBalanceModel> getUserBalance(@Body BalancePostBody balancePostBody);

    //get gateWay list
    @POST("/v2/payments/gateways/")
    Call<ArrayList<GateWayListModel>> getGateWayList(@Body BalancePostBody balancePostBody);

    //charge user wallet
    @POST("/v2/payments/charge/")
    Call<ChargeModel> chargeUserWallet(@Body ChargePostBody chargePostBody);

    //verify charge
    @POST("/v2/payments/charge/verify/")
    Call<ChargeVerifyModel> verifyCharge(@Body VerifyChargePostBody verifyChargePostBody);

    //get orders by status
    @GET("/v2/payments/orders/")
    Call<OrdersListModel> getOrdersListByStatus(@Query("page") int page,
                                                @Query("success") boolean success);

    //get purchased list
    @GET("/v2/payments/purchased_items/")
    Call<PurchaseListModel> getPurchasedItems(@Query("page") int page);

    //get order details by order uid
    @GET("/v2/payments/orders/{payment-transaction-uid}/")
    Call<OrderModel> getOrderDetails(@Path("payment-transaction-uid") String paymentTransactionUid);

    /**
     * Uses the same path as getOrdersListByStatus but with POST, sending an OrderListsPostBody and
     * returning OrderItemsModel.
     */
    @POST("/v2/payments/orders/")
    Call<OrderItemsModel> orderItems(@Body OrderListsPostBody body);
}
