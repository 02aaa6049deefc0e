/*
 * Shows a single content fragment inside media_fragment_wrapper. When the intent extra isMedia is
 * true, the fragment is the draw fragment from MediaServiceImpl; when it is false or missing, it
 * is the media fragment from FragmentProvider.
 */
package com.nordadex.contentad

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.gartazo.android.common.provider.FragmentProvider
import com.nordadex.contentad.media.MediaServiceImpl

class ExtraActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.media_fragment_wrapper)

        val fragment = if (intent.getBooleanExtra("isMedia",false)) {
            MediaServiceImpl.getInstance()
                .getDrawFragment()
        } else {
            FragmentProvider.getInstance()
                .getMediaFragment()
        }

        supportFragmentManager
            .beginTransaction()
            .add(R.id.fl_container,fragment)
            .commit()
    }
}
