/*
 * Builds the home-screen widget: for every widget id it wires the income and expense buttons to
 * open BaseActivity with a "widget" extra of "income" or "expense", then pushes the layout through
 * AppWidgetManager.
 */
package com.dalrovex.walletmanager;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.dalrovex.walletmanager.Activity.BaseActivity;

import java.util.UUID;

public class MainWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            // Android 12 and later require every PendingIntent to be marked immutable or mutable,
            // and this one is immutable.
            int pendingFlags = PendingIntent.FLAG_IMMUTABLE;
            Intent expenseIntent = new Intent(context, BaseActivity.class);
            // NEW_TASK is needed when starting from a widget, and with CLEAR_TASK any existing
            // task is cleared so BaseActivity starts fresh.
            expenseIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            expenseIntent.putExtra("widget", "expense");
            // Intents that differ only in extras count as the same PendingIntent, so separate
            // random request codes keep the two buttons from sharing one.
            PendingIntent pendingExpenseIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), expenseIntent, pendingFlags);
            Intent incomeIntent = new Intent(context, BaseActivity.class);
            incomeIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            incomeIntent.putExtra("widget", "income");
            PendingIntent pendingIncomeIntent = PendingIntent.getActivity(context, UUID.randomUUID().hashCode(), incomeIntent, pendingFlags);

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_main);
            views.setOnClickPendingIntent(R.id.incomeButton, pendingIncomeIntent);
            views.setOnClickPendingIntent(R.id.expenseButton, pendingExpenseIntent);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
