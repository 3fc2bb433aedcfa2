/*
 * Saves a picture taken in the address-capture activity on a background thread, then shows it
 * there. While a non-cancelable progress dialog is shown, doInBackground writes the bytes to a
 * temporary photo.jpg and decodes it downsampled. It rotates the image by its EXIF orientation and
 * into portrait, saves the result as a timestamped photo_ticket JPEG and deletes photo.jpg.
 * onPostExecute closes the dialog. It then either stores and displays the new path, hooking a
 * ViewToFileSaver to the preview view, or shows a camera-issue alert on null.
 */
package com.evdarel.loksewakkatni;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;

import com.evdarel.utils.AppDirectories;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

final class PhotoSaveTask extends AsyncTask {
    private CapturePictureForAddressActivity activity;
    private ProgressDialog progressDialog;

    PhotoSaveTask(CapturePictureForAddressActivity activity) {
        super();
        this.activity = activity;
        this.progressDialog = new ProgressDialog(this.activity);
    }

    /**
     * Reads the file twice, first for its size only and then for pixels at the chosen sample size;
     * the result, null after an IOException or a failed decode, is also stored in the activity's
     * capturedBitmap.
     */
    private Bitmap decodeSampledBitmap(File file) {
        Bitmap bitmap = null;
        BitmapFactory.Options options;
        FileInputStream stream;
        try {
            options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            stream = new FileInputStream(file);
            BitmapFactory.decodeStream(stream, null, options);
            stream.close();
            int sampleSize = 1;
            // Downsample by a power of two so the longer side is about 600 px
            if (options.outHeight > 600 || options.outWidth > 600) {
                // Example: a 3264x2448 picture gives 600/3264 ≈ 0.184, whose log over log 0.5 is
                // about 2.44, rounded to 2, so the sample size is 4 and the decode is 816x612.
                sampleSize = (int) Math.pow(2.0D, (int) Math.round(Math.log((double) 600 / (double) Math.max(options.outHeight, options.outWidth)) / Math.log(0.5D)));
            }

            // A new Options object drops inJustDecodeBounds, so this pass returns pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            stream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(stream, null, options);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        this.activity.capturedBitmap = bitmap;
        return bitmap;
    }

    /**
     * Only data[0] is written. Returns the ticket's absolute path, or null when an IOException
     * reaches the outer catch, such as while writing photo.jpg or reading its EXIF data.
     */
    private String savePhotoFile(byte[]... data) {
        File photoFile = new File(AppDirectories.tempsPath, "photo.jpg");
        if (photoFile.exists()) {
            photoFile.delete();
        }

        try {
            FileOutputStream photoStream = new FileOutputStream(photoFile.getPath());
            try {
                photoStream.write(data[0]);
            } finally {
                photoStream.close();
            }
            File photoTicketFile = new File(AppDirectories.tempsPath, "photo_ticket_" + (new Date()).getTime() + ".jpg");
            if (photoTicketFile.exists()) {
                photoTicketFile.delete();
            }

            ExifInterface exif = new ExifInterface(photoFile.getPath());
            // Any other orientation, or a missing tag, means no rotation.
            int orientation = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL);
            exif.getAttribute("Orientation");
            int rotation = 0;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }

            Matrix targetMatrix = new Matrix();
            targetMatrix.postRotate(rotation);
            Bitmap capturedBitmap = this.decodeSampledBitmap(photoFile);
            // Keep the saved picture in portrait
            int rotatedWidth = rotation % 180 == 0 ? capturedBitmap.getWidth() : capturedBitmap.getHeight();
            int rotatedHeight = rotation % 180 == 0 ? capturedBitmap.getHeight() : capturedBitmap.getWidth();
            // Example: an 816x612 bitmap with normal orientation is still landscape, so 90 degrees
            // is added and the saved image is 612x816; with ROTATE_90 the sizes swap to 612x816
            // and only the EXIF rotation applies.
            if (rotatedWidth > rotatedHeight) {
                // This is added on top of the EXIF rotation, only when the picture would still be
                // landscape after that rotation.
                targetMatrix.postRotate(90.0F);
            }

            Bitmap targetImage = Bitmap.createBitmap(capturedBitmap, 0, 0, capturedBitmap.getWidth(), capturedBitmap.getHeight(), targetMatrix, true);

            // A failure here is only printed; photo.jpg is still deleted and the ticket path is
            // still returned.
            try {
                FileOutputStream ticketStream = new FileOutputStream(photoTicketFile);
                try {
                    targetImage.compress(Bitmap.CompressFormat.JPEG, 100, ticketStream);
                    ticketStream.flush();
                } finally {
                    ticketStream.close();
                }
                targetImage.recycle();
                capturedBitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (photoFile.exists()) {
                photoFile.delete();
            }

            return photoTicketFile.getAbsolutePath();
        } catch (IOException e) {
            Log.e("PictureDemo", "Exception in photoCallback", e);
            return null;
        }
    }

    /**
     * The array given to execute arrives here as params, so the cast holds for a byte[][] like the
     * one PhotoCaptureCallback passes.
     */
    protected final Object doInBackground(Object[] params) {
        return this.savePhotoFile((byte[][]) params);
    }

    protected final void onPostExecute(Object result) {
        String path = (String) result;
        super.onPostExecute(path);
        this.progressDialog.dismiss();
        if (path == null) {
            this.activity.alertHelper.showAlert(this.activity, this.activity.getResources().getString(R.string.issue_with_camera), this.activity.getResources().getString(R.string.alert));
        } else {
            this.activity.filePath = path;
            File file = new File(this.activity.filePath);
            // The ticket is decoded without sampling for the preview; the ViewToFileSaver later
            // writes a snapshot of the preview view over this same path.
            if (file.exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                this.activity.imagepreview.setVisibility(View.VISIBLE);
                this.activity.preview_image.setImageBitmap(bitmap);
                this.activity.Capture.setText(this.activity.getResources().getString(R.string.add_office_picture));
                View imagePreview = this.activity.imagepreview;
                // The listener stays registered, so it runs on every global layout of
                // imagePreview, not only the first.
                imagePreview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewToFileSaver(this.activity, imagePreview, this.activity.filePath));
            }
        }

    }

    protected final void onPreExecute() {
        super.onPreExecute();
        this.progressDialog.show();
        this.progressDialog.setMessage("Processing");
        this.progressDialog.setIndeterminate(true);
        this.progressDialog.setIndeterminateDrawable(this.activity.getResources().getDrawable(R.drawable.progress_dialog_circle));
        this.progressDialog.setCancelable(false);
    }
}
