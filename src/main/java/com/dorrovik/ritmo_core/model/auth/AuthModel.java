/*
 * Holds a signed-in user's token, contact details, names, verification flags and subscription
 * info, all read-only through getters. The user class and its nested SubscriptionInfo and Offer
 * classes are each Serializable, and their fields are only strings, booleans and one another. This
 * means a whole AuthModel can be serialized as one object.
 */
package com.dorrovik.ritmo_core.model.auth;

import java.io.Serializable;

public class AuthModel implements Serializable {
    private String token;
    private String phone;
    private String email;
    private String avatar;
    private String uid;
    private String first_name;
    private String last_name;
    private boolean is_email_verified;
    private boolean is_phone_verified;
    /**
     * Can be null when no subscription_info value was set, so callers should check it before
     * reading is_active or the offer.
     */
    private SubscriptionInfo subscription_info;

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUid() {
        return uid;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public boolean is_email_verified() {
        return is_email_verified;
    }

    public boolean is_phone_verified() {
        return is_phone_verified;
    }

    public SubscriptionInfo getSubscription_info() {
        return subscription_info;
    }

    /**
     * Whether the subscription is active, plus the offer attached to it. It implements
     * Serializable so that AuthModel stays serializable.
     */
    public static class SubscriptionInfo implements Serializable {
        private boolean is_active;
        private Offer offer;

        public boolean is_active() {
            return is_active;
        }

        public Offer getOffer() {
            return offer;
        }
    }

    /**
     * Wraps a single offer_code string and is Serializable for the same reason as
     * SubscriptionInfo.
     */
    public static class Offer implements Serializable {
        private String offer_code;

        public String getOffer_code() {
            return offer_code;
        }
    }
}
