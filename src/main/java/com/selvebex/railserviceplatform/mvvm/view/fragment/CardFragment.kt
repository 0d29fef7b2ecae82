/*
 * Builds a card screen with a prepaid-card panel, an NFC card entry and a paged list of ticket
 * records, all fed by TicketBuyListViewModel. Card clicks and list item clicks go through
 * checkLogin, which runs the action only for a logged-in user and otherwise opens the login
 * screen. The list is paged by mPageSize. The refresh and load-more listeners request pages, the
 * mList observer merges them into mData, and the mCompleted observer closes the refresh layout's
 * spinner based on isLoadMoreAvailable. isJumpToCard links a prepaid card click to the
 * mPrepaidInfo observer, which picks the target activity once the account info arrives.
 */
package com.selvebex.railserviceplatform.mvvm.view.fragment

import android.content.Context
import android.os.Bundle
import android.nfc.NfcManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.torderix.base.adapter.RecyclerAdapter
import com.torderix.base.ext.dpToPx
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.showToast
import com.torderix.base.ext.statueBarHeight
import com.torderix.base.mvvm.view.fragment.BaseFragment
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PrepaidCardInfo
import com.selvebex.railserviceplatform.databinding.FragmentCardBinding
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord
import com.selvebex.railserviceplatform.mvvm.tickets.view.activity.TicketBuyDetailActivity
import com.selvebex.railserviceplatform.mvvm.tickets.view.adapter.TicketBuyListAdapter
import com.selvebex.railserviceplatform.mvvm.tickets.viewmodel.TicketBuyListViewModel
import com.selvebex.railserviceplatform.mvvm.view.activity.ChargeActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.ChargeRuleActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.LoginActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.PrepaidCancelActivity
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.NormalTipsDialog
import com.aldatra.lznfc.activity.NfchomeActivity
import com.scwang.smart.refresh.layout.constant.RefreshState

class CardFragment : BaseFragment<FragmentCardBinding, TicketBuyListViewModel>() {

    /**
     * 跳转到开卡页面标记
     */
    private var isJumpToCard = false

    /**
     * 储值卡信息
     */
    var mPrepaidCardInfo: PrepaidCardInfo? = null

    /**
     * 列表adapter
     */
    private val mAdapter: RecyclerAdapter<TicketRecord> = RecyclerAdapter()

    /**
     * 是否可以加载更多
     */
    private var isLoadMoreAvailable = true

    /**
     * Used both as the request size and as the end-of-data threshold: a page with fewer than 20
     * items means there is nothing more to load.
     */
    private val mPageSize = 20

    /**
     * 列表数据
     */
    private val mData: MutableList<TicketRecord> = java.util.ArrayList()

    /**
     * 判断登录状态
     */
    private fun checkLogin(action: () -> Unit) {
        // When logged out, the action is dropped rather than queued, so the user has to tap again
        // after logging in.
        if (UserManager.getInstance().isLogin()) {
            action()
        } else {
            activity?.jumpToActivity(LoginActivity::class.java)
        }
    }

    /**
     * 重置刷新状态
     */
    private fun resetRefreshState() {
        // Does nothing unless the layout is refreshing or loading, so a completion signal that
        // arrives while idle is harmless.
        when (mRoot.includeList.srlList.state) {
            RefreshState.Refreshing -> {
                mRoot.includeList.srlList.finishRefresh()
            }
            RefreshState.Loading -> {
                if (isLoadMoreAvailable) {
                    mRoot.includeList.srlList.finishLoadMore()
                } else {
                    // Once the last page was short, load-more stays disabled until refreshData
                    // clears the no-more-data flag.
                    mRoot.includeList.srlList.finishLoadMoreWithNoMoreData()
                }
            }
            else -> {}
        }
    }

    override fun provideBinding(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): FragmentCardBinding {
        return FragmentCardBinding.inflate(layoutInflater)
    }

    override fun providerViewModel(): Class<TicketBuyListViewModel> {
        return TicketBuyListViewModel::class.java
    }

