package com.selvebex.railserviceplatform.widget

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvebex.railserviceplatform.R

/**
 * Base for bottom sheets. Subclasses supply the layout through providerLayout and wire their views
 * in initView, which runs after mDialogView and mBehavior are set.
 */
abstract class BaseBottomSheetDialog : BottomSheetDialogFragment(){

    lateinit var mDialogView:View

    lateinit var mBehavior:BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog=super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mDialogView=View.inflate(context,providerLayout(),null)
        dialog.setContentView(mDialogView)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The behavior is attached to the sheet container that wraps the content, so it is taken
        // from the parent, not from mDialogView.
        mBehavior=BottomSheetBehavior.from(mDialogView.parent as View)
        mBehavior.setBottomSheetCallback(object :BottomSheetBehavior.BottomSheetCallback(){
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            // A drag is turned straight back into expanded, so swiping down does not collapse the
            // sheet. It closes by tapping outside or pressing back.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState==BottomSheetBehavior.STATE_DRAGGING){
                    mBehavior.state=BottomSheetBehavior.STATE_EXPANDED
                }
            }
        })
        initView()
        return dialog
    }

    /**
     * Opens fully expanded rather than at the peek height.
     */
    override fun onStart() {
        super.onStart()
        mBehavior.state=BottomSheetBehavior.STATE_EXPANDED
    }

    open fun setListener(views:Array<View>,listener:View.OnClickListener){
        views.forEach {
            it.setOnClickListener(listener)
        }
    }

    open fun initView() {

    }

    @LayoutRes
    abstract  fun providerLayout(): Int

    /**
     * Removes an earlier fragment with the same tag first, so repeated show calls do not stack two
     * sheets.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val fragment: Fragment? =manager.findFragmentByTag(tag)
        if (fragment!=null){
            manager.beginTransaction().remove(fragment).commit()
        }
        super.show(manager, tag)
    }

}
