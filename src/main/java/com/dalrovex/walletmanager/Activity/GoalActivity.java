/*
 * Shows saving goals in two tabs over a ViewPager backed by GoalPageAdapter: tab 0 is ongoing
 * goals and tab 1 is achieved goals. A floating button opens CreateGoalActivity. onCreate inflates
 * the binding before setUpLayout reads its views. On return from the background, onStart may show
 * the passcode screen. Back and up both finish with the same exit animation.
 */
package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dalrovex.walletmanager.Adapter.GoalPageAdapter;
import com.dalrovex.walletmanager.AppEngine;
import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.dalrovex.walletmanager.databinding.ActivityGoalBinding;

public class GoalActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityGoalBinding binding;

    GoalPageAdapter adapter;

    private void setUpBackPressed() {
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    private void setUpLayout() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.saving_goal));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        adapter = new GoalPageAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // The mediator labels each tab by its position, in upper case. Any position past 1 gets no
        // text. attach() links the tabs to the pager, so swiping and tab taps stay in step.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, (tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.ongoing).toUpperCase());
                    break;
                case 1:
                    tab.setText(getString(R.string.achieve).toUpperCase());
                    break;
            }
        }).attach();

        binding.fab.setOnClickListener(this);

        if (Build.VERSION.SDK_INT >= 35) {
            // The content view is looked up by id rather than through the binding. This works
            // because setContentView has already run in onCreate.
            ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.contentView), (v, insets) -> {
                Insets mainInsets = insets.getInsets(
                        WindowInsetsCompat.Type.systemBars()
                                | WindowInsetsCompat.Type.displayCutout()
                );
                v.setPadding(mainInsets.left, mainInsets.top,
                        mainInsets.right, mainInsets.bottom);
                return WindowInsetsCompat.CONSUMED;
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the fab id is handled; clicks from any other view do nothing.
            case R.id.fab:
                Intent intent = new Intent(this, CreateGoalActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.top_to_bottom, R.anim.scale_out);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGoalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setUpLayout();
        setUpBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The background flag is cleared first, so the passcode screen opens at most once per
        // return to the foreground, and only when PreferencesUtil.checkPasscode returns true.
        AppEngine currentApp = (AppEngine) getApplication();
        if (currentApp.wasInBackground()) {
            currentApp.setWasInBackground(false);
            if (PreferencesUtil.checkPasscode(getApplicationContext())) {
                Intent pass = new Intent(getApplicationContext(), PasscodeActivity.class);
                pass.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                pass.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(pass);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
        return true;
    }
}
