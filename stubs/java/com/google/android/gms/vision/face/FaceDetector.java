/*
 * Plain stand-in for Google Mobile Vision's FaceDetector, written from the app's calls, not the
 * real library. It does NOT recognise faces. detect(frame) samples the frame bitmap's pixels on a
 * grid of at most about 64 x 64 points and computes the standard deviation of their luminance
 * (0.299 R + 0.587 G + 0.114 B, 0..255). If it is at least 8 the frame counts as "not blank" and
 * it reports exactly one face (key 0) covering the central region: the middle half of the width
 * and of the height, i.e. position (w/4, h/4), size (w/2, h/2). A uniform (one-colour) or
 * near-uniform frame, or a frame without a bitmap, gives no faces (an empty SparseArray).
 * isOperational() is always true. The Builder settings are accepted and have no effect.
 */
package com.google.android.gms.vision.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class FaceDetector {
    public static final int ALL_LANDMARKS = 1;
    public static final int ALL_CLASSIFICATIONS = 1;

    /** Minimum luminance standard deviation for a frame to count as not blank. */
    private static final double MIN_LUMA_STDDEV = 8.0;
    private static final int SAMPLES_PER_SIDE = 64;

    private FaceDetector() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setTrackingEnabled(boolean enabled) {
            return this;
        }

        public Builder setLandmarkType(int landmarkType) {
            return this;
        }

        public Builder setClassificationType(int classificationType) {
            return this;
        }

        public FaceDetector build() {
            return new FaceDetector();
        }
    }

    public void release() {
    }

    public boolean isOperational() {
        return true;
    }

    public SparseArray<Face> detect(Frame frame) {
        SparseArray<Face> faces = new SparseArray<>();
        Bitmap bitmap = frame == null ? null : frame.getBitmap();
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return faces;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (lumaStdDev(bitmap, w, h) >= MIN_LUMA_STDDEV) {
            faces.put(0, new Face(w / 4f, h / 4f, w / 2f, h / 2f));
        }
        return faces;
    }

    private static double lumaStdDev(Bitmap bitmap, int w, int h) {
        int stepX = Math.max(1, w / SAMPLES_PER_SIDE);
        int stepY = Math.max(1, h / SAMPLES_PER_SIDE);
        int[] row = new int[w];
        double sum = 0;
        double sumSq = 0;
        long n = 0;
        for (int y = 0; y < h; y += stepY) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x += stepX) {
                int c = row[x];
                double luma = 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
                sum += luma;
                sumSq += luma * luma;
                n++;
            }
        }
        double mean = sum / n;
        return Math.sqrt(Math.max(0, sumSq / n - mean * mean));
    }
}
