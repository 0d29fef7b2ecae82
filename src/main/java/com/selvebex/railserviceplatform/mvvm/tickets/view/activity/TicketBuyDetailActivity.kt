/*
 * Shows the details of one ticket type and lets the user buy it with either Alipay or WeChat.
 * initData reads the ticket id and asks TicketBuyVM for the details. subscribeUi then reacts to
 * three view-model streams: mTicketDetail fills the page, mBuyResult routes the purchase answer by
 * status code, and mPayResult opens the success page. The chosen payment method is kept only as
 * the isSelected flag of viewCheckAli. On the Alipay path, startAlipay runs the SDK off the main
 * thread and, on success, asks the view model to check the order, and that check then feeds
 * mPayResult.
 */
package com.selvebex.railserviceplatform.mvvm.tickets.view.activity

import android.os.Build
import android.text.Html
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.torderix.base.ext.dpToPx
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.showToast
import com.torderix.base.utils.GlideUtils
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.databinding.ActivityTicketBuyDetailBinding
import com.selvebex.railserviceplatform.liveeventbus.LiveEventBus
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketRecord
import com.selvebex.railserviceplatform.mvvm.tickets.viewmodel.TicketBuyVM
import com.selvebex.railserviceplatform.mvvm.view.activity.MyBaseActivity
import com.selvebex.railserviceplatform.mvvm.view.activity.WebActivity
import com.selvebex.railserviceplatform.utils.UserManager
import com.selvebex.railserviceplatform.widget.NormalDialog
import com.selvebex.railserviceplatform.widget.NormalTipsDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 某票种购买详情
 *
 */
class TicketBuyDetailActivity : MyBaseActivity<ActivityTicketBuyDetailBinding, TicketBuyVM>() {

    /**
     * Stays empty when the intent has no "id" extra; the pay button checks for this before sending
     * a purchase.
     */
    private var mTicketId = "";

    override fun provideBinding(): ActivityTicketBuyDetailBinding {
        return ActivityTicketBuyDetailBinding.inflate(layoutInflater);
    }

    override fun provideViewModel(): Class<TicketBuyVM> {
        return TicketBuyVM::class.java;
    }

    private val mPaymentAli = "103"//支付宝
    private val mPaymentWx = "104"//微信

    override fun providePageTitle(): Int {
        return R.string.ticket_detail;
    }

    override fun initData() {
        // A missing extra still triggers the detail request, just with an empty id.
        mTicketId = intent.getStringExtra("id") ?: "";
        mViewModel?.getTicketDetailById(mTicketId)
    }

    override fun initWidget() {
        super.initWidget()
        // One listener serves all three views and branches on which view was clicked.
        setOnClickListener(mRoot.tvPayAli, mRoot.tvPayWx, mRoot.tvGoPay) {
            when (it) {
                mRoot.tvPayAli -> {
                    changePayment(true);
                }
                mRoot.tvPayWx -> {
                    changePayment(false);
                }
                mRoot.tvGoPay -> {
                    if (mTicketId.isEmpty()) {
                        getString(R.string.empty_ticket_id).showToast(this)
                        return@setOnClickListener;
                    }
                    // Both a blank method in first and a true flag in second show the tips dialog
                    // and stop the purchase before any request.
                    val payPair = UserManager.getInstance().getDefaultPaymentMethod();
                    if (payPair.first.isEmpty() || payPair.second) {
                        //未设置默认支付方式，或者该默认支付方式不可用，则提示重新设置支付方式
                        NormalTipsDialog(
                            this,
                            getString(R.string.tips_title),
                            getString(R.string.error_payment),
                            null,
                            null,
                            0,
                            false,
                            R.color.color00A8EA
                        ).show();
                        return@setOnClickListener;
                    }
                    // Only viewCheckAli's selection decides the code, so anything other than
                    // Alipay is sent as the WeChat code.
                    mViewModel?.buyTicket(
                        mTicketId,
                        if (mRoot.viewCheckAli.isSelected) mPaymentAli else mPaymentWx
                    )
                }
            }
        };
        // Set directly rather than through changePayment, because changePayment(true) would return
        // early if the flag were already true; the backgrounds are not redrawn here.
        mRoot.viewCheckAli.isSelected = true;
    }

