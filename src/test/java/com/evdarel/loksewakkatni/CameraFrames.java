package com.evdarel.loksewakkatni;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone's cameras for the capture screens: a front and a back camera (Robolectric's
 * ShadowCamera, whose preview is 640x480 NV21) and the preview frames they deliver. Robolectric has
 * no native JPEG encoder for YuvImage, so {@link Jpeg} stands in for YuvImage.compressToJpeg (NV21
 * to RGB, then Bitmap's JPEG encoder); test classes using frames name it in @Config(shadows).
 */
public final class CameraFrames {
    static final int WIDTH = 640, HEIGHT = 480;

    private CameraFrames() {
    }

    /** A front (0) and a back (1) camera, as on a phone. */
    public static void install() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(1, back);
    }

    /** One NV21 preview frame: a gradient with a bright disc (something in view) or one grey. */
    private static byte[] frame(boolean somethingInView) {
        byte[] nv21 = new byte[WIDTH * HEIGHT * 3 / 2];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int dx = x - WIDTH / 2, dy = y - HEIGHT / 2;
                int luma = dx * dx + dy * dy < 120 * 120 ? 220 : 40 + y / 4;
                nv21[y * WIDTH + x] = (byte) (somethingInView ? luma : 128);
            }
        }
        java.util.Arrays.fill(nv21, WIDTH * HEIGHT, nv21.length, (byte) 128);
        return nv21;
    }

    /** Hands one frame to the preview callback set on the screen's camera. */
    public static void show(Camera camera, boolean somethingInView) {
        shadowOf(camera).invokePreviewCallback(frame(somethingInView));
    }

    /** From the dashboard's check-in button through the map's confirm to the photo screen. */
    public static CombineMapAndPicCapture photoScreen(Activity home) {
        home.findViewById(R.id.checkin_btn).performClick();
        Activity map = Device.follow(home);
        Device.run(300);
        map.findViewById(R.id.cancel).performClick();
        CombineMapAndPicCapture capture = (CombineMapAndPicCapture) Device.follow(map);
        Device.run(300);
        return capture;
    }

    /**
     * The user on the dashboard checks in as jobs 18 and 19 do it: the map's confirm, the photo
     * with a face, check in. Returns the dashboard that follows.
     */
    public static Activity checkIn(Activity home) {
        CombineMapAndPicCapture capture = photoScreen(home);
        capture.findViewById(R.id.Capture).performClick();
        show(capture.camera, true);
        Device.run(300);
        capture.findViewById(R.id.Capture).performClick();
        Activity next = Device.follow(capture);
        Device.run(1000);
        return next;
    }

    @Implements(YuvImage.class)
    public static class Jpeg {
        @RealObject
        private YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            byte[] yuv = image.getYuvData();
            int w = image.getWidth(), h = image.getHeight();
            int[] argb = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int l = yuv[y * w + x] & 0xff;
                    int uv = w * h + (y / 2) * w + (x / 2) * 2;
                    int v = (yuv[uv] & 0xff) - 128, u = (yuv[uv + 1] & 0xff) - 128;
                    int r = clamp(l + 1.402 * v), g = clamp(l - 0.344 * u - 0.714 * v), b = clamp(l + 1.772 * u);
                    argb[y * w + x] = 0xff000000 | r << 16 | g << 8 | b;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(argb, w, h, Bitmap.Config.ARGB_8888);
            Bitmap part = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
            return part.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }

        private static int clamp(double c) {
            return (int) Math.max(0, Math.min(255, c));
        }
    }
}
