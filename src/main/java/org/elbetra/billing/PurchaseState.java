package org.elbetra.billing;

/**
 * Purchase states as the store reports them; each ordinal is the code sent on the wire.
 */
public enum PurchaseState {
  PURCHASED,
  CANCELED,
  REFUNDED;

  /**
   * An unknown state counts as CANCELED, so it never licenses.
   */
  public static PurchaseState valueOf(int index) {
    PurchaseState[] values = values();
    if (index < 0 || index >= values.length) {
      return CANCELED;
    }
    return values[index];
  }
}
