/*
 * Shows the word list in a vertical RecyclerView and opens WordDetailActivity for a tapped word.
 * initView sets the title bar and attaches an adapter that starts empty. It then loads the words
 * in a coroutine bound to the activity's lifecycle, so the request is cancelled if the screen goes
 * away.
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
import com.gartazo.android.databinding.ActivityLeanWordBinding
import com.gartazo.android.simple.adapter.WordAdapter
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/** The word list; a row opens the word's detail. */
class LeanWordActivity : BaseActivity<ActivityLeanWordBinding, BaseViewModel>(R.layout.activity_lean_word) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LeanWordActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, getString(R.string.lean_word_title))
        // The row-click lambda ignores its first two arguments and passes the tapped word under
        // the word parameter.
        val adapter = WordAdapter(this, R.layout.item_lean_word_small, BR.word, emptyList()) { _, _, word ->
            WordDetailActivity.start(this, word = word)
        }
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            try {
                val response = DictionaryApi.FACTORY.createService().getWordList()
                // A code of 0 fills the adapter; another code, or a caught error that is only
                // printed, leaves the list empty.
                if (response.code == 0) adapter.updateWords(response.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
