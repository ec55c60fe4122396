package com.cydabex.app.ui.transaction;

/** Implemented by the activity component; Hilt_TransactionActivity.inject() casts to it. */
public interface TransactionActivity_GeneratedInjector {
  void injectTransactionActivity(TransactionActivity activity);
}
