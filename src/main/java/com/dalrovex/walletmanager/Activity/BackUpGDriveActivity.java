/*
 * Lets the user sign in to Google, back the database up to Drive, restore it from there, and
 * switch automatic backup on or off. `showAccount` reads the signed-in account and the last backup
 * time and enables the controls to match; it runs on every resume and after sign-in, sign-out and
 * backup. Backup and restore each run on a worker thread and report back on the UI thread.
 * `isProgressing` blocks all buttons until a backup or restore returns.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.dalrovex.walletmanager.BackUp.BackUpHelper;
import com.dalrovex.walletmanager.BackUp.BackUpPreference;
import com.dalrovex.walletmanager.BackUp.Drive.DriveClient;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Backup to Google Drive: sign in with a Google account (Play services' sign-in), back the
 * database up to the account's Drive, restore it from there, and switch automatic backup on or
 * off.
 */
public class BackUpGDriveActivity extends AppCompatActivity implements View.OnClickListener {

    TextView titleLabel, backUpLabel;
    Button loginButton, backupButton, restoreButton;
    SwitchCompat autoBackupSwitch;
    ProgressBar progressBar;
    /**
     * Set through setProgressing while a backup or restore runs; onClick reads it to ignore taps.
     */
    boolean isProgressing;

    /**
     * Play services' sign-in screen; the account it signs in is read again on return.
     */
    private final ActivityResultLauncher<Intent> signIn = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> showAccount());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back_up_g_drive);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.google_drive);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        titleLabel = findViewById(R.id.titleLabel);
        backUpLabel = findViewById(R.id.backUpLabel);
        loginButton = findViewById(R.id.loginButton);
        backupButton = findViewById(R.id.backupButton);
        restoreButton = findViewById(R.id.restoreButton);
        autoBackupSwitch = findViewById(R.id.autoBackupSwitch);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.GONE);
        loginButton.setOnClickListener(this);
        backupButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);
        // Stored as 1 or 0. When showAccount flips the switch, this listener also runs and writes
        // back the value just read.
        autoBackupSwitch.setOnCheckedChangeListener((button, checked) -> BackUpPreference.putAutoBackup(this, checked ? 1 : 0));
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        PasscodeActivity.askAfterBackground(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showAccount();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through the back callback, so both close the screen with the same animation.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    /**
     * The signed-in account and its last backup; backup, restore and automatic backup need an
     * account.
     */
    private void showAccount() {
        GoogleSignInAccount account = DriveClient.accounts.getAccount(this);
        boolean signedIn = account != null;
        long backUpTime = BackUpPreference.retreiveDriveBackUpTime(this);
        if (signedIn) {
            titleLabel.setText(account.getEmail());
            // The logout label names the display name, or the email when there is none.
            loginButton.setText(getString(R.string.logout, account.getDisplayName() != null ? account.getDisplayName() : account.getEmail()));
        } else {
            titleLabel.setText(R.string.not_sign_in);
            loginButton.setText(R.string.login);
        }
        // A stored time of 0 means no Drive backup was recorded, and the label hides then or while
        // signed out; the text is still set whenever a time exists.
        backUpLabel.setVisibility(signedIn && backUpTime != 0 ? View.VISIBLE : View.GONE);
        if (backUpTime != 0)
            backUpLabel.setText(getString(R.string.last_backup, DateHelper.getBackUpDate(backUpTime, this)));
        for (View view : new View[]{backupButton, restoreButton}) {
            view.setEnabled(signedIn);
            // Disabled buttons also get the disabled background, so their look matches their
            // state.
            view.setBackgroundResource(signedIn ? R.drawable.background_button_state : R.drawable.background_button_disable_state);
        }
        autoBackupSwitch.setEnabled(signedIn);
        // The switch shows the stored setting even while it is disabled.
        autoBackupSwitch.setChecked(BackUpPreference.getAutoBackup(this) == 1);
    }

    @Override
    public void onClick(View view) {
        // A running backup or restore ignores every button.
        if (isProgressing) return;
        if (view.getId() == R.id.loginButton) {
            // With no account the button signs in; otherwise it signs out and redraws at once.
            if (DriveClient.accounts.getAccount(this) == null) {
                signIn.launch(GoogleSignIn.getClient(this, DriveClient.getSignInOptions()).getSignInIntent());
            } else {
                DriveClient.accounts.signOut(this);
                showAccount();
            }
        } else if (view.getId() == R.id.backupButton) {
            // Backup and restore each run only after the user confirms.
            Helper.showDialog(this, getString(R.string.backup), getString(R.string.backup_title), getString(R.string.yes),
                    getString(R.string.no), (dialog, which) -> backup());
        } else if (view.getId() == R.id.restoreButton) {
            Helper.showDialog(this, getString(R.string.restore), getString(R.string.restore_hint), getString(R.string.yes),
                    getString(R.string.no), (dialog, which) -> restore());
        }
    }

    private void setProgressing(boolean progressing) {
        isProgressing = progressing;
        progressBar.setVisibility(progressing ? View.VISIBLE : View.GONE);
    }

    private void backup() {
        // The flag is set before the worker starts, so a second tap during the upload is ignored.
        setProgressing(true);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            boolean done;
            try {
                DriveClient.upload(getApplicationContext(), BackUpHelper.getDatabaseFile(getApplicationContext()));
                // The backup time is stored only after the upload returns without throwing.
                BackUpPreference.putDriveBackUpTime(getApplicationContext(), System.currentTimeMillis());
                done = true;
            } catch (Exception e) {
                // Any exception from the upload ends as the failure toast.
                done = false;
            }
            // Copied into a final local so the UI-thread lambda can read it.
            boolean success = done;
            runOnUiThread(() -> {
                setProgressing(false);
                Toast.makeText(getApplicationContext(), success ? R.string.backup_success : R.string.backup_fail, Toast.LENGTH_LONG).show();
                // Redrawing shows the new last-backup time.
                showAccount();
            });
        });
        executor.shutdown();
    }

    /**
     * Fetches the Drive backup into filesDir/temp/temp.db and restores it.
     */
    private void restore() {
        setProgressing(true);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            File folder = new File(getFilesDir(), "temp");
            // The temp folder is made on each restore, and each download targets the same temp.db.
            folder.mkdirs();
            File file = new File(folder, "temp.db");
            boolean done;
            try {
                DriveClient.download(getApplicationContext(), file);
                done = true;
            } catch (Exception e) {
                done = false;
            }
            boolean downloaded = done;
            runOnUiThread(() -> {
                // Progress is cleared and the failure toast shown only when the download threw or
                // restoreAndRestart returned false; a true result leaves the bar on.
                if (!downloaded || !BackUpHelper.restoreAndRestart(this, file)) {
                    setProgressing(false);
                    Toast.makeText(getApplicationContext(), R.string.restore_fail, Toast.LENGTH_LONG).show();
                }
            });
        });
        executor.shutdown();
    }
}
