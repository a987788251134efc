/*
 * Lets the user pick an account type by tapping one of four layout wrappers, then opens
 * AccountCreateNameActivity. All four wrappers share this activity as their click listener, and
 * onClick turns the tapped view into a type number through getType, which travels to the next
 * screen as the "type" extra.
 */
package com.dalrovex.walletmanager;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.dalrovex.walletmanager.Activity.AccountCreateNameActivity;

public class AccountCreateType extends AppCompatActivity implements View.OnClickListener {
    ConstraintLayout personalWrapper, workWrapper, otherWrapper, familyWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acount_create_type);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //Defining layout
        personalWrapper = findViewById(R.id.personalWrapper);
        workWrapper = findViewById(R.id.workWrapper);
        familyWrapper = findViewById(R.id.familyWrapper);
        otherWrapper = findViewById(R.id.otherWrapper);

        //Setting listener
        personalWrapper.setOnClickListener(this);
        workWrapper.setOnClickListener(this);
        familyWrapper.setOnClickListener(this);
        otherWrapper.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(this, AccountCreateNameActivity.class);
        // The next screen reads the chosen type from the "type" extra; tapping the family wrapper,
        // for example, sends 2.
        i.putExtra("type", getType(v));
        startActivity(i);
        // Passing 0 for both animation ids turns off the transition animation for this step.
        overridePendingTransition(0, 0);
    }

    // Account type: 0 personal, 1 work, 2 family, 3 other
    private int getType(View v) {
        switch (v.getId()) {
            case R.id.personalWrapper:
                return 0;
            case R.id.workWrapper:
                return 1;
            case R.id.familyWrapper:
                return 2;
            case R.id.otherWrapper:
                return 3;
            // Any other view falls back to 0, the personal type.
            default:
                return 0;
        }
    }
}
