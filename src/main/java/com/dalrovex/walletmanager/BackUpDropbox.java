/*
 * Lets the user link a Dropbox account, upload the local wallet database as a backup, and replace
 * the local data with a downloaded backup. onResume sets up the screen from the stored access
 * token. With no token it calls getAccessToken, which picks up the result of a login started by
 * login() and fetches the account name and email. Clicks go through onClick, which ignores every
 * button while isProgressing is set and asks for confirmation before backup or restore. Backup
 * checkpoints the database off the main thread before uploading it; restore downloads, checks and
 * installs a file, then restarts the app at BaseActivity.
 */
package com.dalrovex.walletmanager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.sqlite.db.SimpleSQLiteQuery;

import com.dropbox.core.DbxException;
import com.dropbox.core.android.Auth;
import com.dropbox.core.android.AuthActivity;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.users.FullAccount;
import com.dalrovex.walletmanager.Activity.BaseActivity;
import com.dalrovex.walletmanager.Activity.PasscodeActivity;
import com.dalrovex.walletmanager.BackUp.BackUpHelper;
import com.dalrovex.walletmanager.BackUp.BackUpPreference;
import com.dalrovex.walletmanager.BackUp.Dropbox.DropboxClient;
import com.dalrovex.walletmanager.BackUp.Dropbox.DropboxDownloadTask;
import com.dalrovex.walletmanager.BackUp.Dropbox.DropboxUploadTask;
import com.dalrovex.walletmanager.BackUp.Dropbox.DropboxUserTask;
import com.dalrovex.walletmanager.Database.AppDatabaseObject;
import com.dalrovex.walletmanager.Database.Entity.AccountEntity;
import com.dalrovex.walletmanager.Utility.DateHelper;
import com.dalrovex.walletmanager.Utility.Helper;
import com.dalrovex.walletmanager.Utility.LocaleHelper;
import com.dalrovex.walletmanager.Utility.SharePreferenceHelper;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class BackUpDropbox extends AppCompatActivity implements View.OnClickListener {

    Button loginButton, backupButton, restoreButton;
    TextView titleLabel, backUpLabel;
    ProgressBar progressBar;
    /**
     * Set by backup and restore so onClick ignores every button while a transfer runs; each
     * completion, failure and error callback of those tasks clears it again.
     */
    boolean isProgressing;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the context through LocaleHelper so resources in this activity resolve with the
        // app's chosen language.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views use it; a stored theme
        // mode of 1 selects the night theme.
        setTheme(SharePreferenceHelper.getThemeMode(this) == 1 ? R.style.AppThemeNight : R.style.AppTheme);
        // From Android M the light status bar flag gives dark status icons for the light theme,
        // while 0 clears all flags for the night theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (SharePreferenceHelper.getThemeMode(this) == 1)
                getWindow().getDecorView().setSystemUiVisibility(0);
            else
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // From Android O these flags replace the ones set just above and add the light navigation
        // bar flag; the navigation bar color also follows the theme mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (SharePreferenceHelper.getThemeMode(this) == 1)
                getWindow().getDecorView().setSystemUiVisibility(0);
            else
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setNavigationBarColor(Color.parseColor(SharePreferenceHelper.getThemeMode(this) == 1 ? "#1F1F1F" : "#F8F8F8"));
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(Color.parseColor("#000000"));
        }
        setContentView(R.layout.activity_back_up_dropbox);
        // Phones are locked to portrait, while tablets may rotate.
        if (!getResources().getBoolean(R.bool.isTablet))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setUpLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        AppEngine app = (AppEngine) getApplication();
        // The flag is cleared before anything else, so the passcode screen opens once per return
        // from the background, and only when a passcode is enabled.
        if (app.wasInBackground()) {
            app.setWasInBackground(false);
            if (SharePreferenceHelper.checkPasscode(getApplicationContext())) {
                Intent intent = new Intent(getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty stored token means no linked account, so getAccessToken checks whether a
        // Dropbox login has just finished. Otherwise the cached name, email and last backup time
        // fill the screen without any network call.
        if (BackUpPreference.retreiveDBAccessToken(this).length() == 0)
            getAccessToken();
        else {
            titleLabel.setText(BackUpPreference.retreiveDBName(this));
            loginButton.setText(getResources().getString(R.string.logout, BackUpPreference.retreiveDBEmail(this)));
            long backUpTime = BackUpPreference.retreiveDBBackUpTime(this);
            // A stored backup time of 0 means no backup has been recorded, so the label stays
            // hidden.
            if (backUpTime != 0) {
                backUpLabel.setVisibility(View.VISIBLE);
                backUpLabel.setText(getResources().getString(R.string.last_backup, DateHelper.getBackUpDate(backUpTime, getApplicationContext())));
            } else backUpLabel.setVisibility(View.GONE);
            backupButton.setEnabled(true);
            restoreButton.setEnabled(true);
            backupButton.setBackgroundResource(R.drawable.background_button_state);
            restoreButton.setBackgroundResource(R.drawable.background_button_state);
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only the uiMode of the incoming override is kept; everything else, including the locale
        // set up in attachBaseContext, is copied from the base context's configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the exit animation after the activity finishes through the back key, matching the
        // toolbar up action below.
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }

    private void setUpLayout() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.backup_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        titleLabel = findViewById(R.id.titleLabel);
        backUpLabel = findViewById(R.id.backUpLabel);
        loginButton = findViewById(R.id.loginButton);
        backupButton = findViewById(R.id.backupButton);
        restoreButton = findViewById(R.id.restoreButton);
        progressBar = findViewById(R.id.progressBar);
        // The progress bar stays hidden until a login, backup or restore starts.
        progressBar.setVisibility(View.GONE);


        loginButton.setOnClickListener(this);
        backupButton.setOnClickListener(this);
        restoreButton.setOnClickListener(this);

    }

    /**
     * Auth.getOAuth2Token returns the token from the Dropbox login screen, or null when no login
     * result is waiting. With a token, it is stored and DropboxUserTask fetches the account; its
     * callback saves the name and email and enables backup and restore. With null, the screen
     * shows the signed-out state with both buttons disabled.
     */
    private void getAccessToken() {
        String accessToken = Auth.getOAuth2Token();
        if (accessToken != null) {
            progressBar.setVisibility(View.VISIBLE);
            // The token is stored before the account request, so later resumes take the linked
            // branch of onResume even if the request fails.
            BackUpPreference.putDBAccessToken(this, accessToken);
            new DropboxUserTask(DropboxClient.getClient(accessToken), new DropboxUserTask.TaskDelegate() {
                @Override
                public void onAccountReceived(FullAccount account) {
                    String name = account.getName().getDisplayName();
                    String email = account.getEmail();
                    // Saved so that onResume can show the name and email later without contacting
                    // Dropbox.
                    BackUpPreference.putDBEmailAndName(getApplicationContext(), email, name);
                    long backUpTime = BackUpPreference.retreiveDBBackUpTime(getApplicationContext());
                    if (backUpTime != 0) {
                        backUpLabel.setVisibility(View.VISIBLE);
                        backUpLabel.setText(getResources().getString(R.string.last_backup, DateHelper.getBackUpDate(backUpTime, getApplicationContext())));
                    } else backUpLabel.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    titleLabel.setText(name);
                    loginButton.setText(getResources().getString(R.string.logout, email));
                    backupButton.setEnabled(true);
                    restoreButton.setEnabled(true);
                    backupButton.setBackgroundResource(R.drawable.background_button_state);
                    restoreButton.setBackgroundResource(R.drawable.background_button_state);
                }

                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                    // Only a message is shown; the token stored above is kept.
                    Toast.makeText(getApplicationContext(), R.string.drop_box_token_error, Toast.LENGTH_LONG).show();
                }
            }).execute();

        } else {
            titleLabel.setText(R.string.not_sign_in);
            backUpLabel.setVisibility(View.GONE);
            backupButton.setEnabled(false);
            restoreButton.setEnabled(false);
            backupButton.setBackgroundResource(R.drawable.background_button_disable_state);
            restoreButton.setBackgroundResource(R.drawable.background_button_disable_state);
        }
    }

    @Override
    public void onClick(View view) {
        // Every button does nothing while a backup or restore is in progress.
        if (!isProgressing) {
            if (view.getId() == R.id.loginButton) {
                // The login button toggles: with no stored token it starts a login, otherwise it
                // signs out.
                if (BackUpPreference.retreiveDBAccessToken(this).length() == 0)
                    login();
                else logout();
            } else if (view.getId() == R.id.backupButton)
                Helper.showDialog(this, getResources().getString(R.string.backup), getResources().getString(R.string.drop_box_backup), getResources().getString(R.string.yes), getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        backup();
                    }
                });
            else if (view.getId() == R.id.restoreButton) {
                Helper.showDialog(this, getResources().getString(R.string.restore), getResources().getString(R.string.drop_box_restore), getResources().getString(R.string.yes), getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        restore();
                    }
                });
            }
        }
    }

    private void login() {
        // Opens the Dropbox authorization flow with the app key. The token is collected later when
        // this activity resumes and onResume calls getAccessToken.
        Auth.startOAuth2Authentication(BackUpDropbox.this, getResources().getString(R.string.DB_APP_KEY));
    }

    /**
     * The token is read into a final local before revokeDBAccessToken removes it, because the
     * background revoke call needs it. The revoke runs on its own thread and is not awaited: local
     * sign-out and the UI reset happen at once, whatever the server reply. A DbxException from the
     * revoke is only printed.
     */
    private void logout() {
        progressBar.setVisibility(View.VISIBLE);
        final String token = BackUpPreference.retreiveDBAccessToken(getApplicationContext());
        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        service.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DropboxClient.getClient(token).auth().tokenRevoke();
                } catch (DbxException e) {
                    e.printStackTrace();
                }
            }
        });
        // shutdown lets the queued revoke run to the end, then stops the thread.
        service.shutdown();
        BackUpPreference.revokeDBAccessToken(this);
        progressBar.setVisibility(View.GONE);
        // Clears the Dropbox SDK's stored login result so that Auth.getOAuth2Token does not hand
        // back the old token on the next resume.
        AuthActivity.result = null;
        titleLabel.setText(R.string.not_sign_in);
        loginButton.setText(R.string.login);
        backUpLabel.setVisibility(View.GONE);
        backupButton.setEnabled(false);
        restoreButton.setEnabled(false);
        backupButton.setBackgroundResource(R.drawable.background_button_disable_state);
        restoreButton.setBackgroundResource(R.drawable.background_button_disable_state);

    }

    /**
     * Runs in two stages. First, a worker thread flushes the database and finds its file path.
     * Then, on the main thread, DropboxUploadTask sends that file. On success the backup time is
     * saved and shown; on failure the user is signed out.
     */
    private void backup() {
        progressBar.setVisibility(View.VISIBLE);
        isProgressing = true;
        ExecutorService service = Executors.newSingleThreadExecutor();
        service.execute(new Runnable() {
            @Override
            public void run() {
                AppDatabaseObject.getInstance(getApplicationContext()).
                        accountDaoObject().checkpoint(new SimpleSQLiteQuery("pragma wal_checkpoint(full)"));
                // Path of the file named wallet-database in the app's database directory; this is
                // the file that gets uploaded.
                String sourcePath = getDatabasePath("wallet-database").getAbsolutePath();
                // The upload task is created on the main thread because its callbacks change views
                // directly.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DbxClientV2 client = DropboxClient.getClient(BackUpPreference.retreiveDBAccessToken(getApplicationContext()));
                        new DropboxUploadTask(getApplicationContext(), client, new DropboxUploadTask.Callback() {
                            @Override
                            public void onUploadComplete(FileMetadata result) {
                                // The time is stored and then read back. System.currentTimeMillis
                                // is far above 0, so after a successful upload the branch that
                                // shows the label runs.
                                BackUpPreference.putDBBackUpTime(BackUpDropbox.this, System.currentTimeMillis());
                                long backUpTime = BackUpPreference.retreiveDBBackUpTime(getApplicationContext());
                                if (backUpTime != 0) {
                                    backUpLabel.setVisibility(View.VISIBLE);
                                    isProgressing = false;
                                    backUpLabel.setText(getResources().getString(R.string.last_backup, DateHelper.getBackUpDate(backUpTime, getApplicationContext())));
                                } else {
                                    backUpLabel.setVisibility(View.GONE);
                                    isProgressing = false;
                                }
                                Toast.makeText(getApplicationContext(), R.string.backup_success, Toast.LENGTH_LONG).show();
                                progressBar.setVisibility(View.GONE);
                                isProgressing = false;
                            }

                            @Override
                            public void onError(Exception e) {
                                // Any upload error is treated as a token problem: logout clears
                                // the token and disables the buttons before the token error
                                // message appears.
                                logout();
                                Toast.makeText(getApplicationContext(), R.string.drop_box_token_error, Toast.LENGTH_LONG).show();
                                progressBar.setVisibility(View.GONE);
                                isProgressing = false;
                            }
                        }).execute(sourcePath);
                    }
                });
            }
        });
        // shutdown lets the queued checkpoint and path lookup finish, then ends the worker thread.
        service.shutdown();
    }

    /**
     * DropboxDownloadTask fetches the backup file. The file then has to pass three checks in
     * order: BackUpHelper.isValidSQLite, BackUpHelper.validateDB and BackUpHelper.restore. Only if
     * all three succeed does a worker thread reload the data and restart the app.
     */
    private void restore() {
        DbxClientV2 client = DropboxClient.getClient(BackUpPreference.retreiveDBAccessToken(getApplicationContext()));
        progressBar.setVisibility(View.VISIBLE);
        isProgressing = true;
        new DropboxDownloadTask(this, client, new DropboxDownloadTask.Callback() {
            @Override
            public void onDownloadComplete(File result) {
                // check that the file is a SQLite database
                if (BackUpHelper.isValidSQLite(result)) {
                    // validate the database contents
                    if (BackUpHelper.validateDB(result.getAbsolutePath())) {
                        // Only when the file is installed does the in-memory database get
                        // reloaded; the flag is cleared here, before the worker starts.
                        if (BackUpHelper.restore(getApplicationContext(), result)) {
                            isProgressing = false;
                            Toast.makeText(getApplicationContext(), R.string.restore_success, Toast.LENGTH_LONG).show();
                            progressBar.setVisibility(View.GONE);
                            ExecutorService executor = Executors.newSingleThreadExecutor();
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    AppDatabaseObject database = AppDatabaseObject.getInstance(getApplicationContext());
                                    // The open database is checkpointed before restoreDatabase
                                    // runs. getInstance is then called again to get the instance
                                    // used for the media restore and the account lookup.
                                    database.accountDaoObject().checkpoint(new SimpleSQLiteQuery("pragma wal_checkpoint(full)"));
                                    database.restoreDatabase();
                                    // restore media
                                    AppDatabaseObject restoredObject = AppDatabaseObject.getInstance(getApplicationContext());
                                    restoredObject.accountDaoObject().restoreMedia();
                                    // reload account
                                    AccountEntity entity = restoredObject.accountDaoObject().getAllAccountEntity().get(0);
                                    int id = entity.getId();
                                    String symbol = entity.getCurrencySymbol();
                                    String account = entity.getName();
                                    // Stores the id, currency symbol and name as the current
                                    // account, so the restarted screens open on that account.
                                    SharePreferenceHelper.setAccount(getApplicationContext(), id, symbol, account);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // finishAffinity closes this activity and the ones
                                            // below it in the task. BaseActivity then starts fresh
                                            // and reads the restored data.
                                            finishAffinity();
                                            Intent intent = new Intent(getApplicationContext(), BaseActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            });
                            executor.shutdown();


                        } else {
                            // Each of the three checks ends the same way when it fails: the flag
                            // is cleared, the spinner is hidden and a restore failure message is
                            // shown.
                            isProgressing = false;
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(getApplicationContext(), R.string.restore_fail, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        isProgressing = false;
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getApplicationContext(), R.string.restore_fail, Toast.LENGTH_LONG).show();
                    }
                } else {
                    isProgressing = false;
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(getApplicationContext(), R.string.restore_fail, Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(Exception e) {
                // A download error ends like a failed check. Unlike a backup error, it keeps the
                // stored token and the signed-in state.
                isProgressing = false;
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getApplicationContext(), R.string.restore_fail, Toast.LENGTH_LONG).show();
            }
        }).execute();
    }
}
