/*
 * Shows the dictionary's character list in a vertical RecyclerView and opens WordDetailActivity
 * for a tapped character. initView sets the title bar and attaches an adapter that starts empty.
 * It then fetches the list in a coroutine tied to the activity's lifecycle and hands the result to
 * the adapter.
 */
package com.gartazo.android.simple.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartazo.android.BR
import com.gartazo.android.R
import com.gartazo.android.api.DictionaryApi
import com.gartazo.android.databinding.ActivityLeanCharBinding
import com.gartazo.android.simple.adapter.CharAdapter
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/** The character list; a row opens the character's detail. */
class LeanCharActivity : BaseActivity<ActivityLeanCharBinding, BaseViewModel>(R.layout.activity_lean_char) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LeanCharActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, getString(R.string.lean_char_title))
        // The click lambda ignores its first two arguments and passes the tapped character as cc.
        val adapter = CharAdapter(this, R.layout.item_lean_char_small, BR.chineseChar, emptyList()) { _, _, chineseChar ->
            WordDetailActivity.start(this, cc = chineseChar)
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            try {
                val response = DictionaryApi.FACTORY.createService().getCharList()
                // Only a code of 0 fills the adapter; any other code, or a thrown error that is
                // just printed, leaves the list empty with nothing shown.
                if (response.code == 0) adapter.updateChars(response.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
