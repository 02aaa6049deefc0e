/*
 * Lets the user toggle one stored flag, "base_fun_open" in the "permission_lib" preferences. The
 * switch loads the stored value at creation, and each change writes it back and mirrors it into
 * baseFunOpen. Back saves the flag again and returns RESULT_OK to the launcher (request code 21)
 * only while the flag is on.
 */
package com.gartazo.android.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.Switch
import androidx.appcompat.app.AppCompatActivity
import com.gartazo.android.R

class ResetPrivateActivity : AppCompatActivity() {
    /**
     * Updated only by onCheckedChanged, and onBackPressed reads it.
     */
    private var baseFunOpen = false

    companion object{
        fun launch(activity: Activity){
            val intent = Intent(activity, ResetPrivateActivity::class.java)
            activity.startActivityForResult(intent, 21)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every SDK level except VERSION_CODES.O.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.permission_reset_private)
        findViewById<ImageView>(R.id.title_left_image).setOnClickListener{onBackPressed()}

        val switch = findViewById<Switch>(R.id.open_switch)
        // This listener is registered before isChecked is assigned, so a stored true fires it and
        // syncs baseFunOpen.
        switch.setOnCheckedChangeListener { _, isChecked -> onCheckedChanged(isChecked) }
        switch.setOnClickListener{onClick()}
        val open = getSharedPreferences("permission_lib", Context.MODE_PRIVATE).getBoolean("base_fun_open", false)
        switch.isChecked  = open
    }

    private fun onClick() {
    }

    private fun onCheckedChanged(isChecked: Boolean) {
        baseFunOpen = isChecked
        getSharedPreferences("permission_lib", Context.MODE_PRIVATE).edit()
            .putBoolean("base_fun_open", isChecked).apply()
    }

    override fun onBackPressed() {
        getSharedPreferences("permission_lib", Context.MODE_PRIVATE).edit()
            .putBoolean("base_fun_open", baseFunOpen).apply()
        // When the flag is off no result is set, so the caller receives RESULT_CANCELED.
        if (baseFunOpen) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }
}
