/*
 * Lists the two-part sayings in a vertical RecyclerView. initView sets the title bar and attaches
 * an adapter that starts empty. It then fetches the sayings in a coroutine scoped to the
 * activity's lifecycle, so leaving the screen cancels the request.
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
import com.gartazo.android.databinding.ActivityLeanTwopartSayBinding
import com.gartazo.android.simple.adapter.TwopartSayingAdapter
import com.yzytmac.commonlib.BaseActivity
import com.yzytmac.commonlib.BaseViewModel
import kotlinx.coroutines.launch

/** The two-part sayings, each row showing both parts. */
class LeanTwoPartSayActivity : BaseActivity<ActivityLeanTwopartSayBinding, BaseViewModel>(R.layout.activity_lean_twopart_say) {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LeanTwoPartSayActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupTitleBar(dataBinding.titleBar, getString(R.string.lean_two_part_title))
        // Null goes where the character and word lists pass a row-click lambda, so no tap handler
        // is given.
        val adapter = TwopartSayingAdapter(this, R.layout.item_lean_twopart_say, BR.twopartWord, emptyList(), null)
        dataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        dataBinding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            try {
                val response = DictionaryApi.FACTORY.createService().getTwoPartWordList()
                // A code of 0 fills the adapter; another code, or a thrown error that is only
                // printed, leaves it empty and silent.
                if (response.code == 0) adapter.updateSayings(response.data)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
