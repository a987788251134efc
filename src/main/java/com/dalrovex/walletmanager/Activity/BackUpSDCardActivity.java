/*
 * Backs the database up to dated files in the app's backup folder and lists those files, newest
 * first, for restore. `files` is shared between `loadFiles`, which fills and sorts it, and the
 * inner adapter, which shows a header with the backup button at position 0 and one row per file
 * after it. A backup copies the database on a worker thread, then reloads the list on the UI
 * thread. Restoring asks first, then hands the chosen file to BackUpHelper.
 */
package com.dalrovex.walletmanager.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrovex.walletmanager.BackUp.BackUpHelper;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.databinding.ListBackupHeaderBinding;
import com.dalrovex.walletmanager.databinding.ListBackupItemBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backup to a local file: the header backs the database up into a new file of the app's backup
 * folder on the device's storage, and the list below shows the files there, newest first; tapping
 * one restores it.
 */
public class BackUpSDCardActivity extends AppCompatActivity {

    /**
     * Read by the adapter at position - 1, because position 0 is the header.
     */
    private final List<File> files = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_up_sd_card);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.sd_card);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        adapter = new BackupAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
        loadFiles();
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * The app's backup folder on the device's storage.
     */
    private File getFolder() {
        File folder = getExternalFilesDir("backup");
        // The app-specific external folder can be null when that storage is unavailable; the app's
        // internal files folder is used instead.
        if (folder == null) folder = new File(getFilesDir(), "backup");
        // Makes sure the folder exists both before listing and before a copy into it.
        folder.mkdirs();
        return folder;
    }

    private void loadFiles() {
        files.clear();
        // Only plain files are listed, and a null result from listFiles leaves the list empty.
        File[] list = getFolder().listFiles(File::isFile);
        if (list != null) files.addAll(Arrays.asList(list));
        // Names share one fixed-width pattern running from year down to second, so sorting names
        // in reverse order puts the newest backup first.
        files.sort((a, b) -> b.getName().compareTo(a.getName()));
        // Refreshes every row, including the header, whose label hides when there are no files.
        adapter.notifyDataSetChanged();
    }

    private void backup() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            // Locale.US keeps the digits in the name the same on every device language, so names
            // still sort by time.
            String name = "wallet-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".db";
            boolean done;
            try {
                BackUpHelper.copy(BackUpHelper.getDatabaseFile(getApplicationContext()), new File(getFolder(), name));
                done = true;
            } catch (IOException e) {
                done = false;
            }
            boolean success = done;
            runOnUiThread(() -> {
                Toast.makeText(getApplicationContext(), success ? R.string.backup_success : R.string.backup_fail, Toast.LENGTH_LONG).show();
                // Reloading shows the new file at the top.
                loadFiles();
            });
        });
        executor.shutdown();
    }

    /**
     * The header with the backup button, then one row per backup file.
     */
    private class BackupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            // View type 0 is the header and 1 a file row.
            return position == 0 ? 0 : 1;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = viewType == 0 ? ListBackupHeaderBinding.inflate(getLayoutInflater(), parent, false).getRoot()
                    : ListBackupItemBinding.inflate(getLayoutInflater(), parent, false).getRoot();
            // A plain holder is enough, as each bind binds the row's views again.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ListBackupHeaderBinding header = ListBackupHeaderBinding.bind(holder.itemView);
                // The label above the list shows only when there is at least one file.
                header.labelWrapper.setVisibility(files.isEmpty() ? View.GONE : View.VISIBLE);
                header.backupButton.setOnClickListener(v -> backup());
                return;
            }
            // Shifted by one to skip the header.
            File file = files.get(position - 1);
            ListBackupItemBinding item = ListBackupItemBinding.bind(holder.itemView);
            item.label.setText(file.getName());
            item.wrapper.setOnClickListener(v -> Helper.showDialog(BackUpSDCardActivity.this, getString(R.string.restore),
                    getString(R.string.restore_hint), getString(R.string.yes), getString(R.string.no), (dialog, which) -> {
                        // Restore runs on the UI thread with no progress bar; only a false result
                        // shows the failure toast.
                        if (!BackUpHelper.restoreAndRestart(BackUpSDCardActivity.this, file))
                            Toast.makeText(getApplicationContext(), R.string.restore_fail, Toast.LENGTH_LONG).show();
                    }));
        }

        @Override
        public int getItemCount() {
            // One more than the files, for the header, so an empty folder still shows the backup
            // button.
            return files.size() + 1;
        }
    }
}
