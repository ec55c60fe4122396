/*
 * Injection entry point that fills a VipActivity's dependencies.
 */
package com.cydabex.app.ui.vip;

public interface VipComponent {

  void inject(VipActivity activity);
}
