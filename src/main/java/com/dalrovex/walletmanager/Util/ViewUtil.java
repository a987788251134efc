/*
 * Tints view backgrounds, shows the edit/delete popup menu and opens a full-screen dialog for a
 * record's photo. The photo viewer uses getIndex to pick a path from the list by the tapped view,
 * loads it with Glide, and lays the overlay's close and save buttons over it. Saving decodes the
 * file on a background thread, passes it to FileUtil.saveToGallery and reports the result with a
 * toast on the UI thread. The class keeps no state; every method is static.
 */
package com.dalrovex.walletmanager.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.dalrovex.walletmanager.Inteface.PopupCallback;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.databinding.LayoutPhotoOverlayBinding;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * View helpers shared by the screens: tinted backgrounds, the edit/delete popup and the photo
 * viewer.
 */
public class ViewUtil {

    public static void setBackgroundTint(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }

    /**
     * Tints with the colour made transparent to the given alpha (0 to 1).
     */
    public static void setBackgroundTint(View view, int color, float alpha) {
        // The alpha is scaled to 0–255 and rounded, so 0.5 becomes round(127.5) = 128 and 1 keeps
        // the colour opaque.
        setBackgroundTint(view, ColorUtils.setAlphaComponent(color, Math.round(alpha * 255)));
    }

    /**
     * The edit and delete menu at a view; the chosen item's id goes to the callback.
     */
    public static void showPopup(Activity activity, View view, PopupCallback callback) {
        PopupMenu popupMenu = new PopupMenu(activity, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_detail, popupMenu.getMenu());
        // Returning true marks the click as handled whatever id the callback gets.
        popupMenu.setOnMenuItemClickListener(item -> {
            callback.onMenuItemSelected(item.getItemId());
            return true;
        });
        popupMenu.show();
    }

    /**
     * The index of a record's photo view: its Integer tag, else the digit its id name ends with
     * (image1 is 0).
     */
    private static int getIndex(Activity activity, ImageView imageView) {
        if (imageView.getTag() instanceof Integer) return (Integer) imageView.getTag();
        try {
            String name = activity.getResources().getResourceEntryName(imageView.getId());
            char last = name.charAt(name.length() - 1);
            // image3 gives '3' - '1' = 2, while a name ending in 0 gives -1; showPhotoViewer
            // clamps such values into the list's range.
            return Character.isDigit(last) ? last - '1' : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Shows the tapped photo full screen. With saveAllowed the overlay offers to copy it to the
     * device's gallery.
     */
    public static void showPhotoViewer(Activity activity, ImageView imageView, List<String> paths, boolean saveAllowed) {
        if (paths == null || paths.isEmpty()) return;
        // The index is clamped into 0 to size - 1, so 5 with two paths picks index 1 and -1 picks
        // 0; trim drops whitespace around the stored path.
        String path = paths.get(Math.max(0, Math.min(paths.size() - 1, getIndex(activity, imageView)))).trim();

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ImageView photo = new ImageView(activity);
        photo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(photo, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Glide.with(activity).load(new File(path)).into(photo);

        LayoutPhotoOverlayBinding overlay = LayoutPhotoOverlayBinding.inflate(activity.getLayoutInflater(), root, false);
        // Added after the photo, the overlay draws above it as a strip pinned to the top.
        root.addView(overlay.getRoot(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        overlay.cancelView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        overlay.cancelView.setOnClickListener(v -> dialog.dismiss());
        overlay.moreView.setImageResource(android.R.drawable.ic_menu_save);
        overlay.moreView.setVisibility(saveAllowed ? View.VISIBLE : View.GONE);
        overlay.moreView.setOnClickListener(v -> {
            // Each tap makes its own single-thread executor; shutdown right after execute lets the
            // queued save still run, after which the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> {
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            boolean saved = false;
            try {
                if (bitmap != null) {
                    // The gallery entry takes the stored file's name, such as IMG_….jpg, and an
                    // undecodable file skips the write and counts as a failure.
                    FileUtil.saveToGallery(activity.getApplicationContext(), bitmap, new File(path).getName());
                    saved = true;
                }
            } catch (IOException ignored) {
            }
            // A lambda can only capture effectively final locals, hence the copy of saved.
            boolean finalSaved = saved;
            // The toast has to be shown on the UI thread, so it is posted there from the worker.
            activity.runOnUiThread(() -> Toast.makeText(activity, finalSaved ? R.string.saved_to_gallery : R.string.unknown_error, Toast.LENGTH_SHORT).show());
            });
            executor.shutdown();
        });

        dialog.setContentView(root);
        dialog.show();
    }
}
