package com.selvebex.railserviceplatform.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.torderix.base.ext.dpToPx
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.DialogShareBinding

/**
 * The callback gets 1 for wxChat, 2 for wxFriend and 3 for shareCopy. The dialog dismisses after
 * each choice.
 */
class ShareDialog(context: Context, private val callback: (Int) -> Unit) : Dialog(context, R.style.ActionSheetDialogStyle) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogShareBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val p = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // The width is the screen width minus 32dp. For example, a 1080px screen at 3x density
        // gives 1080 - 96 = 984px.
        p.width = context.resources.displayMetrics.widthPixels - 32.dpToPx()
        p.bottomMargin = 16.dpToPx()
        binding.root.layoutParams = p

        window?.setGravity(Gravity.BOTTOM)

        binding.wxChat.setOnClickListener {
            callback.invoke(1)
            dismiss()
        }
        binding.wxFriend.setOnClickListener {
            callback.invoke(2)
            dismiss()
        }
        binding.shareCopy.setOnClickListener {
            callback.invoke(3)
            dismiss()
        }
    }
}
