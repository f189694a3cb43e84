/*
 * One order: uid, integer amount_in_tomans, create_date string and its order_items list.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

import java.util.ArrayList;

public class OrderModel {
    String uid;
    int amount_in_tomans;
    String create_date;
    ArrayList<OrderItem> order_items;
}
