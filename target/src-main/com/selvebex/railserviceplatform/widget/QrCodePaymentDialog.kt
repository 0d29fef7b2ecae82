package com.selvebex.railserviceplatform.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.DialogNormalBinding

/**
 * 二维码页面自助开启乘车码dialog
 */
class QrCodePaymentDialog(
    context: Context,
    private val sureListener: () -> Unit,
    private val cancelListener: () -> Unit
) : Dialog(context, R.style.ActionSheetDialogStyle) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the normal dialog layout. Only the message is set, so the title and button texts
        // stay as the layout defines them.
        DialogNormalBinding.inflate(layoutInflater).also {
            setContentView(it.root)

            it.tvTipsContent.text = context.getString(R.string.dialog_un_open_payment)

            it.tvCancel.setOnClickListener { cancelListener.invoke();dismiss() }
            it.tvSure.setOnClickListener { sureListener.invoke();dismiss() }
            // Not cancelable, so one of the two buttons must be pressed. Each runs its listener,
            // then dismisses.
            setCancelable(false)
        }
    }
}
