package org.elbetra.billing;

/**
 * Response codes of the store's billing requests; each ordinal is the code sent on the wire.
 */
public enum ResponseCode {
  RESULT_OK,
  RESULT_USER_CANCELED,
  RESULT_SERVICE_UNAVAILABLE,
  RESULT_BILLING_UNAVAILABLE,
  RESULT_ITEM_UNAVAILABLE,
  RESULT_DEVELOPER_ERROR,
  RESULT_ERROR;

  /**
   * An unknown code counts as RESULT_ERROR.
   */
  public static ResponseCode valueOf(int index) {
    ResponseCode[] values = values();
    if (index < 0 || index >= values.length) {
      return RESULT_ERROR;
    }
    return values[index];
  }
}
