/*
 * Plain stand-in for Google Maps' MapView, written from the app's calls, not the real library.
 * It renders no map tiles: it is a FrameLayout that paints a plain background and draws each
 * marker of its GoogleMap as a red dot, placed by a Web Mercator projection around the camera
 * centre and zoom. It holds two empty child views with ids 1 and 2 (siblings), because the tour
 * screen looks up findViewById(1).getParent().findViewById(2). The lifecycle calls do nothing;
 * getMapAsync posts onMapReady with this view's single GoogleMap to the main looper.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    /** Snapshot size used when the view has not been laid out yet. */
    static final int UNLAID_SNAPSHOT_WIDTH = 256;
    static final int UNLAID_SNAPSHOT_HEIGHT = 256;

    private static final int BACKGROUND = Color.rgb(232, 228, 216);
    private static final int MARKER = Color.rgb(219, 68, 55);

    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        addView(placeholder(context, 1), new LayoutParams(0, 0));
        addView(placeholder(context, 2), new LayoutParams(0, 0));
    }

    private static View placeholder(Context context, int id) {
        View view = new View(context);
        view.setId(id);
        return view;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas, getWidth(), getHeight());
    }

    /** Paints the background and the markers for a width x height area. */
    void drawMap(Canvas canvas, int width, int height) {
        canvas.drawColor(BACKGROUND);
        float density = getResources().getDisplayMetrics().density;
        double worldSize = 256 * density * Math.pow(2, map.cameraZoom);
        double centreX = mercatorX(map.cameraTarget) * worldSize;
        double centreY = mercatorY(map.cameraTarget) * worldSize;
        float radius = 8 * density;
        for (Marker marker : map.markers) {
            LatLng position = marker.getPosition();
            if (position == null) {
                continue;
            }
            float x = (float) (width / 2.0 + mercatorX(position) * worldSize - centreX);
            float y = (float) (height / 2.0 + mercatorY(position) * worldSize - centreY);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(MARKER);
            canvas.drawCircle(x, y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(x, y, radius, paint);
        }
    }

    /** Web Mercator x in [0, 1). */
    private static double mercatorX(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    /** Web Mercator y in [0, 1], latitude clamped to the projection's range. */
    private static double mercatorY(LatLng p) {
        double lat = Math.max(-85.05112878, Math.min(85.05112878, p.latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
