package com.selvebex.railserviceplatform.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.torderix.base.ext.dpToPx
import com.torderix.base.ext.getMString
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.DialogSelectImageBinding

/**
 * 选择图片来源(相册/拍照)的dialog
 */
class SelectImageDialog constructor(context: Context, private val isFeedBack:Boolean,private var onSelectListener: OnSelectListener? = null) : Dialog(context, R.style.ActionSheetDialogStyle) {


    /**
     * Every button closes the dialog after calling the matching listener. With a null listener, it
     * only closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DialogSelectImageBinding.inflate(layoutInflater).also {
            setContentView(it.root)

            it.root.layoutParams = (it.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Width is the screen minus 32dp, e.g. 1080px wide at density 3 gives 1080 − 96 =
                // 984px.
                width = context.resources.displayMetrics.widthPixels - dpToPx(32)
                bottomMargin = dpToPx(16)
            }
            window?.setGravity(Gravity.BOTTOM)
            // Back and outside taps are disabled, so the cancel button is the only way out without
            // choosing.
            setCancelable(false)
            if (isFeedBack) it.tvChoicePicture.text = getMString(R.string.choice_picture)

            it.tvAlbum.setOnClickListener { onSelectListener?.onAlbum();dismiss() }
            it.tvTakePicture.setOnClickListener { onSelectListener?.takePicture();dismiss() }
            it.tvCancel.setOnClickListener { onSelectListener?.dismissDialog();dismiss() }
        }
    }


    interface OnSelectListener {
        fun onAlbum()
        fun takePicture()
        fun dismissDialog()
    }
}