    override fun initView() {
        // 标题栏适配状态栏高度
        val statueBarHeight = requireActivity().statueBarHeight() + 10.dpToPx()
        mRoot.tvCardTitle.setPadding(0, statueBarHeight, 0, 12.dpToPx())

        // 卡片点击
        setOnClickListener(
            arrayOf(mRoot.viewCardPrepaid, mRoot.viewCardNfc, mRoot.viewCardPrepaidShow)
        ) { v ->
            checkLogin {
                when (v) {
                    mRoot.viewCardPrepaid -> {
                        val defaultPayment = UserManager.getInstance().getDefaultPaymentMethod()
                        // The hint dialog appears when the pair's first value is null or empty, or
                        // when its second value is true. Account info is requested only when
                        // neither holds.
                        if (defaultPayment.first.isNullOrEmpty() || defaultPayment.second) {
                            // 请先绑定支付方式
                            NormalTipsDialog(
                                requireActivity(),
                                getString(R.string.tips_title),
                                getString(R.string.error_payment_empty),
                                null,
                                R.string.confirm
                            ).show()
                        } else {
                            // The flag is set before the request so that the mPrepaidInfo observer
                            // knows this emission should lead to navigation.
                            isJumpToCard = true
                            mViewModel?.getAccountInfo(true)
                        }
                    }
                    mRoot.viewCardNfc -> {
                        val manager = activity?.getSystemService(Context.NFC_SERVICE)
                        val adapter = (manager as? NfcManager)?.defaultAdapter
                        // A missing NFC service or a missing default adapter both end here with a
                        // toast; return@checkLogin leaves only the lambda.
                        if (adapter == null) {
                            getString(R.string.unsupported_nfc).showToast(requireContext())
                            return@checkLogin
                        }
                        val user = UserManager.getInstance().getUser()
                        // A missing user or missing user fields are passed as empty strings.
                        NfchomeActivity.open(
                            requireActivity(),
                            user?.phone ?: "",
                            user?.userCode ?: ""
                        )
                    }
                    mRoot.viewCardPrepaidShow -> {
                        // The selected state of viewCardPrepaidShow records whether the balance is
                        // shown. It is flipped first and then read back, and a null card info
                        // shows a balance of 0.
                        val selected = mRoot.viewCardPrepaidShow.isSelected
                        mRoot.viewCardPrepaidShow.isSelected = !selected
                        mRoot.tvCardPrepaidBalance.text =
                            if (mRoot.viewCardPrepaidShow.isSelected) {
                                getString(R.string.money_format, mPrepaidCardInfo?.balance ?: 0f)
                            } else {
                                getString(R.string.content_hide)
                            }
                        mRoot.viewCardPrepaidShow.setImageResource(
                            if (mRoot.viewCardPrepaidShow.isSelected) R.drawable.svg_show else R.drawable.svg_hide
                        )
                    }
                }
            }
        }

        mAdapter.addDelegateAdapter(
            TicketBuyListAdapter(requireActivity()) {
                checkLogin {
                    // The string the list adapter passes back is forwarded as the "id" extra.
                    activity?.jumpToActivity(TicketBuyDetailActivity::class.java, Bundle().apply {
                        putString("id", it)
                    })
                }
            }
        )
        // 列表显示
        mRoot.includeList.rvList.layoutManager = LinearLayoutManager(requireActivity())
        mRoot.includeList.rvList.adapter = mAdapter
        mRoot.includeList.srlList.setOnRefreshListener {
            // 重置加载更多状态
            isLoadMoreAvailable = true
            mViewModel?.getListFirst(mPageSize)
        }
        mRoot.includeList.srlList.setOnLoadMoreListener {
            mViewModel?.getListMore(mPageSize)
        }
        mRoot.includeList.tvEmpty.text = getString(R.string.ticket_empty)
    }

    override fun loadData() {
        mViewModel?.getListFirst(mPageSize)
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.mList?.observe(this) {
            // A null list counts as size -1 and also ends paging. A page of 20 keeps load-more
            // available, while a page of 7 ends it.
            if ((it?.size ?: -1) < mPageSize) {
                // 加载完毕
                isLoadMoreAvailable = false
            }
            // mData is cleared only for a non-null first page, so a null result keeps the items
            // already shown.
            if (it != null && mViewModel?.isFirstPage() == true) {
                mData.clear()
            }
            if (!it.isNullOrEmpty()) {
                // 数据存在
                mData.addAll(it)
            }
            // The full accumulated list is handed over each time, not just the new page.
            mAdapter.setDataList(mData)
            // 显示空布局数据
            val isEmpty = mData.isEmpty()
            mRoot.includeList.ivEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            mRoot.includeList.tvEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
        // Called on each completion signal from the view model, so the spinner closes whether or
        // not any data changed.
        mViewModel?.mCompleted?.observe(this) {
            // 重置刷新状况
            resetRefreshState()
        }
        // A null value hides the prepaid group and shows the unopened-card background. A non-null
        // value shows the group and the balance.
        mViewModel?.mPrepaidInfo?.observe(this) {
            mPrepaidCardInfo = it
            if (it == null) {
                mRoot.groupCardPrepaid.visibility = View.GONE
                mRoot.viewCardPrepaid.setBackgroundResource(R.drawable.ic_card_prepaid)
            } else {
                mRoot.groupCardPrepaid.visibility = View.VISIBLE
                mRoot.viewCardPrepaid.setBackgroundResource(R.drawable.ic_card_prepaid_normal)

                // The text follows the current show/hide toggle, so refreshed info does not reveal
                // a balance the user has hidden.
                mRoot.tvCardPrepaidBalance.text = if (mRoot.viewCardPrepaidShow.isSelected) {
                    getString(R.string.money_format, it.balance)
                } else {
                    getString(R.string.content_hide)
                }
            }
            // 检测跳转
            if (isJumpToCard) {
                // Cleared before navigating so that later emissions, such as the refresh in
                // onResume, do not navigate again.
                isJumpToCard = false
                // No card info opens ChargeRuleActivity. An available card opens ChargeActivity,
                // and any other card opens PrepaidCancelActivity.
                if (it == null) {
                    activity?.jumpToActivity(ChargeRuleActivity::class.java)
                } else {
                    if (it.isAvailable()) {
                        activity?.jumpToActivity(ChargeActivity::class.java)
                    } else {
                        activity?.jumpToActivity(PrepaidCancelActivity::class.java)
                    }
                }
            }
        }
    }

    override fun refreshData() {
        // 重置加载更多状态
        isLoadMoreAvailable = true
        // Resets the layout's no-more-data state set by finishLoadMoreWithNoMoreData, so load-more
        // works again.
        mRoot.includeList.srlList.setNoMoreData(false)
        mViewModel?.getListFirst(mPageSize)
    }

    override fun onResume() {
        super.onResume()
        // Drops any pending jump, so the account info fetched below with false only updates the
        // panel and does not navigate.
        isJumpToCard = false
        if (UserManager.getInstance().isLogin()) {
            mViewModel?.getAccountInfo(false)
        } else {
            // When logged out, the panel is reset the same way as when the card info is null.
            mRoot.groupCardPrepaid.visibility = View.GONE
            mRoot.viewCardPrepaid.setBackgroundResource(R.drawable.ic_card_prepaid)
        }
    }

}
