// Stand-in for the ad-conversion SDK's account events (register, login, purchase; not served): no tracking service
// here, the events are only logged.
package account;

import android.util.Log;

public class AccountApi {
    public static void register(String method, boolean success) {
        Log.d("AccountApi", "register " + method + " " + success);
    }

    public static void login(String method, boolean success) {
        Log.d("AccountApi", "login " + method + " " + success);
    }

    public static void pay(String contentType, String contentName, String contentId, int contentNumber,
                           String paymentChannel, String currency, boolean success, int currencyAmount) {
        Log.d("AccountApi", "pay " + paymentChannel + " " + currencyAmount + " " + success);
    }
}
