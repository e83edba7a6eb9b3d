package org.elbetra.ui;

/**
 * Unlock outcomes, sent through a Handler message as ordinals; fromOrdinal turns an ordinal back
 * into its constant.
 */
enum UnlockResult {
  UNLOCKED,
  UNLOCK_FAIL,
  DATA_FORMAT_EXCEPTION,
  DATA_IO_EXCEPTION,
  DATA_SIZE_EXCEPTION;

  static UnlockResult fromOrdinal(int ordinal) {
    return UnlockResult.values()[ordinal];
  }
}