    //切换支付方式
    private fun changePayment(isAli: Boolean) {
        // A click on the option that is already selected changes nothing; viewCheckWx's own
        // isSelected is never used, so this flag is the only selection state.
        if (isAli == mRoot.viewCheckAli.isSelected) return;
        mRoot.viewCheckAli.isSelected = isAli;
        with(mRoot.viewCheckAli) {
            setBackgroundResource(if (isSelected) R.drawable.ic_check_y else R.drawable.shape_gray_stroke_rad40);
            backgroundTintList =
                if (isSelected) getColorStateList(R.color.textf25235) else null;
        }
        with(mRoot.viewCheckWx) {
            // The WeChat indicator is always drawn as the inverse of isAli, so exactly one option
            // shows the checked drawable after a switch.
            setBackgroundResource(if (isAli) R.drawable.shape_gray_stroke_rad40 else R.drawable.ic_check_y);
            backgroundTintList =
                if (!isAli) getColorStateList(R.color.textf25235) else null;
        }
    }

    //提示弹窗，确认时执行confirm，取消时不做处理
    private fun showTipsDialog(content: String, confirmResId: Int, confirm: () -> Unit, cancelResId: Int) {
        // The cancel callback is empty, so the cancel button only triggers the dialog's own
        // handling.
        NormalDialog(
            this,
            R.string.tips_title,
            content,
            { confirm() },
            {},
            false,
            0,
            confirmResId,
            R.color.blue0271E5,
            cancelResId
        ).show();
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.apply {
            //票种详情
            mTicketDetail.observe(this@TicketBuyDetailActivity) { ticketRecord: TicketRecord ->
                mRoot.tvTicketPrice.text = getString(R.string.money_format, ticketRecord.cardPrice / 100f)
                // The price above is cardPrice / 100f, so a cardPrice of 1250 is formatted as
                // 12.5. Only a stock of exactly 0 disables the pay button; any other value
                // re-enables it.
                if (ticketRecord.stock == 0) {
                    mRoot.tvGoPay.alpha = 0.4f;
                    mRoot.tvGoPay.isEnabled = false;
                } else {
                    mRoot.tvGoPay.alpha = 1.0f;
                    mRoot.tvGoPay.isEnabled = true;
                }
                // A null or empty remark leaves the description text as it was.
                if (!ticketRecord.remark.isNullOrEmpty())
                    mRoot.tvTicketDesc.text =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // Uses the legacy-mode overload on Android N and later, and the
                            // single-argument form on older versions.
                            Html.fromHtml(ticketRecord.remark, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(ticketRecord.remark)
                        };
                // The corner radius is 8 dp converted to pixels, with a large default ticket image
                // as the placeholder.
                GlideUtils.loadImageRound(
                    this@TicketBuyDetailActivity,
                    ticketRecord.imgUrl,
                    mRoot.ivTicket,
                    8.dpToPx(),
                    R.drawable.ic_ticket_default_large
                )
            };
            //购买票种请求
            mBuyResult.observe(this@TicketBuyDetailActivity) {
                // Each handled status returns, and any other status falls through to the generic
                // tips dialog at the end.
                when (it.status) {
                    "0" -> {
                        //满足购买资格时，用户选择支付宝，需要对接支付宝返回的支付的字符串拉起支付
                        if (mRoot.viewCheckAli.isSelected) {
                            // For status "0" with WeChat selected, nothing more happens here.
                            if (it.orderStr.isNullOrEmpty()) {
                                NormalTipsDialog(
                                    this@TicketBuyDetailActivity,
                                    getString(R.string.tips_title),
                                    it.msg ?: getString(R.string.empty_alipay_str),
                                    null,
                                    null,
                                    0,
                                    false,
                                    R.color.color00A8EA
                                ).show();
                                return@observe;
                            }
                            // orderStr is non-null past the empty check; orderNo is kept so the
                            // payment can be checked afterwards.
                            startAlipay(it.orderStr, it.orderNo);
                        }
                        return@observe;
                    }
                    "10001" -> {
                        //不满足购买资格
                        showTipsDialog(
                            it.msg ?: getString(R.string.ticket_can_not_buy_default_tips),
                            R.string.forward_processing,
                            {
                                //跳转到票据订单列表
                                this@TicketBuyDetailActivity.jumpToActivity(
                                    TicketOrderListActivity::class.java
                                );
                            },
                            R.string.i_know
                        );
                        return@observe;
                    }
                    "10007" -> {
                        //票已售罄
                        showToast(0, R.string.ticket_sell_out);
                        // Greys out the pay button the same way a zero stock does, without
                        // reloading the details.
                        mRoot.tvGoPay.alpha = 0.4f;
                        mRoot.tvGoPay.isEnabled = false;
                        return@observe;
                    }
                    "20002" -> {
                        //要答题
                        showTipsDialog(
                            it.msg ?: "",
                            R.string.handle_answer,
                            {
                                //跳转到相关h5链接答题
                                WebActivity.launch(
                                    this@TicketBuyDetailActivity,
                                    getString(R.string.activity_title),
                                    "https://oms-h5.example/#/answerBuy",
                                    true
                                );
                            },
                            R.string.handle_later
                        );
                        return@observe;
                    }
                }
                // Fallback for unlisted statuses; it reuses the empty-Alipay-string text when the
                // server sends no msg.
                NormalTipsDialog(
                    this@TicketBuyDetailActivity,
                    getString(R.string.tips_title),
                    it.msg ?: getString(R.string.empty_alipay_str),
                    null,
                    null,
                    0,
                    false,
                    R.color.color00A8EA
                ).show();
            };
            //查询最终支付结果
            mPayResult.observe(this@TicketBuyDetailActivity) {
                // first marks success and second carries the message to show otherwise; on
                // success, cleanQrcodeCache is posted before this activity opens the success page
                // and finishes.
                if (it.first) {
                    //跳转到成功页面
                    LiveEventBus.get().with("cleanQrcodeCache", Boolean::class.java)
                        .postValue(true);
                    this@TicketBuyDetailActivity.jumpToActivity(
                        TicketBuySuccessActivity::class.java,
                        isFinish = true
                    );
                } else
                    it.second.showToast(this@TicketBuyDetailActivity);
            }
        }
    }

