package com.dalrovex.walletmanager.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Util.DataUtil;
import com.dalrovex.walletmanager.Util.PreferencesUtil;
import com.udojava.evalex.Expression;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The amount keypad: the caller's "amount" (hundredths) is shown as an expression that the keys
 * extend; done evaluates it and returns it in hundredths as "amount", with the caller's other
 * extras (such as "extra") handed back unchanged.
 */
public class CalculatorActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int[] KEYS = {R.id.key0, R.id.key1, R.id.key2, R.id.key3, R.id.key4, R.id.key5, R.id.key6, R.id.key7,
            R.id.key8, R.id.key9, R.id.keyZero, R.id.keyDot, R.id.keyPlus, R.id.keyMinus, R.id.keyMultiply, R.id.keyDivide,
            R.id.keyClear, R.id.keyDelete, R.id.keyEqual, R.id.keyDone};

    TextView expressionLabel, resultLabel;
    String expression = "";

    /**
     * The value of an expression typed with the keypad's signs, or null when it does not evaluate
     * (an unfinished operation, a division by zero).
     */
    private static BigDecimal evaluate(String text) {
        if (text.isEmpty()) return BigDecimal.ZERO;
        try {
            return new Expression(text.replace('×', '*').replace('÷', '/'), MathContext.DECIMAL128).eval();
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculator);
        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.amount);
        }
        expressionLabel = findViewById(R.id.expressionLabel);
        resultLabel = findViewById(R.id.resultLabel);
        for (int key : KEYS) findViewById(key).setOnClickListener(this);
        ((Button) findViewById(R.id.keyZero)).setText(DataUtil.getZeroSettingsData(this).get(PreferencesUtil.getZeroSettings(this)));

        long amount = getIntent().getLongExtra("amount", 0);
        if (savedInstanceState != null) expression = savedInstanceState.getString("expression", "");
        else if (amount != 0) expression = BigDecimal.valueOf(amount, 2).stripTrailingZeros().toPlainString();
        show();

        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("expression", expression);
    }

    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        BigDecimal value = evaluate(expression);
        if (id == R.id.keyClear) {
            expression = "";
        } else if (id == R.id.keyDelete) {
            if (!expression.isEmpty()) expression = expression.substring(0, expression.length() - 1);
        } else if (id == R.id.keyEqual) {
            if (value != null) expression = value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } else if (id == R.id.keyDone) {
            // An expression that does not evaluate stays on screen, marked, and nothing returns.
            if (value == null) {
                resultLabel.setText(R.string.unknown_error);
                return;
            }
            Intent intent = new Intent().putExtras(getIntent());
            intent.putExtra("amount", value.movePointRight(2).setScale(0, RoundingMode.HALF_UP).longValue());
            setResult(RESULT_OK, intent);
            finish();
            overridePendingTransition(R.anim.scale_in, R.anim.right_to_left);
            return;
        } else {
            String key = ((Button) v).getText().toString();
            boolean operator = "+-×÷".contains(key);
            // A second sign in a row replaces the first; only a minus may start the expression.
            if (operator && !expression.isEmpty() && "+-×÷".indexOf(expression.charAt(expression.length() - 1)) >= 0) {
                expression = expression.substring(0, expression.length() - 1);
            }
            if (!operator || !expression.isEmpty() || key.equals("-")) expression += key;
        }
        show();
    }

    /**
     * The expression, and below it what it comes to while it evaluates.
     */
    private void show() {
        expressionLabel.setText(expression.isEmpty() ? "0" : expression);
        BigDecimal value = evaluate(expression);
        resultLabel.setText(value == null || expression.isEmpty() ? "" : "= " + value.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }
}
