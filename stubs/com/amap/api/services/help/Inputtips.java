// Stand-in for AMap's input tips (com.amap.api:search, not served): there is no search service here, so every request
// answers, on the main thread, success (code 1000) with no tips.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }

    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final InputtipsListener l = listener;
        if (l != null) new Handler(Looper.getMainLooper()).post(() -> l.onGetInputtips(new ArrayList<>(), 1000));
    }
}
