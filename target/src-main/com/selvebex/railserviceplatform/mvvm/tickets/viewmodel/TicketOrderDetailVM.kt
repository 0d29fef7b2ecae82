package com.selvebex.railserviceplatform.mvvm.tickets.viewmodel

import androidx.lifecycle.MutableLiveData

import com.torderix.base.mvvm.viewmodel.BaseViewModel
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderCancelReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderInfo
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderRepayReq
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketBuyResult
import com.selvebex.railserviceplatform.mvvm.tickets.model.http.TicketOrderOpModel

class TicketOrderDetailVM : BaseViewModel() {
  private val mModel: TicketOrderOpModel = TicketOrderOpModel()

  val mOrderDetailResult = MutableLiveData<OrderInfo>()
  val mRepayResult = MutableLiveData<TicketBuyResult>()
  val mCancelResult = MutableLiveData<Boolean>()

  /**
   * 获取订单详情
   */
  fun getOrderDetail(orderId: String) {
    request({
      mModel.getOrderDetail(orderId)
    }, {
      // setValue must run on the main thread, so the success callback is expected to arrive there.
      mOrderDetailResult.value = it
    })
  }

  /**
   * 订单重新支付
   */
  fun repayOrder(orderNo: String, payUserId: String) {
    request({
      mModel.repayOrder(OrderRepayReq(orderNo, "APP ", payUserId))
    }, {
      mRepayResult.value = it
    })
  }

  /**
   * 乘客取消订单
   */
  fun cancelOrder(orderNo: String) {
    request({
      mModel.cancelOrder(OrderCancelReq(orderNo, 4))
    }, {
      // Only true is ever posted, and only from the success callback; a failed cancel leaves the
      // value unchanged.
      mCancelResult.value = true
    })
  }

}
