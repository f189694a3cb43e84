/*
 * Defines the billing service's calls as a Binder interface, together with both ends of its wire
 * format. A client passes the service's IBinder to Stub.asInterface and gets back either the
 * in-process Stub or a Proxy. Proxy writes each call into a Parcel as the interface token,
 * apiVersion and packageName, then that call's own arguments. Stub.onTransact reads them back in
 * that same order before it dispatches to the abstract methods. In both directions a Bundle
 * travels behind an int flag: 1 followed by the bundle, or 0 for null. Each reply begins with an
 * exception header, which Proxy checks with readException before it reads the result.
 */
package com.dorrovik.ritmo.cafeBazar_library;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The store's in-app billing service interface (billing API version 3), written out as the Binder
 * interface its AIDL describes. Bundles carry the response under RESPONSE_CODE and the data under
 * the other keys below.
 */
public interface IInAppBillingService extends IInterface {
    String RESPONSE_CODE = "RESPONSE_CODE";
    String ITEM_ID_LIST = "ITEM_ID_LIST";
    String DETAILS_LIST = "DETAILS_LIST";
    String BUY_INTENT = "BUY_INTENT";
    String INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    String INAPP_DATA_SIGNATURE = "INAPP_DATA_SIGNATURE";
    String INAPP_PURCHASE_ITEM_LIST = "INAPP_PURCHASE_ITEM_LIST";
    String INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    String INAPP_DATA_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    String INAPP_CONTINUATION_TOKEN = "INAPP_CONTINUATION_TOKEN";

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
            throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
            throws RemoteException;

    int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

    /** The service side: decodes each call from its Parcel and answers through the methods above. */
    abstract class Stub extends Binder implements IInAppBillingService {
        /**
         * Proxy writes this token at the head of every call, and onTransact enforces it.
         * asInterface also uses it to find a Stub in the same process, so both ends must use the
         * same string.
         */
        static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION. onTransact's range check relies
         * on isBillingSupported being the lowest and consumePurchase the highest, so a new call
         * must be added inside that range and in the same order on both ends.
         */
        static final int TRANSACTION_isBillingSupported = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_getSkuDetails = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_getBuyIntent = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_getPurchases = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_consumePurchase = IBinder.FIRST_CALL_TRANSACTION + 4;

        public Stub() {
            // Registering under DESCRIPTOR is what lets queryLocalInterface in asInterface return
            // this object, so same-process callers skip the Parcel round trip.
            attachInterface(this, DESCRIPTOR);
        }

        /** The local Stub when the service runs in this process, else a Proxy; null for null. */
        public static IInAppBillingService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // If the binder belongs to this process, the lookup yields the Stub itself. For a
            // remote binder it yields nothing, and calls are marshalled through a Proxy.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IInAppBillingService) {
                return (IInAppBillingService) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes outside the five billing calls, such as the framework's own transactions, are
            // left to Binder's default handling without reading any arguments.
            if (code < TRANSACTION_isBillingSupported || code > TRANSACTION_consumePurchase) {
                return super.onTransact(code, data, reply, flags);
            }
            // Every billing transaction starts with the token, apiVersion and packageName, so
            // these are read once here, before the switch, in the order Proxy.start writes them.
            data.enforceInterface(DESCRIPTOR);
            int apiVersion = data.readInt();
            String packageName = data.readString();
            switch (code) {
                case TRANSACTION_isBillingSupported:
                    int supported = isBillingSupported(apiVersion, packageName, data.readString());
                    reply.writeNoException();
                    reply.writeInt(supported);
                    return true;
                case TRANSACTION_getSkuDetails:
                    // Parcel reads are sequential, so type must be read before readBundle consumes
                    // the flag and the bundle.
                    String type = data.readString();
                    writeBundle(reply, getSkuDetails(apiVersion, packageName, type, readBundle(data)));
                    return true;
                case TRANSACTION_getBuyIntent:
                    // Java evaluates arguments left to right, so the three strings are read as
                    // sku, type and developerPayload, matching the order Proxy.getBuyIntent writes
                    // them.
                    writeBundle(reply, getBuyIntent(apiVersion, packageName, data.readString(), data.readString(),
                            data.readString()));
                    return true;
                case TRANSACTION_getPurchases:
                    writeBundle(reply, getPurchases(apiVersion, packageName, data.readString(), data.readString()));
                    return true;
                // Because of the range check, the only code that reaches default is
                // TRANSACTION_consumePurchase.
                default:
                    int consumed = consumePurchase(apiVersion, packageName, data.readString());
                    reply.writeNoException();
                    reply.writeInt(consumed);
                    return true;
            }
        }

        private static Bundle readBundle(Parcel p) {
            // A 0 flag means the sender wrote null, and nothing follows it; any other value means
            // a Bundle follows.
            return p.readInt() != 0 ? Bundle.CREATOR.createFromParcel(p) : null;
        }

        private static void writeBundle(Parcel reply, Bundle b) {
            // The no-exception header must come before the flag, because the Proxy calls
            // readException before it reads the bundle.
            reply.writeNoException();
            if (b != null) {
                reply.writeInt(1);
                b.writeToParcel(reply, 0);
            } else {
                reply.writeInt(0);
            }
        }

        /** The client side for a service in another process: sends each call as a transaction. */
        private static class Proxy implements IInAppBillingService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Sends one transaction and hands back the reply Parcel, which the caller must
             * recycle. readException throws when the service side wrote an exception header
             * instead of a result.
             */
            private Parcel call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    // The request Parcel is recycled whether or not the transaction succeeds, so
                    // callers must not use data after passing it here.
                    data.recycle();
                }
                return reply;
            }

            /**
             * Builds the common header that onTransact reads before its switch; each call then
             * appends its own arguments in the order the Stub side reads them.
             */
            private static Parcel start(int apiVersion, String packageName) {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                data.writeInt(apiVersion);
                data.writeString(packageName);
                return data;
            }

            /**
             * Reads the single int result and recycles the reply, so the reply must not be used
             * afterwards.
             */
            private static int readInt(Parcel reply) {
                int value = reply.readInt();
                reply.recycle();
                return value;
            }

            private static Bundle readBundleReply(Parcel reply) {
                Bundle b = readBundle(reply);
                reply.recycle();
                return b;
            }

            @Override
            public int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                return readInt(call(TRANSACTION_isBillingSupported, data));
            }

            @Override
            public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle)
                    throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                // Mirrors readBundle on the Stub side: it writes flag 1 and then the bundle, or
                // flag 0 alone for a null skusBundle.
                if (skusBundle != null) {
                    data.writeInt(1);
                    skusBundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                return readBundleReply(call(TRANSACTION_getSkuDetails, data));
            }

            @Override
            public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                       String developerPayload) throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(sku);
                data.writeString(type);
                data.writeString(developerPayload);
                return readBundleReply(call(TRANSACTION_getBuyIntent, data));
            }

            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken)
                    throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(type);
                data.writeString(continuationToken);
                return readBundleReply(call(TRANSACTION_getPurchases, data));
            }

            @Override
            public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
                    throws RemoteException {
                Parcel data = start(apiVersion, packageName);
                data.writeString(purchaseToken);
                return readInt(call(TRANSACTION_consumePurchase, data));
            }
        }
    }
}
