/*
 * Builds the home screen. It writes the current time, formatted with a decoded pattern and the
 * China locale, into the date label, then wires four buttons so that each opens one learning
 * activity. Only the idiom button passes extra arguments. It reads a count from the number field,
 * or from the field's hint when the field is empty, and rejects any value above 999 with a long
 * toast before an activity starts.
 */
package com.gartazo.android.simple

import lib.text.strings.StringDecoder
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast
import com.gartazo.android.R
import com.gartazo.android.databinding.FragmentMainBinding
import com.gartazo.android.simple.ui.LeanCharActivity
import com.gartazo.android.simple.ui.LeanTwoPartSayActivity
import com.gartazo.android.simple.ui.LeanWordActivity
import com.gartazo.android.simple.ui.LearnIdiomActivity
import com.gartazo.android.simple.vm.MainViewModel
import com.yzytmac.commonlib.BaseFragment
import java.text.SimpleDateFormat
import java.util.Locale

class MainFragment : BaseFragment<FragmentMainBinding, MainViewModel>(R.layout.fragment_main) {

    override fun initView(savedInstanceState: Bundle?) {
        // The time is read once per initView call, so the label keeps that moment until the view
        // is set up again.
        dataBinding.dateText.text =
            SimpleDateFormat(StringDecoder.decode(-17794637419259L), Locale.CHINA).format(
                System.currentTimeMillis()
            )
        dataBinding.wordCard.wordButton.setOnClickListener {
            LeanWordActivity.start(requireContext())
        }
        dataBinding.charCard.charButton.setOnClickListener {
            LeanCharActivity.start(requireContext())
        }
        dataBinding.twoPartCard.twoPartButton.setOnClickListener {
            LeanTwoPartSayActivity.start(requireContext())
        }
        dataBinding.idiomButton.setOnClickListener {
            // Falls back to the hint when nothing was typed in
            val count = if (TextUtils.isEmpty(dataBinding.inputNumber.text))
                dataBinding.inputNumber.hint else dataBinding.inputNumber.text
            // Text and hint both go through toString().toInt(). For example, 1000 shows the toast
            // and returns, while 999 goes on to start the activity.
            if (count.toString().toInt() > 999) {
                Toast.makeText(requireContext(), StringDecoder.decode(-18185479443195L), Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            LearnIdiomActivity.start(requireContext(), 1, count.toString().toInt())
        }
    }

}
