/*
 * Downloads one URL into the app's temp folder as an AsyncTask, showing progress in a notification
 * and swapping the row's download icon. onPreExecute runs first on the UI thread and sets up the
 * builder, the notification manager and the channel. downloadFile then streams the response to
 * disk on the worker thread and publishes percentages. onProgressUpdate and onPostExecute use
 * those same objects and keep replacing notification id 0. downloadFailed is written on the worker
 * thread and read in onPostExecute.
 */
package com.evdarel.fragment;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.evdarel.loksewakkatni.R;
import com.evdarel.utils.AppDirectories;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class PdfDownloadTask extends AsyncTask{
    /**
     * Set to the target path before the name check, so it holds a value even when the download
     * later fails.
     */
    private File file = null;
    /**
     * Set by either catch in downloadFile; onPostExecute reads it to pick the final notification
     * text.
     */
    private boolean downloadFailed = false;

    private DownloadFragment fragment;
    private String fileName;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;

    public PdfDownloadTask(DownloadFragment fragment, String fileName) {
        this.fragment = fragment;
        this.fileName = fileName;
    }

    /**
     * Uses only the first URL. Any failure is recorded in downloadFailed instead of being thrown,
     * and the method returns null on every path.
     */
    private Void downloadFile(String... urls) {
        try {
            URL url = new URL(urls[0]);
            HttpURLConnection httpURLConnection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                file = new File(AppDirectories.tempsPath, fileName);
                File directory = new File(AppDirectories.tempsPath, "");
                // Canonical paths resolve ".." and links, so a name such as "../x.pdf" lands
                // outside tempsPath, fails the check and throws before any connection is opened.
                if (!isInsideDirectory(directory, file)) {
                    throw new IOException("Invalid file name: " + fileName);
                }
                httpURLConnection = (HttpURLConnection) url.openConnection();
                inputStream = httpURLConnection.getInputStream();
                fileOutputStream = new FileOutputStream(file);
                // getContentLength returns -1 when the server sends no length. In that case no
                // progress is published, and the notification keeps only its title and file name
                // until the end.
                int contentLength = httpURLConnection.getContentLength();
                byte[] buffer = new byte[1024];
                long total = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) break;
                    total += (long) read;
                    if (contentLength > 0) {
                        // total is a long, so 100 * total does not overflow for large files. For
                        // example, 512000 of 1024000 bytes gives 50. A value is published after
                        // each read.
                        publishProgress(new Integer[]{(int) ((100 * total) / ((long) contentLength))});
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                // The finally block closes both streams again through closeQuietly and
                // disconnects, on success and on failure alike.
                inputStream.close();
                fileOutputStream.flush();
                fileOutputStream.close();
                return null;
            } catch (Exception e) {
                e.printStackTrace();
                downloadFailed = true;
                return null;
            } finally {
                closeQuietly(inputStream);
                closeQuietly(fileOutputStream);
                if (httpURLConnection != null) httpURLConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            downloadFailed = true;
            return null;
        }
    }

    /**
     * Closes with a null check; a failing close is printed instead of replacing the download's
     * result.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Adding a trailing separator stops a sibling folder from passing the prefix test. For
     * example, "/a/b" becomes "/a/b/", so "/a/bc/f.pdf" fails while "/a/b/f.pdf" passes.
     * getCanonicalPath can throw IOException, which the caller turns into a failed download.
     */
    private static boolean isInsideDirectory(File directory, File target) throws IOException {
        String directoryPath = directory.getCanonicalPath();
        if (!directoryPath.endsWith(File.separator)) {
            directoryPath = directoryPath + File.separator;
        }
        return target.getCanonicalPath().startsWith(directoryPath);
    }


    @Override
    protected final Object doInBackground(Object[] params) {
        // The cast works because the caller passes a String[] to execute, as
        // DownloadItemClickListener does. Any other array type would throw ClassCastException.
        return downloadFile((String[]) params);
    }


    @Override
    protected final void onPostExecute(Object obj) {
        // Reuses notification id 0, replacing the progress notification. setProgress(0, 0, false)
        // removes the progress bar.
        builder.setContentText(downloadFailed ? "Download failed" : "Download complete");
        builder.setProgress(0, 0, false);
        notificationManager.notify(0, builder.build());
        // Restores the normal icon on whichever view fragment.placeholderImage holds when the
        // download finishes.
        fragment.placeholderImage.setImageResource(R.drawable.ic_download_file);
    }


    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        fragment.placeholderImage.setImageResource(R.drawable.ic_download_file_hover);
        Intent intent = new Intent();
        Uri PathUri = Uri.parse(AppDirectories.appPath);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(PathUri, "file/*");
        PendingIntent Pintent = PendingIntent.getActivity(DialogHelper.appContext, 0, intent, 0);
        builder = new NotificationCompat.Builder(DialogHelper.appContext);

        this.notificationManager = (NotificationManager) DialogHelper.appContext.getSystemService("notification");

        builder = new NotificationCompat.Builder(DialogHelper.appContext);

        builder.setContentTitle("File Download")
                .setContentText(fileName)
                .setSmallIcon(R.drawable.hourglass)
                .setContentIntent(Pintent);

        // From Android 8.0 a notification needs a channel, so the builder is tied to channel
        // "10001" and that channel is registered with the manager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("10001", "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            assert this.notificationManager != null;
            builder.setChannelId("10001");
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    @Override
    protected final void onProgressUpdate(Object[] values) {
        Integer[] progress = (Integer[]) values;
        // Values are percentages from downloadFile, so the maximum is 100. Each call posts
        // notification 0 again.
        builder.setProgress(100, progress[0].intValue(), false);
        notificationManager.notify(0, builder.build());
    }
}
