/*
 * Wraps a list of V2 OrderItem entries under order_items; the list is kept as passed, not copied.
 */
package com.dorrovik.ritmo_core.retrofit.body.V2;

import com.dorrovik.ritmo_core.model.payment.V2.OrderItem;

import java.util.List;

@SuppressWarnings("unused")
public class OrderListsPostBody {
    private List<OrderItem> order_items;

    public OrderListsPostBody(List<OrderItem> order_items) {
        this.order_items = order_items;
    }
}
