/*
 * Profile screen that shows the nickname, sex, city and avatar passed as intent extras and offers
 * logout or account deletion. Logout clears the stored user JSON and closes without setting a
 * result. Deletion opens UnregisterActivity under request code 24. When that screen reports
 * RESULT_OK, this screen also finishes with RESULT_OK, passing the outcome back to whoever started
 * it with the same code.
 */
package com.gartazo.android.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.gartazo.android.R
import com.gartazo.android.utils.SPHelper
import com.yzytmac.wxlogin.WxBaseActivity

class UserInfoActivity : WxBaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 24 here is the one UnregisterActivity.start uses; other results leave the screen
        // open.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        val barLayout: View = findViewById(R.id.userinfo_bar)
        setupTitleBar(barLayout, "个人资料")
        val nickname = intent.getStringExtra("nickname")
        val avatar = intent.getStringExtra("headimgurl")
        val city = intent.getStringExtra("city")
        // Only 1 maps to 男; 0, 2 or a missing extra (-1) all display 女.
        val sex = if (intent.getIntExtra("sex", -1) == 1) "男" else "女"
        findViewById<TextView>(R.id.userinfo_nick).text = nickname
        findViewById<TextView>(R.id.userinfo_sex).text = sex
        findViewById<TextView>(R.id.userinfo_location).text = city
        Glide.with(this).load(avatar).into(findViewById<ImageView>(R.id.userinfo_icon))
        findViewById<View>(R.id.userinfo_logout).setOnClickListener { onLogoutClick(it) }
        findViewById<View>(R.id.unregister_lay).setOnClickListener { onUnregisterClick(it) }
    }

    private fun onLogoutClick(view: View) {
        SPHelper.putUserJson(null)
        finish()
    }

    private fun onUnregisterClick(view: View) {
        UnregisterActivity.start(this)
    }

    companion object {

        /**
         * nickname may be null, leaving the nick text empty; the caller receives this screen's
         * result under request code 24.
         */
        fun start(context: Activity, nickname: String?, headimgurl: String, sex: Int, city: String) {
            val intent = Intent(context, UserInfoActivity::class.java)
            intent.putExtra("nickname", nickname)
            intent.putExtra("headimgurl", headimgurl)
            intent.putExtra("sex", sex)
            intent.putExtra("city", city)
            context.startActivityForResult(intent, 24)
        }
    }

}
