/*
 * Downloads an image on a background thread and hands the decoded Bitmap to a callback.
 * doInBackground opens the URL, decodes the stream with BitmapFactory and returns null on any
 * exception. onPostExecute calls the callback only for a non-null bitmap, so a failure produces no
 * callback at all.
 */
package com.dravetra.kuaicai.view.manager;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ImageTask extends AsyncTask<String, Void, Bitmap> {

    private BitmapCallBack bitmapCallBack;

    public ImageTask(BitmapCallBack bitmapCallBack) {
        this.bitmapCallBack = bitmapCallBack;
    }

    @Override
    protected Bitmap doInBackground(String... strings) {
        Bitmap bitmap = null;
        try {
            // Only strings[0] is used, and any further URLs passed to execute are ignored.
            URL url = new URL(strings[0]);
            URLConnection connection = url.openConnection();
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream in = new BufferedInputStream(inputStream);
            bitmap = BitmapFactory.decodeStream(in);
            inputStream.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        if (bitmap != null && bitmapCallBack != null) {
            bitmapCallBack.onBitmapFinished(bitmap);
        }
    }

    public interface BitmapCallBack {
        void onBitmapFinished(Bitmap bitmap);
    }

}
