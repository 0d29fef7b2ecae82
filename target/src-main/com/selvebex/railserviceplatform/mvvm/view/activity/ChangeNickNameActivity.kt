package com.selvebex.railserviceplatform.mvvm.view.activity

import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import com.torderix.base.ext.showToast
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityChangeNicknameBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.ChangeNickNameVM
import java.util.regex.Pattern

class ChangeNickNameActivity : MyBaseActivity<ActivityChangeNicknameBinding, ChangeNickNameVM>() {

    override fun provideViewModel(): Class<ChangeNickNameVM> {
        return ChangeNickNameVM::class.java
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true
    }
    override fun providePageTitle(): Int {
        return R.string.page_change_nickname
    }

    override fun provideBinding(): ActivityChangeNicknameBinding {
        return ActivityChangeNicknameBinding.inflate(layoutInflater)
    }

    // 昵称为空或全为空白字符时返回 true
    private fun verifyNickName(userName: String): Boolean {
        // matches() needs the whole string to match, and \s* also matches "". So "" and "   " both
        // return true, while " a " returns false.
        return Pattern.compile("\\s*").matcher(userName).matches()
    }

    override fun initWidget() {
        super.initWidget()
        val textView: TextView = mRootBar.rightBtnTitle
        textView.text = getString(R.string.save)
        // This starts in the same grey used for an empty field.
        textView.setTextColor(Color.parseColor("#B1B1B1"))
        textView.setOnClickListener {
            val newNickName = mRoot.etNickname.text.toString()
            if (verifyNickName(newNickName)) {
                getString(R.string.tips_all_blank).showToast(this)
            } else {
                // Leading and trailing spaces are removed before saving.
                mViewModel?.updateUserUsername(newNickName.trim())
            }
        }
        mRoot.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables saving, including text that is only whitespace. The
                // click handler rejects that case with a toast.
                if (s.isNullOrEmpty()) {
                    textView.setTextColor(Color.parseColor("#B1B1B1"))
                    textView.setEnabled(false)
                } else {
                    textView.setTextColor(Color.parseColor("#393939"))
                    textView.setEnabled(true)
                }
            }

        })
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.mUpdateResult?.observe(this) {
            // RESULT_OK is set only after the update result arrives, so the caller can tell that
            // the nickname changed.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
