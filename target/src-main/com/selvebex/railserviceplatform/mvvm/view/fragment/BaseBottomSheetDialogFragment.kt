package com.selvebex.railserviceplatform.mvvm.view.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗基类
 */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    lateinit var mDialogView: View
    lateinit var mBehavior: BottomSheetBehavior<View>
    lateinit var mBottomSheetDialog: BottomSheetDialog

    /**
     * 布局xml
     */
    @LayoutRes
    abstract fun providerLayout(): Int

    open fun initView() {}
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        mBottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogView = View.inflate(context, providerLayout(), null)
        mBottomSheetDialog.setContentView(mDialogView)
        mBottomSheetDialog.setCancelable(false)
        mBottomSheetDialog.setCanceledOnTouchOutside(true)
        mBehavior = BottomSheetBehavior.from(mDialogView.parent as View)
        // Runs after mDialogView and mBehavior are set, so subclasses may use both here.
        initView()
        return mBottomSheetDialog
    }

    override fun onStart() {
        super.onStart()
        // Forces a full expand on every start, so tall layouts do not open at the peek height.
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    open fun setListener(views: Array<View>, listener: View.OnClickListener) {
        views.forEach {
            it.setOnClickListener(listener)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Drops any fragment already under this tag so repeated calls do not stack copies.
        val old = manager.findFragmentByTag(tag)
        old?.let {
            manager.beginTransaction().remove(it).commit()
        }
        super.show(manager, tag)
    }
}
