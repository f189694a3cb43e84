/*
 * Turns payment actions into PaymentService calls: listing gateways, getting a payment URL, paging
 * invoices and checking one invoice. Three of the four methods hand their call to the inherited
 * execute together with the caller's listener. gateWayUrlAPI instead builds a raw JSON body itself
 * and enqueues it with its own PaymentCallBack. The service and helper fields come from NetWorker,
 * which the constructor sets up with PaymentService.class.
 */
package com.dorrovik.ritmo_core.retrofit.worker;

import com.dorrovik.ritmo_core.model.payment.GateWayListModel;
import com.dorrovik.ritmo_core.model.payment.GateWayUrlModel;
import com.dorrovik.ritmo_core.model.payment.GetUrlPostBody;
import com.dorrovik.ritmo_core.model.payment.InvoiceStatusModel;
import com.dorrovik.ritmo_core.model.payment.OrderStatusModel;
import com.dorrovik.ritmo_core.retrofit.body.InvoiceStatusPostBody;
import com.dorrovik.ritmo_core.retrofit.common.PaymentCallBack;
import com.dorrovik.ritmo_core.retrofit.service.OnNetworkLoadListener;
import com.dorrovik.ritmo_core.retrofit.service.PaymentService;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.util.List;

import unnamed.Action;
import unnamed.NetworkContext;

public class PaymentNetWorker extends NetWorker<PaymentService> {

    public PaymentNetWorker(NetworkContext context) {
        super(context, PaymentService.class);
    }

    /**
     * The carrier is the operator name of the session.
     */
    public void gateWayListAPI(OnNetworkLoadListener<GateWayListModel[]> listener) {
        execute(service.gateWayList(helper.getOperatorName()), listener);
    }

    /**
     * Errors go through PaymentCallBack, which keeps the server message under the gateway name and
     * runs job for account or phone errors.
     */
    public void gateWayUrlAPI(String voucher, String gatewayId, String gatewayName, String[] tracks, String[] albums,
                              Action job, OnNetworkLoadListener<GateWayUrlModel> listener) {
        // The body is JSON text from GetUrlPostBody.JsonGenerator, sent as UTF-8 application/json.
        // Voucher, gateway id, tracks and albums therefore go out through that generator rather
        // than through a body class.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                GetUrlPostBody.JsonGenerator(voucher, gatewayId, tracks, albums));
        // enqueue runs the call asynchronously, so this method returns before the listener hears
        // anything.
        service.gateWayUrl(body).enqueue(new PaymentCallBack<>(helper, listener, job, gatewayName));
    }

    public void invoiceListAPI(int page, OnNetworkLoadListener<List<OrderStatusModel>> listener) {
        // The page number goes out as a string; page 2, for example, becomes "2".
        execute(service.invoiceList("" + page), listener);
    }

    public void invoiceStatusCheck(String invoiceId, OnNetworkLoadListener<InvoiceStatusModel> listener) {
        // Only the invoice id is sent, wrapped in InvoiceStatusPostBody.
        execute(service.checkInvoiceStatus(new InvoiceStatusPostBody(invoiceId)), listener);
    }
}
