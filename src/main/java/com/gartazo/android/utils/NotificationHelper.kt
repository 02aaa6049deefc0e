/*
 * Builds a low-priority notification whose tap opens SplashActivity with a from_notification extra
 * set. buildNotification sets up the content intent through createContentIntent. On Android O and
 * later it also registers the channel named after the package before building. That way the
 * channel exists by the time the caller posts the result.
 */
package com.gartazo.android.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.gartazo.android.R
import com.gartazo.android.activity.SplashActivity

object NotificationHelper {
  /**
   * Used as the PendingIntent request code. With FLAG_UPDATE_CURRENT, a later build reuses that
   * PendingIntent and replaces its extras.
   */
  private const val NOTIFICATION_ID = 1

  @SuppressLint("UnspecifiedImmutableFlag")
  private fun createContentIntent(context: Context, flags: Int): PendingIntent {
    val intent = Intent(context, SplashActivity::class.java)
    intent.putExtra("from_notification", true)
    return PendingIntent.getActivity(context, NOTIFICATION_ID, intent, flags)
  }

  fun buildNotification(context: Context): Notification {
    val pkgName = context.packageName
    val builder = NotificationCompat.Builder(context, pkgName)
      .setWhen(System.currentTimeMillis())
      .setSmallIcon(R.mipmap.ic_launcher)
      .setPriority(NotificationCompat.PRIORITY_LOW)
      .setContentIntent(
        createContentIntent(
          context,
          PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
      )
      .setOngoing(false)
      .setContentTitle(context.getString(R.string.app_name))
      .setContentText(context.getString(R.string.conglation_reward))
      .setTicker(context.getString(R.string.app_name))
      .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.conglation_reward)))
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Android O+ needs a channel whose id matches the builder's channel id
      val channel = NotificationChannel(
        pkgName, context.getString(R.string.app_name),
        NotificationManager.IMPORTANCE_LOW
      )
      channel.description = context.getString(R.string.app_name)
      val notificationManager =
        NotificationManagerCompat.from(context)
      // This runs on every build. Creating a channel with an existing id only updates its name and
      // description, so the importance stays as first registered.
      notificationManager.createNotificationChannel(channel)
    }
    return builder.build()
  }
}
