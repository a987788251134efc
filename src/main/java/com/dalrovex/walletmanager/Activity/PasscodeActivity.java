package com.dalrovex.walletmanager.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.databinding.ActivityPasscodeBinding;

import java.util.function.Consumer;

/**
 * The lock screen that the screens open when the app returns from the background with a passcode
 * set. Only the stored passcode lets the user past; back leaves the app.
 */
public class PasscodeActivity extends AppCompatActivity {

    /**
     * A passcode has as many digits as the screens have bullets.
     */
    public static final int LENGTH = 4;

    ActivityPasscodeBinding binding;

    /**
     * Wires a keypad: each digit button adds its digit and clear removes the last one, the bullets
     * fill as digits are typed, and a full code is handed to onFull and the entry emptied.
     */
    static void setUpKeypad(Button[] digits, View clear, View[] bullets, Consumer<String> onFull) {
        StringBuilder code = new StringBuilder();
        Runnable showBullets = () -> {
            for (int i = 0; i < bullets.length; i++) {
                bullets[i].setBackgroundResource(i < code.length() ? R.drawable.background_circle_checked : R.drawable.background_circle_uncheck);
            }
        };
        for (int i = 0; i < digits.length; i++) {
            String digit = String.valueOf(i);
            digits[i].setOnClickListener(v -> {
                code.append(digit);
                if (code.length() == LENGTH) {
                    String full = code.toString();
                    code.setLength(0);
                    onFull.accept(full);
                }
                showBullets.run();
            });
        }
        clear.setOnClickListener(v -> {
            if (code.length() > 0) code.setLength(code.length() - 1);
            showBullets.run();
        });
        showBullets.run();
    }

    /**
     * What the screens do on start: after a return from the background, with a passcode set, the
     * lock screen opens over them. The flag is cleared first, so it opens once per return.
     */
    static void askAfterBackground(Activity screen) {
        AppEngine application = (AppEngine) screen.getApplication();
        if (application.wasInBackground()) {
            application.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(screen.getApplicationContext())) {
                Intent intent = new Intent(screen.getApplicationContext(), PasscodeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                screen.startActivity(intent);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPasscodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The fingerprint icon stays hidden: the stored code is the only way in.
        binding.fingerprintImageView.setVisibility(View.GONE);
        binding.hintLabel.setText(R.string.enter_passcode);
        setUpKeypad(new Button[]{binding.zero, binding.one, binding.two, binding.three, binding.four,
                        binding.five, binding.six, binding.seven, binding.eight, binding.nine}, binding.clear,
                new View[]{binding.bullet1, binding.bullet2, binding.bullet3, binding.bullet4}, code -> {
                    if (code.equals(PreferencesUtil.getPasscode(getApplicationContext()))) {
                        finish();
                        overridePendingTransition(0, 0);
                    } else {
                        binding.hintLabel.setText(R.string.wrong_passcode);
                    }
                });

        // Back must not reveal the screen below: it closes the app's screens instead.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishAffinity();
            }
        });
    }
}
