package com.dorrovik.ritmo.cafeBazar_library;

import android.util.Log;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that purchase data was signed by the store: an RSA (SHA1withRSA) signature over the
 * purchase JSON, verified with the app's base64-encoded X.509 public key.
 */
public class Security {
    private static final String TAG = "IABUtil/Security";

    /**
     * Returns true only when all three values are present and the signature verifies. A key that
     * does not decode to an RSA public key verifies nothing.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (base64PublicKey == null || signedData == null || signature == null
                || base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey)));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            sig.update(signedData.getBytes());
            if (sig.verify(Base64.decode(signature))) {
                return true;
            }
            Log.e(TAG, "Signature verification failed.");
        } catch (GeneralSecurityException | Base64DecoderException e) {
            Log.e(TAG, "Purchase verification failed: " + e);
        }
        return false;
    }
}
