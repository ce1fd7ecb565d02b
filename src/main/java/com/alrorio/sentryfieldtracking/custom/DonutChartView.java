package com.alrorio.sentryfieldtracking.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws two slices, completed then pending, as shares of their sum, then a white centre disc that
 * turns the pie into a ring.
 */
public class DonutChartView extends View {

    private Paint paint;
    private List<Float> data;
    private List<Integer> colors;
    private float totalTasks;
    private String centerText = "";

    public DonutChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        data = new ArrayList<>();
        colors = new ArrayList<>();
        totalTasks = 0;
    }

    public void setGraphData(float completedTask, float pendingTasks) {
        data.clear();
        colors.clear();
        data.add(completedTask);
        data.add(pendingTasks);
        // Each slice's angle is its value divided by this total, times 360. For example, 3
        // completed and 1 pending gives 270° of green and 90° of red.
        totalTasks = completedTask + pendingTasks;

        // Set fixed colors for completed (green) and pending (red) tasks
        colors.add(Color.GREEN); // Completed tasks in green
        colors.add(Color.RED);   // Pending tasks in red

        invalidate(); // Redraw the chart
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float startAngle = 0;
        // The chart fits the smaller side and is anchored top-left, so a wider view leaves empty
        // space on the right.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        float innerRadius = radius * 0.6f; // Donut hole size

        RectF rectF = new RectF(0, 0, 2 * radius, 2 * radius);

        // Draw donut chart sections (completed and pending tasks)
        for (int i = 0; i < data.size(); i++) {
            float sweepAngle = (data.get(i) / totalTasks) * 360;
            paint.setColor(colors.get(i));
            canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
            startAngle += sweepAngle;
        }

        // Draw the center of the donut (hole)
        paint.setColor(Color.WHITE);
        // Must come after the slices. They are filled wedges reaching the centre, and this disc
        // covers their inner part.
        canvas.drawCircle(radius, radius, innerRadius, paint);

        // Draw the center text
        paint.setColor(Color.BLACK); // Text color
        paint.setTextSize(50); // Text size
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText, radius, radius + 15, paint); // Draw center text slightly lower
    }
}
