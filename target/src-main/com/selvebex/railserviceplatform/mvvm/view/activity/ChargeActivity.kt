package com.selvebex.railserviceplatform.mvvm.view.activity

import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.alipay.sdk.app.PayTask
import com.torderix.base.ext.jumpToActivity
import com.torderix.base.ext.showToast
import com.torderix.base.mvvm.view.activity.BaseActivity
import com.selvebex.railserviceplatform.R
import com.selvebex.railserviceplatform.data.PrepaidCardInfo
import com.selvebex.railserviceplatform.databinding.ActivityChargeBinding
import com.selvebex.railserviceplatform.ex.jumpToMain
import com.selvebex.railserviceplatform.mvvm.tickets.model.data.TicketItem
import com.selvebex.railserviceplatform.mvvm.viewmodel.ChargeVM
import com.selvebex.railserviceplatform.utils.JsonUtil
import com.selvebex.railserviceplatform.utils.SpHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 预付充值界面
 */
class ChargeActivity : BaseActivity<ActivityChargeBinding, ChargeVM>() {

    /**
     * 预付费小票可充值金额列表
     *
     * @param balance 预付费小票当前余额
     * @param view 金额选项按钮
     */
    private fun checkAvailable(balance: Float, view: View) {
        //当余额 + 此次充值金额 不超过300元时允许充值，超过时不允许
        view.isEnabled = balance + getAmountByView(view) <= 300f
        // Each balance refresh (every onResume) deselects all options, so the user must pick an
        // amount again.
        view.isSelected = false
    }

    /**
     * Any view other than the first five maps to 300, including tvChargeAmount6 and a null
     * mCurItem, so the last option and the no-selection case share this value.
     */
    private fun getAmountByView(view: View?) = when (view) {
        mRoot.tvChargeAmount1 -> 20f
        mRoot.tvChargeAmount2 -> 30f
        mRoot.tvChargeAmount3 -> 50f
        mRoot.tvChargeAmount4 -> 100f
        mRoot.tvChargeAmount5 -> 200f
        else -> 300f
    }

    /**
     * 非预付费小票跳转清分后换预付费小票时返回true
     */
    private fun needChange(): Boolean {
        // Returns true when no ticket is stored, the stored string is empty, it fails to parse, or
        // the parsed ticket is not prepaid. Only a stored prepaid ticket returns false.
        SpHelper.instance.getCurrentTicket()?.takeIf { it.isNotEmpty() }?.run {
            return try {
                JsonUtil.instance.fromJson(this, TicketItem::class.java)?.isPrepaidTicket() != true
            } catch (e: Exception) {
                true
            }
        } ?: return true
    }

    /**
     * 可充值金额列表被点击
     */
    private var mCurItem: View? = null
    private fun selectItem(view: View) {
        mCurItem?.isSelected = false
        view.isSelected = true
        mCurItem = view
        //确认充值变为可用
        mRoot.tvChargeConfirm.alpha = 1f
        mRoot.tvChargeConfirm.isEnabled = true
    }

    /**
     * 支付方式被选择
     */
    private fun selectPayment(isAli: Boolean) {
        //重复选择支付方式无效果
        if (isAli == mRoot.viewCheckAli.isSelected) return

        // Only viewCheckAli.isSelected holds the payment choice. The WeChat check is just drawn as
        // its opposite, and chargeCard reads this flag.
        mRoot.viewCheckAli.isSelected = isAli
        mRoot.viewCheckAli.setBackgroundResource(
            if (isAli) {
                R.drawable.ic_check_y
            } else {
                R.drawable.shape_gray_stroke_rad40
            }
        )
        mRoot.viewCheckAli.backgroundTintList = if (isAli) {
            getColorStateList(R.color.textf25235)
        } else null
        mRoot.viewCheckWx.setBackgroundResource(
            if (isAli) {
                R.drawable.shape_gray_stroke_rad40
            } else {
                R.drawable.ic_check_y
            }
        )
        mRoot.viewCheckWx.backgroundTintList = if (isAli) {
            null
        } else getColorStateList(R.color.textf25235)
    }

    /**
     * 预付费卡基本信息拿到之后展示充值界面
     */
    private fun showInfo(info: PrepaidCardInfo?) {
        info?.let {
            mRoot.tvChargeBalance.text = getString(R.string.money_format, info.balance)
            mRoot.groupChargeOp.visibility = View.VISIBLE

            // For example, with a balance of 280, the 20 option stays enabled (exactly 300) while
            // 30 and above are disabled.
            checkAvailable(balance = info.balance, view = mRoot.tvChargeAmount1)
            checkAvailable(balance = info.balance, view = mRoot.tvChargeAmount2)
            checkAvailable(balance = info.balance, view = mRoot.tvChargeAmount3)
            checkAvailable(balance = info.balance, view = mRoot.tvChargeAmount4)
            checkAvailable(balance = info.balance, view = mRoot.tvChargeAmount5)
            checkAvailable(balance = info.balance, view = mRoot.tvChargeAmount6)
            //确认充值需选中充值金额，否则为不可用状态
            mRoot.tvChargeConfirm.alpha = .5f
            // Re-disabled after every refresh to match the cleared selection.
            mRoot.tvChargeConfirm.isEnabled = false
        }
    }

