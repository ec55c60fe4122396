package com.cydabex.app.ui.recharge;

/** Implemented by the activity component; Hilt_RechargeActivity.inject() casts to it. */
public interface RechargeActivity_GeneratedInjector {
  void injectRechargeActivity(RechargeActivity activity);
}
