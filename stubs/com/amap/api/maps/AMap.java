// Stand-in for AMap's map controller (com.amap.api:3dmap, not served): there are no map tiles here. It keeps the camera
// (a move is reported at once to the camera listener as finished), reports touches on the MapView, and shows a marker's
// icon only where it is pinned to pixels.
package com.amap.api.maps;

import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    /** The map's own buttons (none are drawn here). */
    public static class UiSettings {
        private boolean zoomControlsEnabled = true;
        private boolean compassEnabled;
        private boolean myLocationButtonEnabled;

        public boolean isZoomControlsEnabled() {
            return zoomControlsEnabled;
        }

        public void setZoomControlsEnabled(boolean enabled) {
            zoomControlsEnabled = enabled;
        }

        public boolean isCompassEnabled() {
            return compassEnabled;
        }

        public void setCompassEnabled(boolean enabled) {
            compassEnabled = enabled;
        }

        public boolean isMyLocationButtonEnabled() {
            return myLocationButtonEnabled;
        }

        public void setMyLocationButtonEnabled(boolean enabled) {
            myLocationButtonEnabled = enabled;
        }

        public void setLogoBottomMargin(int margin) {
        }
    }

    public class Marker {
        private final MarkerOptions options;
        private ImageView view;

        Marker(MarkerOptions options) {
            this.options = options;
        }

        /** Pins the marker's icon (its bottom centre) to these pixels of the map view. */
        public void setPositionByPixels(int x, int y) {
            if (options.getIcon() == null) return;
            if (view == null) {
                view = new ImageView(mapView.getContext());
                pinned.add(view);
                view.setImageBitmap(options.getIcon().bitmap);
                mapView.addView(view, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.START));
            }
            view.setTranslationX(x - options.getIcon().bitmap.getWidth() / 2f);
            view.setTranslationY(y - options.getIcon().bitmap.getHeight());
        }

        public boolean startAnimation() {
            return false;
        }
    }

    private final MapView mapView;
    private final java.util.List<ImageView> pinned = new java.util.ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f);
    private boolean myLocationEnabled;
    private OnCameraChangeListener cameraChangeListener;
    OnMapTouchListener touchListener;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Unlike AMap, which animates the move over time, this sets the camera at once and reports the
     * change and its finish in the same call.
     */
    public void animateCamera(CameraUpdateFactory.CameraUpdate update) {
        camera = new CameraPosition(update.target, Float.isNaN(update.zoom) ? camera.zoom : update.zoom);
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** Removes every marker from the map. */
    public void clear() {
        for (ImageView view : pinned) mapView.removeView(view);
        pinned.clear();
    }

    /**
     * Unlike AMap, which shows a new marker at its position, this draws nothing until
     * setPositionByPixels pins its icon.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(options);
    }
}
