/*
 * Obtains the device OAID through MdidSdkHelper and caches it in the shared instance for getOaid.
 * preInit loads the native library unless the CPU ABI is x86. init loads the asset certificate
 * once, registers this instance as the listener and starts the SDK. Identifiers reach onSupport
 * either from the SDK or, for a failure code from InitSdk, by a direct call with a new
 * IdSupplierImpl. A static start time set in getDeviceIds is read in onSupport to log how long the
 * lookup took.
 */
package com.cydabex.app.utils.oaid;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.cydabex.app.App;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Oaid 操作类
 */
public class OaidUtils implements IIdentifierListener {
    private static final String TAG = "DemoHelper";

    /**
     * 证书名称
     */
    private static final String ASSET_FILE_NAME_CERT = "com.cydabex.app.cert.pem";

    /**
     * Holds a System.nanoTime reading from getDeviceIds; onSupport subtracts it from endTimeMillis
     * to log the elapsed time.
     */
    private static long startTimeMillis;

    private static long endTimeMillis;

    /**
     * Set once InitCert succeeds, after which later getDeviceIds calls skip the certificate; a
     * failed or throwing InitCert leaves it false, so the next call retries.
     */
    private boolean isCertInit = false;

    private static OaidUtils instance;

    /**
     * Null until onSupport stores the supplier's OAID; each later onSupport call overwrites it.
     */
    private String oaid;

    private OaidUtils(){}

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static OaidUtils getInstance(){
        if(instance == null){
            instance = new OaidUtils();
        }

        return instance;
    }

    /**
     * 读取asset目录下证书文件
     */
    public static String loadPemFromAssetFile(Context ctx, String assetName) {
        InputStream inStream = null;
        String result="";
        try {
            inStream = ctx.getAssets().open(assetName);
            BufferedReader bufReader = new BufferedReader(new InputStreamReader(inStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufReader.readLine()) != null) {
                // Every line, the last one included, gets a '\n', so a file with lines A and B
                // yields A, newline, B, newline; on IOException the initial empty result is
                // returned.
                stringBuilder.append(line).append('\n');
            }
            result = stringBuilder.toString();
        } catch (IOException e2) {
            Log.e(TAG,"loadPemFromAssetFile failed");
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return result;
    }

    public String getOaid(){
        return this.oaid;
    }

    public void init() {
        getDeviceIds(App.application);
    }

    private void getDeviceIds(Context cxt) {
        int errCode;
        //加载证书
        startTimeMillis = System.nanoTime();
        if (!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }

        try {
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e){
            e.printStackTrace();
        }

        try {
            // Passes this instance as the listener so the SDK can deliver identifiers to
            // onSupport. An Error thrown here sets errCode to 0, which matches none of the codes
            // below and ends in the unknown-code warning.
            errCode = MdidSdkHelper.InitSdk(cxt, true, true, true, true, this);
        } catch (Error e) {
            e.printStackTrace();
            errCode = 0;
        } finally {
            Log.d(TAG, "Time Consume:" + (System.nanoTime() - startTimeMillis));
        }

        IdSupplierImpl _supplier = new IdSupplierImpl();

        if (errCode == 1008614) {
            Log.i(TAG, "result delay (async)");
            return; //等待接口回调onSupport
        }

        // Each failure code logs its message and calls onSupport directly, so the cached oaid is
        // replaced by the value from this attempt's supplier.
        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(_supplier);
            return;
        }

        if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(_supplier);
            return;
        }

        if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(_supplier);
            return;
        }

        if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(_supplier);
            return;
        }

        if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(_supplier);
            return;
        }

        if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
            return;
        }

        // Reached for 0 or any unlisted code; onSupport is not called, so oaid keeps its previous
        // value.
        Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
    }

    /**
     * 加载so
     */
    public void loadLibrary(String name) {
        try {
            Class<?> aClass = Class.forName("android.os.SystemProperties");
            String property = (String) aClass.getMethod("get", String.class, String.class).invoke(aClass, "ro.product.cpu.abi", "");
            // Loads only when the ro.product.cpu.abi value lacks x86: arm64-v8a loads and x86_64
            // skips. Any Throwable from the reflection or the load is caught, and nothing is
            // loaded.
            if (!property.contains("x86")) {
                System.loadLibrary(name);
            }
        } catch (Throwable throwable) {

        }
    }

    /**
     * 接收SDK返回的设备标识
     *
     * @param idSupplier the id supplier
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }

        endTimeMillis = System.nanoTime();

        boolean _support = idSupplier.isSupported();
        boolean _isLimited = idSupplier.isLimited();
        String _oaid = idSupplier.getOAID();
        String _vaid = idSupplier.getVAID();
        String _aaid = idSupplier.getAAID();

        // Converts the nanosecond gap to milliseconds, so 5,000,000 ns logs 5.0ms; the start is
        // the value from the latest getDeviceIds call.
        float _timeConsume = (float) (endTimeMillis - startTimeMillis) / 1E06F; //ms

        Log.d(TAG, "onSupport: ids: \n" + "support: " + (_support ? "true" : "false") + "\n" + "limit: "
                + (_isLimited ? "true" : "false") + "\n" + "OAID: " + _oaid + "\n" + "VAID: " + _vaid + "\n" + "AAID: "
                + _aaid + "\n" + "Time Consume: " + _timeConsume + "ms\n");
        // Only the OAID is kept; the other identifiers are just logged.
        oaid = _oaid;
    }

    /**
     * 预加载so
     */
    public void preInit(){
        loadLibrary("msaoaidsec");
    }
}
