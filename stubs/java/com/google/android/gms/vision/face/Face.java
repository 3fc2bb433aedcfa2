/*
 * Plain stand-in for Google Mobile Vision's Face, written from the app's calls, not the real
 * library. A detected face's bounding box: top-left position, width and height in frame pixels.
 */
package com.google.android.gms.vision.face;

import android.graphics.PointF;

public class Face {
    private final float x;
    private final float y;
    private final float width;
    private final float height;

    Face(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public PointF getPosition() {
        return new PointF(x, y);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
