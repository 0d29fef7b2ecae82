package com.selvebex.railserviceplatform.mvvm.tickets.viewmodel

import com.selvebex.railserviceplatform.mvvm.tickets.model.data.OrderInfo
import com.selvebex.railserviceplatform.mvvm.tickets.model.http.TicketOrderListModel
import com.selvebex.railserviceplatform.mvvm.viewmodel.BaseListVM

class TicketOrderVM: BaseListVM<OrderInfo>() {
  /**
   * Returns a new TicketOrderListModel on every call, so no instance is shared between calls.
   */
  override fun getModel(): TicketOrderListModel {
    return TicketOrderListModel()
  }
}
