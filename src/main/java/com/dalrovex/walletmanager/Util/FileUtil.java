package com.dalrovex.walletmanager.Util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * Files of the photos attached to records. They live in the app's files folder under images/,
 * which the app's FileProvider shares.
 */
public class FileUtil {

    /**
     * A new, not yet written JPEG file with a unique name.
     */
    public static File createImageFile(Context context) {
        File folder = new File(context.getFilesDir(), "images");
        folder.mkdirs();
        return new File(folder, "IMG_" + System.currentTimeMillis() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".jpg");
    }

    /**
     * Writes the bitmap into the file as JPEG and returns the file's path.
     */
    public static String convertBitmaptoFile(File file, Bitmap bitmap) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /**
     * The picked image, or null when it cannot be read.
     */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * The photo turned upright as its EXIF orientation says, or null when it cannot be read.
     */
    public static Bitmap getRotatedBitmapFromFile(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) return null;
        int degrees;
        try {
            degrees = new ExifInterface(file.getAbsolutePath()).getRotationDegrees();
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) return bitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Adds the bitmap to the device's pictures as a JPEG with the given file name.
     */
    public static void saveToGallery(Context context, Bitmap bitmap, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) throw new IOException("No gallery entry for " + name);
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) throw new IOException("Cannot write " + uri);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
