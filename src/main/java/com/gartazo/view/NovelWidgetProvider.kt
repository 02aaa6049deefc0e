package com.gartazo.view

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.RemoteViews

import com.gartazo.android.R

class NovelWidgetProvider : AppWidgetProvider() {
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager,
                                           appWidgetId: Int, newOptions: Bundle?) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context?) {
        super.onDisabled(context)
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {

            // Each pass of the loop builds the same string. Its host is the app's own package
            // name, so the link carries the installed package's name rather than a fixed value.
            val scheme =
                "idiom://" + context.packageName + "/DeeplinkActivity?target=com.gartazo.android.activity.MainActivity&current_index=3"

            val uri = Uri.parse(scheme)
            val deeplinkIntent = Intent(Intent.ACTION_VIEW, uri)

            // Every widget id uses request code 0 with an equal intent, so the system may return
            // one shared PendingIntent for all of them. That is harmless here because all ids are
            // meant to open the same link. FLAG_IMMUTABLE satisfies the explicit mutability flag
            // Android requires of apps targeting API 31 and later.
            val pending =
                PendingIntent.getActivity(context, 0, deeplinkIntent, PendingIntent.FLAG_IMMUTABLE)
            // Get the layout for the App Widget and attach an on-click listener
            // to the root layout
            val views = RemoteViews(context.packageName, R.layout.widget_novel).apply {
                setOnClickPendingIntent(R.id.novel_lay, pending)
            }
            // Tell the AppWidgetManager to perform an update on the current widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
        // The base onUpdate is called only after every id has been pushed, and it adds no
        // behaviour of its own.
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }
}
