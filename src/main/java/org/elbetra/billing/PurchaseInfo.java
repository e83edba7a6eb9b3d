/*
 * Plain holder for one purchase record. BillingService collects the non-null notification IDs into
 * a confirmation and hands the state, signed data, signature and time to ResponseHandler.
 */
package org.elbetra.billing;

/**
 * Class for encapsulating information about purchases
 */
public class PurchaseInfo {

  public PurchaseState state;
  public String notificationId;
  public String signedData;
  public String signature;
  public long purchaseTime;
  public String developerPayload;

  public PurchaseInfo(PurchaseState state, String notificationId, String signedData, String signature, long purchaseTime, String developerPayload) {
    this.state = state;
    this.notificationId = notificationId;
    this.signedData = signedData;
    this.signature = signature;
    this.purchaseTime = purchaseTime;
    this.developerPayload = developerPayload;
  }
}
