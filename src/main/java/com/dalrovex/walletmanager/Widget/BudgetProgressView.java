/*
 * Draws a horizontal budget bar with fully rounded ends. Spending within the budget fills part of
 * a background track. Spending over it splits the bar into a budget segment and a red overspent
 * segment, separated by a small gap. Each setter redraws the view, and onSizeChanged recomputes
 * the corner radius and gap from the view's size.
 */
package com.dalrovex.walletmanager.Widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalrovex.walletmanager.R;
import com.dalrovex.walletmanager.Utility.Helper;

public class BudgetProgressView extends View {
    private Paint backgroundPaint, budgetPaint, overspentPaint;

    /**
     * These defaults apply until the setters are called; cornerRadius and gap are replaced in
     * onSizeChanged.
     */
    private float maxValue = 100f;
    private float spentValue = 185f;
    private float cornerRadius = 10f;
    private float gap =  10f;

    public BudgetProgressView(Context context) {
        super(context);
        init(context);
    }

    public BudgetProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BudgetProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Paint for background
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        // The track color comes from the theme's tertiary background attribute. The budget paint
        // gets its color only through setColor.
        backgroundPaint.setColor(Helper.getAttributeColor(context, R.attr.colorBackgroundTertiary));

        // Paint for budget
        budgetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        budgetPaint.setStyle(Paint.Style.FILL);

        // Paint for overspent
        overspentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        overspentPaint.setStyle(Paint.Style.FILL);
        overspentPaint.setColor(Color.parseColor("#F73242"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        final float width = getWidth();
        final float height = getHeight();
        // Corners never exceed half the width or height, so a short bar stays pill-shaped.
        float radius = Math.min(cornerRadius, Math.min(width / 2, height / 2));

        if (spentValue <= maxValue) {
            // Draw rounded background
            canvas.drawRoundRect(0, 0, width, height, radius, radius, backgroundPaint);

            // Spent 40 of a 100 budget on a 300 px bar gives 120 px. Clipping the full-width
            // rounded rectangle keeps the left end rounded while cutting the right edge straight.
            float progressWidth = (spentValue / maxValue) * (width);
            canvas.save();
            canvas.clipRect(0, 0, progressWidth, height);
            canvas.drawRoundRect(0, 0, width, height, radius, radius, budgetPaint);
            canvas.restore();
        } else {
            // When overspent, the whole width stands for the spent amount. Spent 150 of 100 on 300
            // px gives a ratio of 2, a 200 px budget segment and a 100 px overspent segment.
            float ratio = width / spentValue;

            float budgetProgressWidth = ratio * maxValue;
            float overspentProgressWidth = ratio * (spentValue - maxValue);

            canvas.save();
            // Clip and draw budget portion
            canvas.clipRect(0, 0, budgetProgressWidth, height);
            canvas.drawRoundRect(0, 0, width, height, radius, radius, budgetPaint);
            canvas.restore();

            // Clip and draw overspent portion
            canvas.save();
            // The overspent segment starts one gap after the budget segment, which is 3 px on a
            // 300 px bar. No background track is drawn in this branch.
            canvas.clipRect(budgetProgressWidth + gap, 0, budgetProgressWidth +  gap + overspentProgressWidth, height);
            canvas.drawRoundRect(0, 0, width, height, radius, radius, overspentPaint);
            canvas.restore();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side gives fully rounded ends, and the gap is one percent of the width.
        cornerRadius = Math.min(w / 2f, h / 2f);
        gap = w * 0.01f;
    }

    public void setColor(int color) {
        budgetPaint.setColor(color);
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setSpentValue(float spentValue) {
        this.spentValue = spentValue;
        invalidate();
    }
}
