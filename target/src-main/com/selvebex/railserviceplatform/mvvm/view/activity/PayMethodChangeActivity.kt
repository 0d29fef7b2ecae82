package com.selvebex.railserviceplatform.mvvm.view.activity

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.showToast
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.adapter.PayMethodChangeAdapter
import com.selvebex.railserviceplatform.data.PayMethodData
import com.selvebex.railserviceplatform.databinding.ActivityPayMethodChangeBinding
import com.selvebex.railserviceplatform.mvvm.viewmodel.PayMethodViewModel
import java.util.Collections

class PayMethodChangeActivity :
    MyBaseActivity<ActivityPayMethodChangeBinding, PayMethodViewModel>() {

    private var isChangePayMethod = false
    private val payMethodDatasOrg: ArrayList<PayMethodData> = arrayListOf()
    private val payMethodDatas: ArrayList<PayMethodData> = arrayListOf()
    private var adapter: PayMethodChangeAdapter? = null
    override fun provideBinding() = ActivityPayMethodChangeBinding.inflate(layoutInflater)

    override fun providePageTitle() = R.string.pay_method_change

    override fun provideViewModel() = PayMethodViewModel::class.java

    override fun setHomeAsUpEnabled() = true

    override fun initWidget() {
        super.initWidget()
        mRootBar.rightBtnTitle.apply {
            text = getString(R.string.pay_method_manager)
            setTextColor(Color.parseColor("#00A8EA"))
            setOnClickListener {
                jumpToActivity(PayMethodManagerActivity::class.java)
            }
        }
        mRoot.submitPayMethodChange.setOnClickListener {
            if (hasChangedSort(payMethodDatas, payMethodDatasOrg)) {
                isChangePayMethod = true
                mViewModel?.changePayMethod(payMethodDatas)
            } else {
                showToast("没有修改无需提交", this@PayMethodChangeActivity)
            }
        }
        initRV()
    }

    private fun hasChangedSort(
        newList: ArrayList<PayMethodData>,
        oldList: ArrayList<PayMethodData>
    ): Boolean {
        // Both lists are filled together from the same method list, so they have the same size. A
        // position whose sort differs from the original (1 vs 0 above) means the order was
        // changed.
        newList.forEachIndexed { index, payMethodData ->
            if (payMethodData.sort != oldList[index].sort) {
                return true
            }
        }
        return false
    }


    private fun initRV() {
        val helper = ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        ) {
            // Swipe directions are passed to the callback, but swiping is turned off here, leaving
            // drag-to-reorder only.
            override fun isItemViewSwipeEnabled() = false

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                if (recyclerView.adapter != null && (recyclerView.adapter?.itemCount
                        ?: 0) > 0
                ) {
                    //原位置
                    val fromPosition = viewHolder.adapterPosition
                    //目标位置
                    val toPosition = target.adapterPosition
                    // Swapping the backing list keeps it in step with the rows on screen. Each
                    // item keeps its sort value, so after dragging the first row down one place
                    // the list reads sorts [1, 0, ...].
                    Collections.swap(payMethodDatas, toPosition, fromPosition)
                    recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                    return true
                }
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                // This tints the dragged row, and clearView restores white when it is released.
                viewHolder?.itemView?.setBackgroundColor(Color.argb(10, 0, 0, 0))
            }

            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                viewHolder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"))
            }
        })

        mRoot.rvPayMethodChange.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter is given the same list instance, so the swaps and the clear/refill above act
        // on what it shows.
        adapter = PayMethodChangeAdapter(payMethodDatas)
        mRoot.rvPayMethodChange.adapter = adapter
        helper.attachToRecyclerView(mRoot.rvPayMethodChange)
    }

    override fun onResume() {
        super.onResume()
        // The user info is fetched on every resume, so the list reloads after returning from the
        // manager page.
        mViewModel?.getUserInfo()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.apply {
            mUserInfo.observe(this@PayMethodChangeActivity) {
                if (it == null) {
                    return@observe
                }
                // While a submit is pending, refreshed user info is ignored so the dragged order
                // is not overwritten by the onResume reload.
                if (isChangePayMethod) {
                    return@observe
                }
                payMethodDatasOrg.clear()
                payMethodDatas.clear()
                // Sort is set to the position, so the original list's sort values are always 0, 1,
                // 2... in display order.
                it.payInfo?.methodList?.forEachIndexed { index, account ->
                    payMethodDatasOrg.add(
                        PayMethodData(
                            payMethod = account.payMethod,
                            sort = index
                        )
                    )
                    payMethodDatas.add(
                        PayMethodData(
                            payMethod = account.payMethod,
                            sort = index
                        )
                    )
                }
                adapter?.notifyDataSetChanged()
            }
            changeResult.observe(this@PayMethodChangeActivity) {
                if (!it) {
                    return@observe
                }
                // The flag is cleared before reloading so the saved order from the server is shown
                // again.
                isChangePayMethod = false
                showToast(getString(R.string.change_success), this@PayMethodChangeActivity)
                mViewModel?.getUserInfo()
            }
        }
    }
}
