package com.selvebex.railserviceplatform.mvvm.view.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import com.torderix.base.ext.showToast
import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityNoReceiveCodeBinding
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.utils.SpHelper

class NoReceiveCodeActivity : MyBaseActivity<ActivityNoReceiveCodeBinding, BaseViewModel>() {
    override fun provideBinding(): ActivityNoReceiveCodeBinding {
        return ActivityNoReceiveCodeBinding.inflate(layoutInflater)
    }

    override fun providePageTitle(): Int {
        return R.string.page_no_receive_code
    }

    private val copyManger by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    private fun getClickableString(): SpannableString {
        val phone = SpHelper.getInstance().getCallPhone(1)
        val string = getString(R.string.no_receive_code, phone)
        val spannableString = SpannableString(string)
        // The phone number at the end of the text copies itself to the clipboard when tapped
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Only the number is copied; the clip label is null.
                copyManger.setPrimaryClip(ClipData.newPlainText(null, phone))
                getString(R.string.copy_success).showToast(this@NoReceiveCodeActivity)
            }
        }, string.length - phone.length, string.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    override fun initWidget() {
        super.initWidget()

        // Any "finish_activity" event closes this screen, whatever its Boolean value.
        LiveEventBus.get().with("finish_activity", Boolean::class.java).observe(this) {
            finish()
        }

        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        mRoot.tvTitleTips.movementMethod = LinkMovementMethod.getInstance()
        mRoot.tvTitleTips.text = getClickableString()
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }
}