    @Suppress("DEPRECATION")
    private fun startAlipay(info: String, orderId: String) {
        // payV2 blocks until the Alipay flow ends, so it runs on Dispatchers.Default, and every
        // toast is posted back to Main.
        lifecycleScope.launch(Dispatchers.Default) {
            val result = PayTask(this@ChargeActivity).payV2(info, true)
            result?.let {
                when (it["resultStatus"]) {
                    //支付成功
                    "9000" -> mViewModel?.checkChargeResult(orderId)

                    "6001" -> lifecycleScope.launch(Dispatchers.Main) {
                        getString(R.string.pay_cancel).showToast(this@ChargeActivity)
                    }

                    else -> {
                        // On failure, show sub_msg from the alipay_trade_app_pay_response object.
                        // Fall back to the generic failure text when there is no result or no
                        // response object, and show the exception text if the JSON cannot be
                        // parsed.
                        val msg = try {
                            it["result"]?.let { payResult ->
                                JSONObject(payResult).optJSONObject("alipay_trade_app_pay_response")
                                    ?.optString("sub_msg")
                            } ?: getString(R.string.order_type_failed)
                        } catch (e: Exception) {
                            e.toString()
                        }
                        lifecycleScope.launch(Dispatchers.Main) {
                            msg.showToast(this@ChargeActivity)
                        }
                    }
                }
            }
        }
    }

    override fun provideViewModel() = ChargeVM::class.java
    override fun provideBinding() = ActivityChargeBinding.inflate(layoutInflater)
    override fun providePageTitle() = R.string.charge_ticket

    override fun initWidget() {
        super.initWidget()
        setOnClickListener(
            mRoot.tvChargeTake,
            mRoot.tvChargeRule,
            mRoot.tvChargeAmount1,
            mRoot.tvChargeAmount2,
            mRoot.tvChargeAmount3,
            mRoot.tvChargeAmount4,
            mRoot.tvChargeAmount5,
            mRoot.tvChargeAmount6,
            mRoot.tvChargeAlipay,
            mRoot.tvChargeWx,
            mRoot.tvChargeConfirm,
            mRoot.tvChargeUsage,
            mRoot.tvChargeCancel,
        ) { view ->
            when (view) {
                mRoot.tvChargeTake -> {
                    //跳转购票界面，需要更换小票时传参changeTicket = true
                    val bundle = Bundle()
                    bundle.putBoolean("changeTicket", needChange())
                    jumpToMain(2, bundle)
                }

                mRoot.tvChargeRule -> {
                    jumpToActivity(ChargeRuleActivity::class.java)
                }

                mRoot.tvChargeAmount1,
                mRoot.tvChargeAmount2,
                mRoot.tvChargeAmount3,
                mRoot.tvChargeAmount4,
                mRoot.tvChargeAmount5,
                mRoot.tvChargeAmount6 -> {
                    selectItem(view)
                }

                mRoot.tvChargeAlipay -> {
                    selectPayment(true)
                }

                mRoot.tvChargeWx -> {
                    selectPayment(false)
                }

                mRoot.tvChargeConfirm -> {
                    // Confirm is enabled only after selectItem has set mCurItem, so the amount
                    // comes from the chosen option.
                    mViewModel?.chargeCard(
                        getAmountByView(mCurItem),
                        mRoot.viewCheckAli.isSelected
                    )
                }
                //使用记录
                mRoot.tvChargeUsage -> {
                    jumpToActivity(PrepaidRecordActivity::class.java)
                }
                //销户
                mRoot.tvChargeCancel -> {
                    jumpToActivity(PrepaidCancelActivity::class.java)
                }
            }
        }

        // Alipay is the default payment method. selectPayment(true) would return early here, so
        // the flag is set directly.
        mRoot.viewCheckAli.isSelected = true
        //确认充值默认是不可用状态
        mRoot.tvChargeConfirm.alpha = .5f
        mRoot.tvChargeConfirm.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        //每次充值页面可用时，重新拉取余额信息
        mViewModel?.getAccountInfo()
    }

    override fun subscribeUi() {
        super.subscribeUi()
        mViewModel?.mAccount?.observe(this) {
            showInfo(it)
        }

        //拿到支付信息，拉起支付宝支付
        mViewModel?.mPayInfo?.observe(this) {
            startAlipay(it.first, it.second)
        }

        mViewModel?.mPayResult?.observe(this) {
            val bundle = Bundle()
            // The amount is read again from the current selection when the result arrives, not
            // from the order itself.
            bundle.putFloat("amount", getAmountByView(mCurItem))
            jumpToActivity(ChargeSuccessActivity::class.java, bundle)
        }
    }

    override fun setHomeAsUpEnabled() = true
}
