// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A view that holds chart data and draws it. A touch selects the value under it: the marker is
 * refreshed for it and drawn there, and the listener is told.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    protected final ChartAnimator animator = new ChartAnimator();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener selectionListener;
    /** The selected value, or null. */
    protected Highlight highlight;
    private boolean touchEnabled = true;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(10 * density);
    }

    public void setData(T data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    /** Re-reads the data's bounds after it changed, and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) data.notifyDataChanged();
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    /**
     * Selects the value a highlight points at, or clears the selection for null or a value that
     * is not there; refreshes the marker and, if asked, tells the listener.
     */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null || data == null ? null : data.getEntryForHighlight(h);
        highlight = entry == null ? null : h;
        if (entry != null && marker != null) marker.refreshContent(entry, h);
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, h);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            prepare();
            highlightValue(getHighlightByTouchPoint(event.getX(), event.getY()), true);
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            labelPaint.setColor(Color.GRAY);
            labelPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, labelPaint);
            return;
        }
        prepare();
        drawChart(canvas);
        if (highlight != null && marker != null && data.getEntryForHighlight(highlight) != null) {
            float[] position = getMarkerPosition(highlight);
            MPPointF offset = marker.getOffsetForDrawingAtPoint(position[0], position[1]);
            canvas.save();
            canvas.translate(position[0] + offset.x, position[1] + offset.y);
            marker.draw(canvas);
            canvas.restore();
        }
    }

    /** Works out the data area and the scales for the current size and data. */
    protected abstract void prepare();

    /** Draws the data, and the highlight when a value is selected. */
    protected abstract void drawChart(Canvas canvas);

    /** The value under a touch point, or null for none. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** The pixel position of a highlighted value, where its marker is drawn. */
    protected abstract float[] getMarkerPosition(Highlight h);
}
