/*
 * Holds a list of offer strings under offers, with no accessors.
 */
package com.dorrovik.ritmo_core.model.user.V2;

import java.util.ArrayList;

public class SubscriptionInfoList {
    ArrayList<String> offers;
}
