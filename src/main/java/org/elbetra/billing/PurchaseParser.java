package org.elbetra.billing;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the signed purchase data the store sends and reads the purchases from it. Only data
 * signed with the key given to setPublicKey, and carrying a nonce this app sent, is accepted.
 */
public class PurchaseParser {

  private static final SecureRandom random = new SecureRandom();
  private static final Set<Long> knownNonces = new HashSet<Long>();
  private static String publicKey;

  public static void setPublicKey(String base64PublicKey) {
    publicKey = base64PublicKey;
  }

  static synchronized long generateNonce() {
    long nonce = random.nextLong();
    knownNonces.add(nonce);
    return nonce;
  }

  private static synchronized boolean removeNonce(long nonce) {
    return knownNonces.remove(nonce);
  }

  /**
   * The purchases in signedData, or null when the signature does not verify against the public
   * key, the nonce is not one this app sent, or the data cannot be read.
   */
  public static List<PurchaseInfo> verifyPurchase(String signedData, String signature) {
    if (signedData == null || signature == null || !verifySignature(signedData, signature)) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(signedData);
      if (!removeNonce(json.optLong("nonce"))) {
        Log.w("PurchaseParser", "Unknown nonce.");
        return null;
      }
      List<PurchaseInfo> purchases = new ArrayList<PurchaseInfo>();
      JSONArray orders = json.optJSONArray("orders");
      for (int i = 0; (orders != null) && (i < orders.length()); i++) {
        JSONObject order = orders.getJSONObject(i);
        PurchaseState state = PurchaseState.valueOf(order.getInt("purchaseState"));
        String notificationId = order.has("notificationId") ? order.getString("notificationId") : null;
        String developerPayload = order.has("developerPayload") ? order.getString("developerPayload") : null;
        purchases.add(new PurchaseInfo(state, notificationId, signedData, signature, order.getLong("purchaseTime"), developerPayload));
      }
      return purchases;
    } catch (JSONException e) {
      Log.e("PurchaseParser", "Cannot read purchase data: " + e);
      return null;
    }
  }

  private static boolean verifySignature(String signedData, String signature) {
    try {
      byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
      PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
      Signature verifier = Signature.getInstance("SHA1withRSA");
      verifier.initVerify(key);
      verifier.update(signedData.getBytes("UTF-8"));
      return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
    } catch (GeneralSecurityException | IllegalArgumentException | UnsupportedEncodingException e) {
      Log.e("PurchaseParser", "Signature does not verify: " + e);
      return false;
    }
  }
}
