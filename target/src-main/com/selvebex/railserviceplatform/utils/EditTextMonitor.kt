package com.selvebex.railserviceplatform.utils

import android.text.Editable
import android.text.TextWatcher
import io.reactivex.subjects.PublishSubject

class EditTextMonitor(private val mPublishSubject: PublishSubject<String>):TextWatcher{
    override fun afterTextChanged(s: Editable) {
        mPublishSubject.onNext(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

}
