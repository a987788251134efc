package com.dalrovex.walletmanager.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.databinding.ActivitySetPasscodeBinding;

/**
 * Sets a new passcode: it is typed twice and stored only when both entries match.
 */
public class SetPasscodeActivity extends AppCompatActivity {

    ActivitySetPasscodeBinding binding;

    /**
     * The first entry while the user confirms it, null before.
     */
    private String first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPasscodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.hintLabel.setText(R.string.new_passcode);
        PasscodeActivity.setUpKeypad(new Button[]{binding.zero, binding.one, binding.two, binding.three, binding.four,
                        binding.five, binding.six, binding.seven, binding.eight, binding.nine}, binding.clear,
                new View[]{binding.bullet1, binding.bullet2, binding.bullet3, binding.bullet4}, code -> {
                    if (first == null) {
                        first = code;
                        binding.hintLabel.setText(R.string.confirm_passcode);
                    } else if (first.equals(code)) {
                        PreferencesUtil.setPasscode(getApplicationContext(), code);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        first = null;
                        binding.hintLabel.setText(R.string.passcode_not_match);
                    }
                });
    }
}
