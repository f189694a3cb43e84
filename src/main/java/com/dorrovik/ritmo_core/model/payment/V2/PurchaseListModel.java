/*
 * A paged list of PurchaseItem results with a count and next and previous strings.
 */
package com.dorrovik.ritmo_core.model.payment.V2;

import java.util.ArrayList;

public class PurchaseListModel {
    int count;
    String next;
    String previous;
    ArrayList<PurchaseItem> results;
}
