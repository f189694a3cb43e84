/*
 * Pairs an item type with an item uid, both plain strings set by the constructor and changeable
 * through setters; nothing checks either value.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

public class OrderItem {
    String item_type ;
    String item_uid ;

    public OrderItem(String item_type, String item_uid) {
        this.item_type = item_type;
        this.item_uid = item_uid;
    }

    public String getItem_type() {
        return item_type;
    }

    public void setItem_type(String item_type) {
        this.item_type = item_type;
    }

    public String getItem_uid() {
        return item_uid;
    }

    public void setItem_uid(String item_uid) {
        this.item_uid = item_uid;
    }
}
