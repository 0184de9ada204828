// Stand-in for MPAndroidChart (not served here): draws each entry as a plain bar, scaled to the
// highest, with the x axis formatter's label under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {

    private final AxisBase xAxis = new AxisBase();
    private final Paint barPaint = new Paint();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFF2E7D32);
        labelPaint.setColor(0xFF212121);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public AxisBase getXAxis() {
        return xAxis;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this draws nothing, whereas MPAndroidChart draws its no-data text. There
        // are also no axes, legend, grid or touch handling here.
        if (data == null || data.dataSet.entries.isEmpty()) {
            return;
        }
        float highest = 0;
        for (BarEntry entry : data.dataSet.entries) {
            highest = Math.max(highest, entry.getY());
        }
        final float slot = getWidth() / (float) data.dataSet.entries.size();
        final float base = getHeight() - 2 * labelPaint.getTextSize();
        for (BarEntry entry : data.dataSet.entries) {
            final float left = entry.getX() * slot;
            final float top = highest > 0 ? base - base * entry.getY() / highest : base;
            canvas.drawRect(left + slot / 5, top, left + slot * 4 / 5, base, barPaint);
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(entry.getX(), xAxis), left + slot / 2, getHeight() - labelPaint.getTextSize() / 2, labelPaint);
        }
    }
}
