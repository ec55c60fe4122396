// Stand-in for the tracking SDK's device-id store (not served): there is no device-id service here.
package device;

import android.app.Application;

public class DeviceStore {
    public static void init(Application application) {
    }
}