    /**
     * 调起支付宝
     *
     */
    private fun startAlipay(info: String, orderNo: String) {
        // Runs on Dispatchers.Default because payV2 blocks until the payment flow returns; toasts
        // are sent back with runOnUiThread.
        lifecycleScope.launch(Dispatchers.Default) {
            val aliRet = PayTask(this@TicketBuyDetailActivity).payV2(info, true);
            // A null result ends the coroutine with no message.
            if (aliRet == null) {
                return@launch;
            }
            when (aliRet["resultStatus"]) {
                "9000" -> {
                    // A "9000" status only starts the server-side order check; the success page is
                    // reached later through mPayResult.
                    mViewModel?.checkOrderStatus(orderNo);
                }
                "6001" -> {
                    // A "6001" status shows the cancel toast on the main thread.
                    this@TicketBuyDetailActivity.runOnUiThread {
                        getString(R.string.pay_cancel).showToast(this@TicketBuyDetailActivity)
                    }
                }
                else -> {
                    // For any other status, the message comes from sub_msg inside
                    // alipay_trade_app_pay_response in the result JSON.
                    var errorMsg: String? = null
                    try {
                        val jsonObject =
                            aliRet["result"]?.let { JSONObject(it).optJSONObject("alipay_trade_app_pay_response") };
                        errorMsg = jsonObject?.optString("sub_msg");
                        // optString gives an empty string, not null, for a missing key, so this
                        // fallback applies only when result or the response object is missing.
                        if (errorMsg == null) {
                            errorMsg = getString(R.string.order_type_failed);
                        }
                    } catch (e: Exception) {
                        // If the JSON cannot be parsed, the exception text itself is shown as the
                        // toast.
                        errorMsg = e.toString();
                    }
                    this@TicketBuyDetailActivity.runOnUiThread {
                        errorMsg.showToast(this@TicketBuyDetailActivity)
                    }
                }
            }
        };
    }

    override fun setHomeAsUpEnabled(): Boolean {
        return true;
    }
}
