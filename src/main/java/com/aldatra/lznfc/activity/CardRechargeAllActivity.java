/*
 * Runs one NFC card top-up screen in two modes: a balance check and a paid recharge that writes
 * the credit onto the card. The mode comes from the "type" extra, and supplement mode is entered
 * when an "orderid" extra is present. In a recharge, the first card read fills mCardinfo. The user
 * then picks an amount, which is held in fen in mTxnamt, and the server creates an order that is
 * paid through the Alipay SDK. Order status is polled until it reports paid, and a server-driven
 * three-step APDU exchange then writes the card, falling back to a card-management endpoint when
 * that exchange fails. The shared fields mOrderid, mBlOrderid, mTxnamt and the
 * isPay/isPaySucces/isFarst/isCardManage flags carry state between these asynchronous callbacks,
 * so the order in which they are set matters.
 */
package com.aldatra.lznfc.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.aldatra.lznfc.R;
import com.aldatra.lznfc.base.BaseNfcActivity;
import com.aldatra.lznfc.base.basedialog.BaseDialog;
import com.aldatra.lznfc.base.basedialog.OnBindViewListener;
import com.aldatra.lznfc.base.basedialog.OnViewClickListener;
import com.aldatra.lznfc.base.basedialog.ViewHolder;
import com.aldatra.lznfc.bean.AliPayResult;
import com.aldatra.lznfc.bean.CardInfoBean;
import com.aldatra.lznfc.bean.ResultBean;
import com.aldatra.lznfc.bean.TextInfoBean;
import com.aldatra.lznfc.config.Config;
import com.aldatra.lznfc.utils.DateUtils;
import com.aldatra.lznfc.utils.HttpUtils;
import com.aldatra.lznfc.utils.LogUtils;
import com.aldatra.lznfc.utils.OnClick;
import com.aldatra.lznfc.utils.SMSUtil;
import com.aldatra.lznfc.utils.SPUtils;
import com.aldatra.lznfc.utils.StringUtils;
import com.aldatra.lznfc.utils.ToastUtils;
import com.aldatra.lznfc.view.MultiLineRadioGroup;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 充值
 * 圈存
 * 余额查询
 */
public class CardRechargeAllActivity extends BaseNfcActivity implements View.OnClickListener {
    /**
     * tv_submit and tv_waitpay swap visibility through setPaying; ll_whire is the tap-card panel
     * and sl_cardpay the recharge form, and switchUiType shows exactly one of the two.
     */
    public TextView tv_waitpay,tv_submit,tv_cardno,tv_moneyshow,tv_total,tv_balance;
    public LinearLayout ll_whire,ll_queryorder;
    public ScrollView sl_cardpay;
    /**
     * Preset amount buttons in mrg_bj set mTxnamt directly; rbt6 instead opens the keypad dialog
     * and then shows the entered whole-yuan amount as its own label.
     */
    public MultiLineRadioGroup  mrg_bj;
    public RadioButton rbt6;
    /**
     * 支付方式
     */
    public CheckBox cb_zfb ;
    public FrameLayout layoutAd;
    /**
     * 余额
     */
    private String mBalance = "",mTxnamt = "0";
    private String mPosid = "";
    /**
     * Order id sent by every card-writing call; cardRechargePay sets it for a new payment, and
     * supplement paths copy mBlOrderid into it.
     */
    private String mOrderid = ""; //服务器订单号
    /**
     * Pending order whose payment was taken but not yet written to the card. While it is
     * non-empty, cardRechargeApdu writes against it instead of mOrderid.
     */
    private String mBlOrderid = "";
    private String mBlOrderamt = "";
    private String mRechargeTAC = "";
    private String mMemberno = "";//用户编号
    private TextView mTitle;
    private String mPaytype;
    /**
     * Filled on the first card read in newIntent; most later methods dereference it, so they rely
     * on a card having been read first.
     */
    private CardInfoBean mCardinfo;
    private String mMchntorderid;
    /**
     * Once isPay and isPaySucces are both true (payment confirmed or supplement accepted), the
     * next newIntent goes straight to writing the card. isFarst lets only the first card read run
     * the setup branch; nothing in this class sets it back to true.
     */
    private boolean isPay = false,isFarst = true,isPaySucces = false;
    private CountDownTimer mTimer;
    /**
     * 是否已经执行过卡管理
     */
    private boolean isCardManage = false;
    /**
     * Used by forQuery only as a delay timer between order-status polls.
     */
    private SMSUtil mSmsutil = SMSUtil.getInstance();

    @Override
    public void initView() {

    }

    /**
     * onCreate calls setContentView itself, so no view group is supplied here.
     */
    @Override
    public ViewGroup layoutId() {
        return null;
    }

    /**卡充值错误返回接口*/
    private void CardRechargeErrorResult(String status,String tips,String title){
        // Status "0" or "1" means the order state is uncertain, so the user is sent to the order
        // list via dialog type "7", which has only a "去查看" button.
        if("0".equals(status) || "1".equals(status)){
            initTipsDialog("订单处理异常，请前往查看订单状态", "7");//查看订单
        }else{
            // Any other status builds a failure summary from the current card, amount and order
            // for ResultActivity.
            List<TextInfoBean> params = new ArrayList<>();
            params.add(new TextInfoBean("卡号", mCardinfo.cardNo));
            params.add(new TextInfoBean("充值金额", StringUtils.moneyFormat(String.valueOf(mTxnamt)) + "元"));
            // Only the three listed channels get a row; any other mPaytype simply omits the
            // payment-channel line.
            switch (mPaytype) {
                case "wxpay":
                    params.add(new TextInfoBean("支付渠道", "微信"));
                    break;
                case "alipay":
                    params.add(new TextInfoBean("支付渠道", "支付宝"));
                    break;
                case "unionpay":
                    params.add(new TextInfoBean("支付渠道", "银联"));
                    break;
            }
            params.add(new TextInfoBean("订单编号", mOrderid));
            params.add(new TextInfoBean("订单时间", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")));
            // The "N" flag marks this as a failure result, while the success path in
            // nextRecharge03 passes "Y".
            ResultActivity.startActivity(this, params, "N", title, tips);
            // Closing here means Back from the result page does not return to a half-finished
            // recharge screen.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_submit){
            // "0" is the initial value, so this catches the case where no preset was picked and no
            // custom amount was confirmed.
            if (mTxnamt.equals("0")) {
                ToastUtils.showShort(CardRechargeAllActivity.this,"请选择充值金额");
                return;
            }
            if(StringUtils.isEmpty(mPaytype)){
                ToastUtils.showShort(CardRechargeAllActivity.this,"请选择支付方式");
                return;
            }
            // Alipay is the only channel this screen can pay with, so it stops early when that
            // client is absent and shows a single-button dialog (type "0").
            if (!StringUtils.isAliPayInstalled(CardRechargeAllActivity.this) && mPaytype.equals("alipay")) {
                initTipsDialog("您的手机未安装支付宝客户端，请选择其它支付方式充值或安装支付宝后再充值。", "0");//确定
                return;
            }
            // Both values are fen; an empty card balance counts as 0. For example, 95000 on the
            // card plus 10000 gives 105000, which is over 100000 (1000 yuan) and is rejected.
            int amt = (StringUtils.isEmpty(mCardinfo.cardBal) ? 0 : Integer.parseInt(mCardinfo.cardBal)) + Integer.parseInt(mTxnamt);
            Log.e("充值总额===",""+amt);
            if (amt > 100000) {
                ToastUtils.showShort(CardRechargeAllActivity.this,"充值后卡内余额不能超过1000元");
                return;
            }
            // Dialog type "5": confirming it calls creatOrder, which starts the order-and-payment
            // chain.
            initTipsDialog("支付完成后，请返回继续给卡片充值", "5");//去支付
        }else if(v.getId() == R.id.ll_queryorder){
            // Dialog type "4" is shown whether or not getOrderList found a pending order;
            // confirming copies mBlOrderid and mBlOrderamt as they currently stand.
            initTipsDialog("确定要对您当前卡片未完成的充值进行补登吗？", "4");//补登
        }else if (v.getId() == R.id.ll_back) {//返回
            finish();
        } else if (v.getId() == R.id.tv_dk) {//贴卡
            // Reopens the tap-card dialog so the card can be presented again.
            showNfcDialog();
        }
    }
    /**
     * Fallback path that repeats the same three steps (01, 02, 03) against the card-management
     * endpoint. Each step's reply is routed to nextRecharge0x tagged "cardManage", so the
     * follow-up calls come back here rather than to cardRechargeApdu.
     */
    private void cardManage(final String type,final List<String> apdulist){
        LogUtils.e("死循环锁===",isCardManage+"--");
        // A second entry after a failure or an AC146 hand-back ends with an uncertain-status
        // result rather than bouncing between the two endpoints.
        if(isCardManage){
            CardRechargeErrorResult("0","卡管理接口重复","充值失败");
            return;
        }
        Map<String,Object> params = new HashMap<>();
        params.put("orderid",mOrderid);
        params.put("cardno",mCardinfo.cardNo);
        params.put("type",type);
        params.put("cardbase","01");
        // Step 01 has no card responses to send; steps 02 and 03 carry the responses the card gave
        // to the previous step's APDUs.
        if(!"01".equals(type)){
            params.put("apdustrlist",apdulist);
        }
        HttpUtils.post(Config.base().baseUrl + Config.api.cardManage, params, new HttpUtils.Result() {
            @Override
            public void onError(String errorStr) {
                hideLoadingDialog();
                // Marking the flag before reporting means any later cardManage call from a stray
                // callback also stops at the guard.
                isCardManage = true;
                CardRechargeErrorResult("0","卡管理接口失败","充值失败");
            }

            @Override
            public void onSuccess(ResultBean res) {
                LogUtils.e("卡管理==type==", type+"==="+HttpUtils.gson.toJson(res));
                // AC146 sends the flow back to a fresh recharge step 01. The flag is set first so
                // that if recharge fails again, the cardManage it triggers stops instead of
                // retrying forever.
                if("AC146".equals(res.result)){
                    isCardManage = true;
                    cardRechargeApdu("01",null);
                }else if(Config.api.result.equals(res.result)){
                    JSONObject jsonObject = StringUtils.toJsonObject(res.data);
                    switch (type) {
                        case "01":
                            nextRecharge01(jsonObject,"cardManage");
                            break;
                        case "02":
                            nextRecharge02(jsonObject,"cardManage");
                            break;
                        case "03":
                            nextRecharge03(jsonObject,"cardManage");
                            break;
                    }
                }else{
                    // Any other result code ends the flow with the server's message and code in
                    // the tips text.
                    hideLoadingDialog();
                    CardRechargeErrorResult("0",res.resultdesc+"("+res.result+")","充值失败");
                }
            }
        });
    }
    /**
     * Main card-writing path. Step "01" asks the server for APDUs, and nextRecharge01/02 send them
     * to the card and post the responses as steps "02" and "03", until nextRecharge03 shows the
     * outcome.
     */
    private void cardRechargeApdu(final String type,final List<String> apdulist){
        Map<String,Object> params = new HashMap<>();
        // Supplement mode rewrites mOrderid permanently, so later result pages and cardManage
        // calls also use the pending order id.
        if(!StringUtils.isEmpty(mBlOrderid))
            mOrderid = mBlOrderid;
        params.put("orderid",mOrderid);
        params.put("cardno",mCardinfo.cardNo);
        params.put("type",type);
        params.put("cardbase","01");
        if(!"01".equals(type)){
            params.put("apdustrlist",apdulist);
        }
        HttpUtils.post(Config.base().baseUrl + Config.api.cardRecharge, params, new HttpUtils.Result() {
            @Override
            public void onError(String errorStr) {
               hideLoadingDialog();
                // Network failure at any step restarts from card-management step 01 rather than
                // retrying the failed step.
                cardManage("01",null);
            }

            @Override
            public void onSuccess(ResultBean res) {
                LogUtils.e("卡包==type==", type+"==="+HttpUtils.gson.toJson(res));
                if(Config.api.result.equals(res.result)){
                    JSONObject jsonObject = StringUtils.toJsonObject(res.data);
                    switch (type) {
                        case "01":
                            nextRecharge01(jsonObject,"recharge");
                            break;
                        case "02":
                            nextRecharge02(jsonObject,"recharge");
                            break;
                        case "03":
                            nextRecharge03(jsonObject,"recharge");
                            break;
                    }
                }else{
                    // A non-success result at any step also switches to card management from step
                    // 01.
                    cardManage("01",null);
                }
            }
        });
    }
    /**
     * Looks up an unfinished recharge order (type 2041) for the card just read, so money already
     * paid but not written can be offered for supplement.
     */
    private void getOrderList(){
        Map<String,Object> params = new HashMap<>();
        params.put("ordertype", "2041");//订单类型
        params.put("cardno", mCardinfo.cardNo);
        HttpUtils.post(Config.base().baseUrl + Config.api.queryNoRechargeOrder, params, new HttpUtils.Result() {
            @Override
            public void onError(String errorStr) {
                LogUtils.e("获取未完成订单===",errorStr);
                ToastUtils.showShort(getApplication(), "网络异常,请稍后再试");
            }

            @Override
            public void onSuccess(ResultBean res) {
                LogUtils.e("获取未完成订单======",HttpUtils.gson.toJson(res));
                if (Config.api.result.equals(res.result)) {
                    JSONObject jsonObject = StringUtils.toJsonObject(res.data);
                    // Both fields are overwritten with whatever the reply holds, so a reply
                    // without an order clears any previous values.
                    mBlOrderid = StringUtils.optString(jsonObject,"orderid");
                    mBlOrderamt = StringUtils.optString(jsonObject,"orderamt");
                    // The prompt appears only when an amount came back; confirming it is handled
                    // by dialog type "4".
                    if(!StringUtils.isEmpty(mBlOrderamt)){
                        initTipsDialog("确定要对您当前卡片未完成的充值进行补登吗？", "4");//补登
                    }
                } else {
                    ToastUtils.showShort(getApplication(), res.resultdesc + "("+res.result+")");
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardrechargeall);
        // "recharge" or "query"; it picks the title here and decides in newIntent whether a card
        // read shows the balance dialog or the recharge form.
        mPageType = getIntent().getStringExtra("type");
        mTitle = (TextView) findViewById(R.id.tv_nav_title);
        mMemberno = (String) SPUtils.get(this, Config.cache.MEMBERNO,"");
        findViewById(R.id.ll_back).setOnClickListener(OnClick.setOnClickListener(CardRechargeAllActivity.this, 300));
        findViewById(R.id.tv_dk).setOnClickListener(OnClick.setOnClickListener(CardRechargeAllActivity.this, 300));
        tv_waitpay = (TextView) findViewById(R.id.tv_waitpay);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_total = (TextView) findViewById(R.id.tv_total);
        layoutAd = (FrameLayout) findViewById(R.id.layout_ad);

        ll_whire = (LinearLayout) findViewById(R.id.ll_whire);
        sl_cardpay = (ScrollView) findViewById(R.id.sl_cardpay);

        mrg_bj = (MultiLineRadioGroup) findViewById(R.id.mrg_bj);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_cardno = (TextView) findViewById(R.id.tv_cardno);
        tv_moneyshow = (TextView) findViewById(R.id.tv_moneyshow);
        cb_zfb = (CheckBox) findViewById(R.id.cb_zfb);
        rbt6 = (RadioButton) findViewById(R.id.rbt6);

        ll_queryorder = (LinearLayout) findViewById(R.id.ll_queryorder);

        tv_total.setText(StringUtils.moneyFormat(mTxnamt) + "元");

        findViewById(R.id.tv_submit).setOnClickListener(this);
        findViewById(R.id.ll_queryorder).setOnClickListener(this);

        // Alipay starts selected; unticking clears mPaytype, and submit then asks for a payment
        // method.
        cb_zfb.setChecked(true);
        mPaytype = "alipay";//默认支付宝
        cb_zfb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mPaytype = "alipay";
                } else{
                    mPaytype = "";
                }
            }
        });

        // Each preset stores fen, e.g. rbt4 stores "5000", which is shown as 50.00元.
        mrg_bj.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MultiLineRadioGroup longRadioGroup, int checkedId) {
                if (checkedId == R.id.rbt1) {
                    mTxnamt = "1000";
                    tv_moneyshow.setText("充值金额：10.00元");
                } else if (checkedId == R.id.rbt2) {
                    mTxnamt = "2000";
                    tv_moneyshow.setText("20.00元");
                } else if (checkedId == R.id.rbt3) {
                    mTxnamt = "3000";
                    tv_moneyshow.setText("充值金额：30.00元");
                } else if (checkedId == R.id.rbt4) {
                    mTxnamt = "5000";
                    tv_moneyshow.setText("充值金额：50.00元");
                } else if (checkedId == R.id.rbt5) {
                    mTxnamt = "10000";
                    tv_moneyshow.setText("充值金额：100.00元");
                } else if (checkedId == R.id.rbt6) {
                    // The dialog does not block, so the line after this chain writes the previous
                    // mTxnamt into tv_total; the dialog's confirm button rewrites it with the new
                    // amount.
                    initMoneyDialog();
                }
                tv_total.setText(StringUtils.moneyFormat(mTxnamt) + "元");
            }
        });
        // Every mode starts on the tap-card panel; the recharge form appears only after a card is
        // read.
        switchUiType("1");
        // An "orderid" extra puts the screen into supplement mode, and its "money" extra replaces
        // the amount.
        mBlOrderid = getIntent().getStringExtra("orderid");
        if(!StringUtils.isEmpty(mBlOrderid)) {
            mTxnamt = getIntent().getStringExtra("money");
        }
        if(StringUtils.isEmpty(mBlOrderid)) {
            if ("recharge".equals(mPageType))
                mTitle.setText("NFC充值");
            else if("query".equals(mPageType)){
                mTitle.setText("余额查询");
            }
        }else{
            // Order and amount are preset so that the first card read in newIntent goes straight
            // to cardRechargeApdu instead of showing the recharge form.
            mTitle.setText("卡片补登");
            mOrderid = mBlOrderid;
            mTxnamt = getIntent().getStringExtra("money");
            mBlOrderamt = mTxnamt;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any countdown that exists so it cannot fire after the activity is gone.
        if(mTimer != null)
            mTimer.cancel();
    }

    /**
     * Only a non-empty orderid adds the "orderid" and "money" extras, and onCreate uses the
     * presence of "orderid" to choose supplement mode.
     */
    public static void startActivity(Context context, String type, String orderid,String money) {
        Intent intent = new Intent(context, CardRechargeAllActivity.class);
        LogUtils.e("类型==",type);
        intent.putExtra("type", type);
        if(!StringUtils.isEmpty(orderid)) {
            intent.putExtra("orderid", orderid);
            intent.putExtra("money", money);
        }
        context.startActivity(intent);
    }

    /**
     * 切换界面
     *
     * @param type  1-查询页面 2-充值界面
     */
    private void switchUiType(String type) {
        // Values other than "1" and "2" leave visibility unchanged.
        if(type.equals("1")){
            ll_whire.setVisibility(View.VISIBLE);
            sl_cardpay.setVisibility(View.GONE);
        } else if(type.equals("2")){
            ll_whire.setVisibility(View.GONE);
            sl_cardpay.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Digits typed on the custom-amount keypad, in whole yuan; it is emptied when the dialog is
     * closed or confirmed.
     */
    private StringBuffer amountBuffer = new StringBuffer();

    private StringBuffer mPsw = new StringBuffer(""); //密码

    /**
     * Returns true while the buffer has at most three characters, so a fourth can still be
     * appended; addNum applies a second limit by value.
     */
    private boolean amountLimit() {
        int index = amountBuffer.indexOf(".");
        String amount = amountBuffer.toString();
        if (amount.length() <= 3) {
            return true;
        }

        return false;
    }
    /**
     * 添加输入
     *
     * @param num
     * @param dialog
     * @param holder
     */
    private void addNum(String num, BaseDialog dialog, ViewHolder holder) {

        // The check runs on the value before appending. Once it reaches 100.00 no digit is added,
        // so "99" can become "999" but "100" cannot grow. A leading zero keeps the value small,
        // e.g. "050" is 50.00, so there only amountLimit stops it at four characters.
        String s2 = getCurrencyFormt(amountBuffer.toString());
        if (s2.length() >= 1){
            int count = counter(s2);
            // Rejects text that starts with a dot or holds more than one; counter counts the dots.
            if (s2.charAt(0) == '.' || count > 1) {
                ToastUtils.showShort(CardRechargeAllActivity.this, "金额格式不正确！");
                return;
            } else {
                BigDecimal big = new BigDecimal(s2);
                int a = big.compareTo(new BigDecimal("100.00"));
                if (a >= 0) {
                    return;
                }
            }
        }

        // The display always shows two decimals, e.g. buffer "25" is shown as "25.00".
        String s = amountBuffer.append(num).toString();
        Log.e("金额----",""+s);
        ((EditText) holder.getView(R.id.et_amount)).setText(getCurrencyFormt(s));
    }
    /**
     * 初始化充值输入
     */
    
    private void initMoneyDialog() {
        // Builds the bottom custom-amount keypad dialog at full screen width; each key is routed
        // through the single click listener below.
        int dialogWidth = StringUtils.getScreenWidth(this);
        new BaseDialog.Builder(getSupportFragmentManager())
                .setHasTitle(false)
                .setGravity(Gravity.BOTTOM)
                .setResId(R.layout.dialog_money)
                .setDialogWidth(dialogWidth)
                .setDimAmount(0.5f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(ViewHolder viewHolder) {

                    }
                })
                .addOnClickListener(R.id.iv_close, R.id.btn_number_0, R.id.btn_number_1, R.id.btn_number_2, R.id.btn_number_3, R.id.btn_number_4,
                        R.id.btn_number_5, R.id.btn_number_6, R.id.btn_number_7, R.id.btn_number_8, R.id.btn_number_9, R.id.ll_remove, R.id.bt_next)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(ViewHolder viewHolder, View view, BaseDialog dialog) {

                        // Cancelling restores the "其他" label and empties the buffer but leaves
                        // mTxnamt at its earlier value.
                        if (view.getId() == R.id.iv_close) {    //取消
                            dialog.dismiss();
                            rbt6.setText("其他");
                            amountBuffer.delete(0, amountBuffer.length());
                        } else if (view.getId() == R.id.btn_number_0) {//0
                            // Each digit key is first gated by amountLimit and then by the value
                            // check inside addNum.
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("0", dialog, viewHolder);

                        } else if (view.getId() == R.id.btn_number_1) {//1
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("1", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_2) {//2
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("2", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_3) {//3
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("3", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_4) {//4
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("4", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_5) {//5
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("5", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_6) {//6
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("6", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_7) {//7
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("7", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_8) {//8
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("8", dialog, viewHolder);
                        } else if (view.getId() == R.id.btn_number_9) {//9
                            if (!amountLimit()) {
                                return;

                            }
                            addNum("9", dialog, viewHolder);
                        } else if (view.getId() == R.id.ll_remove) {//删除

                            // Backspace drops the last digit; an emptied buffer is displayed as
                            // "0.00".
                            if (amountBuffer.toString().length() >= 1) {
                                String amount = amountBuffer.delete(amountBuffer.length() - 1, amountBuffer.length()).toString();
                                ((EditText) viewHolder.getView(R.id.et_amount)).setText(TextUtils.isEmpty(amount) ? "0.00" : getCurrencyFormt(amount));
                            } else {
                                ToastUtils.showShort(CardRechargeAllActivity.this, "请输入金额");
                            }
                        } else if (view.getId() == R.id.bt_next) {//确认
                            String amount = amountBuffer.toString();
                            if (StringUtils.isEmpty(amount)) {
                                ToastUtils.showShort(CardRechargeAllActivity.this, "请输入金额");
                                return;
                            }
                            // The buffer holds at most four digits, so parseInt cannot overflow;
                            // anything under 10 yuan is refused.
                            if(Integer.parseInt(amount) < 10){
                                ToastUtils.showShort(CardRechargeAllActivity.this, "最低充值金额为10元，请重新输入");
                                return;
                            }
                            dialog.dismiss();

                            // yuan2Fen stores the amount so mTxnamt uses the same fen units as the
                            // preset buttons, and the three labels below are refreshed from it.
                            mTxnamt = StringUtils.yuan2Fen(amount);
                            tv_moneyshow.setText("充值金额：" + StringUtils.moneyFormat(mTxnamt) + "元");
                            rbt6.setText(moneyFormat2(mTxnamt)+"元");
                            tv_total.setText(StringUtils.moneyFormat(mTxnamt) + "元");
                            if (amountBuffer.length() > 0) {
                                amountBuffer.delete(0, amountBuffer.length());
                            }
                        }
                    }
                })
                .create()
                .show();
        if (mPsw.length() > 0) {
            mPsw.delete(0, mPsw.length());
        }
    }
    /**
     * Converts fen to whole yuan for the rbt6 label, e.g. "5000" gives "50". DecimalFormat rounds
     * half-even by default, so "1050" (10.5) gives "10". Unparsable input returns "error".
     */
    public static String moneyFormat2(String money){
        try {
            double moneyDou = Double.parseDouble(money);
            moneyDou = moneyDou / 100;
            DecimalFormat format = new DecimalFormat("#0");
            String a = format.format(moneyDou);
            return a;
        } catch (Exception e) {
            e.printStackTrace();
            return "error";
        }
    }
    
    /**
     * Counts '.' characters; an empty string gives 0.
     */
    public int counter(String inputStr) {  
        int count = 0;  
        for(int i = 0; i< inputStr.length(); i++){  
            if(inputStr.charAt(i) == '.'){  
                count++;  
            }  
        }  
        return count;  
    }  
    /**
     * 保留两位小数
     */
    public String getCurrencyFormt(String currencyString) {
        // Strips commas and formats with two decimals, e.g. "5" gives "5.00". Null, empty, "-" or
        // unparsable input is returned unchanged.
        try {
            if (currencyString != null && !"".equals(currencyString)&& !"-".equals(currencyString)) {
                DecimalFormat df = new DecimalFormat("##0.00");
                return df.format(new Double(currencyString.replaceAll(",", "")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return currencyString;
    }

    @Override
    public void newIntent(){
        try {
            if(isPay){
                // Reached after payment was confirmed or a supplement was accepted; the tip tells
                // the user to hold the card still while the APDU exchange runs.
                if(isPaySucces) {
                    if (mNfcDialog != null && mNfcDialog.isVisible()) {
                        TextView tv_tips = (TextView) mNfcDialog.getDialog().findViewById(R.id.tv_tips);
                        tv_tips.setText("充值中，请勿移动卡片");
                    }
                    cardRechargeApdu("01", null);
                }
            } else if(isFarst){
                // Cleared before the card is read, so even a read that yields no card number will
                // not run this branch again.
                isFarst = false;

                if(mTimer != null)
                    mTimer.cancel();

            mCardinfo = getCardInfoBase();
            // Query mode shows the balance dialog only when a balance was read, and never
            // continues into the recharge flow.
            if("query".equals(mPageType)){
                if(StringUtils.isEmpty(mCardinfo.cardBal) || StringUtils.isEmpty(mCardinfo.cardBal)){

                }else{
                    showBalanceDialog();
                }
                return;
            }
            LogUtils.e("读卡结果===", new Gson().toJson(mCardinfo)+"--");
            // An empty card number does nothing, and with isFarst already false, later reads are
            // ignored until isPay is set.
            if(StringUtils.isEmpty(mCardinfo.cardNo)){

            }else{
                    LogUtils.e("补录订单===",mBlOrderid+"--");
                    // Normal recharge: the form replaces the tap panel, a pending-order lookup
                    // starts, and the read balance is shown (0.00 when absent).
                    if(StringUtils.isEmpty(mBlOrderid)){
                    closeNfcDialog();
                    switchUiType("2");
                    tv_cardno.setText(mCardinfo.cardNo);
                    getOrderList();
                    if(!StringUtils.isEmpty(mCardinfo.cardBal)){
                        tv_balance.setText("余额：" + StringUtils.moneyFormat(mCardinfo.cardBal) + "元");
                    }else{
                        tv_balance.setText("余额：0.00元");
                    }
                    }else{
                        if(mNfcDialog != null && mNfcDialog.isVisible()){
                            TextView tv_tips = (TextView) mNfcDialog.getDialog().findViewById(R.id.tv_tips);
                            tv_tips.setText("充值中，请勿移动卡片");
                        }
                        // Supplement mode opened from an intent: the write starts right away on
                        // this first read.
                        showLoadingDialog("写卡中");
                        cardRechargeApdu("01", null);
                    }
            }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Step 01 handler: sends the server's APDUs to the card and posts the responses as step 02 to
     * whichever endpoint funType names.
     */
    private void nextRecharge01(JSONObject jsonObject,String funType) {
        List<String> resplist = new ArrayList<>();
        JSONArray apdulist = StringUtils.toJsonArray(StringUtils.optString(jsonObject,"apdulist"));
        // With no APDUs, the recharge path falls back to card management, while the management
        // path ends with an uncertain-status result.
        if(!StringUtils.isJSONArrayNotEmpty(apdulist) && "recharge".equals(funType)){
            cardManage("01",null);
            return;
        }else if(!StringUtils.isJSONArrayNotEmpty(apdulist) && "cardManage".equals(funType)){
            hideLoadingDialog();
            CardRechargeErrorResult("0","卡管理一未返回APDU指令","充值失败");
            return;
        }
        // Sending stops at the first response not ending in 9000, the ISO 7816 success status
        // word; that failing response is still included so the server sees it.
        for (int i = 0; i < apdulist.length(); i++){
            String sendApdu = sendApdu(apdulist.optString(i));
            resplist.add(sendApdu);
            if(!sendApdu.endsWith("9000")){
                break;
            }
        }
        LogUtils.e("充值指令执行返回01data==", new Gson().toJson(resplist));
        if("recharge".equals(funType))
            cardRechargeApdu("02", resplist);
        else
            cardManage("02", resplist);
    }
    /**
     * Step 02 handler; same pattern as nextRecharge01, posting the card responses as step 03.
     */
    private void nextRecharge02(JSONObject jsonObject,String funType) {
        List<String> resplist = new ArrayList<>();
        JSONArray apdulist = StringUtils.toJsonArray(StringUtils.optString(jsonObject,"apdulist"));
        if(!StringUtils.isJSONArrayNotEmpty(apdulist) && "recharge".equals(funType)){
            cardManage("01",null);
            return;
        }else if(!StringUtils.isJSONArrayNotEmpty(apdulist) && "cardManage".equals(funType)){
            hideLoadingDialog();
            // On the management path, an empty list means this reply is treated as final and
            // checked by nextRecharge03 for its cardrechargestatus.
            nextRecharge03(jsonObject,funType);
            return;
        }
        int size = apdulist.length();
        for (int i = 0; i < size; i++){
            String sendApdu = sendApdu(apdulist.optString(i));
            resplist.add(sendApdu);
            if(!sendApdu.endsWith("9000")){
                break;
            }
        }
        LogUtils.e("指令执行返回02type==", funType+"==respList=="+new Gson().toJson(resplist));
        if("recharge".equals(funType))
            cardRechargeApdu("03", resplist);
        else
            cardManage("03", resplist);
    }
    /**
     * Final step: on the management path it requires cardrechargestatus "99"; it then reads the
     * new balance from the card and opens the success result page.
     */
    private void nextRecharge03(JSONObject jsonObject,String funType) {
        try {
            if("cardManage".equals(funType)){//卡管理
                String cardrechargestatus = StringUtils.optString(jsonObject,"cardrechargestatus");
                if("99".equals(cardrechargestatus)){
                }else{
                    hideLoadingDialog();
                    CardRechargeErrorResult("0","卡管理异常("+cardrechargestatus+")","充值失败");
                    return;
                }
            }
            hideLoadingDialog();
            List<TextInfoBean> params = new ArrayList<>();
            params.add(new TextInfoBean("卡号",mCardinfo.cardNo));
            // The pre-recharge balance comes from the first card read, not from a fresh read.
            params.add(new TextInfoBean("充值前余额",StringUtils.moneyFormat(mCardinfo.cardBal)+"元"));
            params.add(new TextInfoBean("充值金额",StringUtils.moneyFormat(String.valueOf(mTxnamt))+"元"));
            // Resets and reselects the card before the balance read; only the last response is
            // used.
            sendApdu(Config.restApdu);
            sendApdu(Config.read05Apdu);
            sendApdu(Config.read3F01Apdu);
            String balance = sendApdu(Config.readBalanceApdu);
            // The last four hex characters are the status word. For example, "000003E89000" leaves
            // "000003E8", which parses to 1000 in fen.
            balance = balance.substring(0,balance.length()-4);
            balance = String.valueOf(Long.parseLong(balance, 16));//转十进制
            mBalance = balance;
            TextInfoBean infoBean = new TextInfoBean("充值后余额",StringUtils.moneyFormat(mBalance)+"元");
            infoBean.isBold = "Y";
            infoBean.color = "red";
            params.add(infoBean);
            switch (mPaytype) {
                case "wxpay":
                    params.add(new TextInfoBean("支付渠道", "微信"));
                    break;
                case "alipay":
                    params.add(new TextInfoBean("支付渠道", "支付宝"));
                    break;
                case "unionpay":
                    params.add(new TextInfoBean("支付渠道", "银联"));
                    break;
            }
            params.add(new TextInfoBean("订单编号", mOrderid));
            params.add(new TextInfoBean("订单时间", DateUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss")));
            ResultActivity.startActivity(CardRechargeAllActivity.this, params, "Y", "¥" + StringUtils.moneyFormat(String.valueOf(mTxnamt)), "充值成功");
            finish();
        }catch (Exception e) {
            // Any failure here (e.g. a short or empty response once the card is moved) happens
            // after the server steps finished, so the result is reported as unknown.
            CardRechargeErrorResult("0","订单可能充值成功，请检查卡内余额是否变动","充值状态未知");
        }
        }
    /**
     * 查询订单接口
     * @param number
     */
    private void queryPreorder(final int number) {
        // Asks the server for the payment status of the current order. Each non-paid reply or
        // error hands the remaining count to forQuery, which waits before asking again.
        Map<String, Object> map = new HashMap<>();
        map.put("orderid", mOrderid);
        map.put("mchntorderid", mMchntorderid);
        HttpUtils.post(Config.base().baseUrl + Config.api.queryPayOrder, map, new HttpUtils.Result() {
            @Override
            public void onError(String errorStr) {
                LogUtils.e("查询充值结果失败",errorStr);
                forQuery(number);
            }

            @Override
            public void onSuccess(ResultBean result) {
                LogUtils.e("查询充值结果成功",HttpUtils.gson.toJson(result));
                if (Config.api.result.equals(result.result)) {
                    JSONObject object = StringUtils.toJsonObject(result.data);
                    String status = StringUtils.optString(object, "orderstatus"); //04-支付成功
                    // "04" means paid: both payment flags are set so a later card contact goes
                    // straight to writing.
                    if ("04".equals(status)) {
                        isPay = true;
                        isPaySucces = true;
                        switchUiType("1");
                        // A reset APDU is used to test whether the card is still present; an empty
                        // response means it was moved.
                        String resetres = sendApdu(Config.restApdu);
                        LogUtils.e("卡片复位的结果==", resetres+"----");
                        if(StringUtils.isEmpty(resetres)){
                            ToastUtils.showShort(getApplication(), "卡片已经移动，请再次靠卡");
                            hideLoadingDialog();
                            // Dialog type "6" reopens the tap dialog, and the next card contact
                            // then starts the write through newIntent.
                            initTipsDialog("支付成功，请再次贴卡确认。", "6");
                        }else{
                            showLoadingDialog("充值中");
                            cardRechargeApdu("01", null);//充值
                        }
                    } else {
                        forQuery(number);
                    }
                } else {
                    forQuery(number);
                }
            }
        });
    }
    /**
     * Waits on the SMSUtil timer and then queries again while the count stays positive. Tracing
     * forQuery(5): queryPreorder runs with 4, 3, 2, 1 and 0, so the server is asked five times
     * before forQuery(0) gives up with the status "1" result.
     */
    private void forQuery(final int number) {
        if(mSmsutil == null)
            mSmsutil = SMSUtil.getInstance();
        try {
            showLoadingDialog();

            // start(3, ...) is used purely as a delay; only onReset drives the next step.
            mSmsutil.start(3, new SMSUtil.onSmsCodeListener() {
                @Override
                public void onReset(String smsCode) {
                    if (number > 0) {
                        queryPreorder(number - 1);
                    } else {
                        setPaying(false);
                        hideLoadingDialog();
                        CardRechargeErrorResult("1","支付结果未知","充值失败");
                    }
                }

                @Override
                public void onMill(String time) {

                }
            });
        } catch (Exception e) {
            LogUtils.e("查询异常==","forQuery");
            // If starting the timer throws, polling resumes immediately with a count of 1.
            queryPreorder(1);
        }
    }
    /**
     * 切换支付中状态
     * @param isPaying
     */
    private void setPaying(boolean isPaying) {
        // Swaps the submit button for the waiting label and back.
        if (isPaying) {
            tv_submit.setVisibility(View.GONE);
            tv_waitpay.setVisibility(View.VISIBLE);
        } else {
            tv_submit.setVisibility(View.VISIBLE);
            tv_waitpay.setVisibility(View.GONE);
        }
    }
    /**生成订单*/
    private void creatOrder(){
        // Creates the server order for the chosen amount and, when an order id comes back, hands
        // it to cardRechargePay.
        Map<String,Object> params = new HashMap<>();
        params.put("txntype", "2041");//充值
        String number = (String) SPUtils.get(CardRechargeAllActivity.this, Config.cache.PHONE,"");
        LogUtils.e("电话号码==",number+"--");
        params.put("phone",number);
        params.put("memberno",mMemberno);
        params.put("paytype",mPaytype);
        // An 18-character random merchant order id is sent here but not kept in a field.
        params.put("mchntorderid", StringUtils.getRandomString(18,0));
        params.put("subject", "卡片充值，卡号:" + mCardinfo.cardNo);
        params.put("txndate", DateUtils.getCurrentTime("yyyyMMdd"));
        params.put("txntime", DateUtils.getCurrentTime("HHmmss"));
        params.put("timeout", "900000");
        params.put("cardno",mCardinfo.cardNo);
        params.put("cardtype",mCardinfo.cardType);
        // The amount is sent in fen, as held in mTxnamt.
        params.put("txnamt",mTxnamt);
        showLoadingDialog();
        HttpUtils.post(Config.base().baseUrl + Config.api.generalOrder, params, new HttpUtils.Result() {
            @Override
            public void onError(String errorStr) {
                LogUtils.e("订单生成接口失败",errorStr);
                // Callbacks can arrive after the activity is destroyed; the error path then skips
                // all UI work.
                if(isDestroy) return;
                hideLoadingDialog();
                setPaying(false);
                LogUtils.e("卡充值订单生成", errorStr);
                ToastUtils.showShort(getApplication(), errorStr);
            }
            @Override
            public void onSuccess(ResultBean result) {
                LogUtils.e("订单生成接口成功", new Gson().toJson(result));
                hideLoadingDialog();
                if(Config.api.result.equals(result.result)){
                    JSONObject object = StringUtils.toJsonObject(result.data);
                    String orderid = StringUtils.optString(object, "orderid");
                    if(StringUtils.isEmpty(orderid)){
                        hideLoadingDialog();
                        setPaying(false);
                        ToastUtils.showShort(getApplication(), "订单编号获取失败");
                    }else{
                        cardRechargePay(orderid);
                    }
                }else{
                    // A non-success result only shows the server message; the loading dialog was
                    // already hidden above.
                    ToastUtils.showShort(getApplication(),result.resultdesc+"("+result.result+")");
                }
            }
        });
    }
    /** 卡充值下单接口*/
    private void cardRechargePay(String myOrderid){
        // Stores the new order as current and clears mBlOrderid so cardRechargeApdu writes against
        // this payment, not an old pending one.
        this.mOrderid = myOrderid;
        this.mBlOrderid = "";
        Map<String,Object> params = new HashMap<>();
        params.put("txntype","2041");//充值
        params.put("paytype",mPaytype);//支付渠道
        params.put("payscene","apppay");//支付场景
        params.put("orderid",myOrderid);
        HttpUtils.post(Config.base().baseUrl + Config.api.cardRechargePay, params, new HttpUtils.Result() {
            @Override
            public void onError(String errorStr) {
                if(isDestroy) return;
                setPaying(false);
                hideLoadingDialog();
                LogUtils.e("卡充值支付下单返回==", errorStr);
                ToastUtils.showShort(getApplication(), errorStr);
            }

            @Override
            public void onSuccess(ResultBean res) {
                if(isDestroy) return;
                LogUtils.e("卡充值支付下单返回==", HttpUtils.gson.toJson(res));
                if(Config.api.result.equals(res.result)){
                    JSONObject object = StringUtils.toJsonObject(res.data);
                     // Only Alipay continues, passing the order string from the reply to the SDK;
                     // other channels stop here with no further step.
                     if("alipay".equals(mPaytype)){
                        zhifubao(StringUtils.optString(object,"alipaybodystr"));
                    }
                }else{
                    hideLoadingDialog();
                    ToastUtils.showShort(getApplication(), res.resultdesc+ "("+res.result+")");
                    setPaying(false);
                }
            }
        });
    }
    /** 支付宝支付结果*/
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            LogUtils.e("支付宝返回what===", msg.what+"");
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogUtils.e("支付宝返回obj===",msg.obj+"");
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    String result = payResult.getResult();
                    LogUtils.e("支付宝返回",result);
                    if (StringUtils.isEmpty(result)) {
                        hideLoadingDialog();
                        setPaying(false);
                        ToastUtils.showShort(CardRechargeAllActivity.this, "支付失败，请稍后再试");
                        return;
                    }
                    // The result is nested JSON: the alipay_trade_app_pay_response object holds a
                    // code, and "10000" is treated as paid.
                    result = StringUtils.toJsonObject(result).optString("alipay_trade_app_pay_response");
                    result = StringUtils.toJsonObject(result).optString("code");
                    if (result.equals("10000")) {
                        // Even after the SDK reports success, the card is written only once server
                        // polling confirms the order is paid.
                        forQuery(5);
                    } else {
                        ToastUtils.showShort(CardRechargeAllActivity.this, "支付失败，请稍后再试");
                        setPaying(false);
                        hideLoadingDialog();
                    }
                    break;
                }
                // Any other message code is treated as a failed payment.
                default: {
                    setPaying(false);
                    hideLoadingDialog();
                    ToastUtils.showShort(CardRechargeAllActivity.this, "支付失败，请稍后再试");
                    break;
                }
            }
        }
    };

    /**
     * 支付宝
     * @param payInfo
     */
    private void zhifubao(final String payInfo) {
        // An empty order string means ordering failed, so no payment is attempted.
        if(StringUtils.isEmpty(payInfo)){
            ToastUtils.showShort(CardRechargeAllActivity.this,"支付下单异常，请再次下单");
            return;
        }
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment UI finishes, so it runs on a new thread and posts
                // its result map to mHandler.
                PayTask alipay = new PayTask(CardRechargeAllActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    private String mPageType= "";
 /**
  * Shared confirm/cancel dialog whose type code picks the buttons and the confirm action: "3" and
  * "5" create an order, "4" starts a supplement, "6" reopens the tap dialog, "7" opens the order
  * list, and "1"/"2" only close.
  */
 private void initTipsDialog(final String tipsTxt, final String type) {
     int dialogWidth = StringUtils.getScreenWidth(CardRechargeAllActivity.this);
     // The dialog is 85% of the screen width, with the fraction truncated by the int compound
     // assignment.
     dialogWidth *= 0.85;
     new BaseDialog.Builder(getSupportFragmentManager())
             .setHasTitle(false)
             .setGravity(Gravity.CENTER)
             .setResId(R.layout.dialog_choice)
             .setDialogWidth(dialogWidth)
             .setDimAmount(0.5f)
             .setOnBindViewListener(new OnBindViewListener() {
                 @Override
                 public void bindView(ViewHolder viewHolder) {
                     TextView tv_context = (TextView) viewHolder.getView(R.id.tv_context);
                     TextView tv_ascertain = (TextView) viewHolder.getView(R.id.tv_ascertain);
                     TextView tv_close = (TextView) viewHolder.getView(R.id.tv_close);
                     View v_line = viewHolder.getView(R.id.v_line);

                     tv_context.setText(tipsTxt);
                     // Type "0" is a single-button notice and type "7" a single "去查看" button;
                     // every other type shows both buttons.
                     if (type.equals("0")) {
                         tv_close.setVisibility(View.GONE);
                         v_line.setVisibility(View.GONE);
                     }
                     if (type.equals("7")) {
                         tv_close.setVisibility(View.GONE);
                         v_line.setVisibility(View.GONE);
                         tv_ascertain.setText("去查看");
                     } else if (!type.equals("0")) {
                         tv_close.setVisibility(View.VISIBLE);
                         v_line.setVisibility(View.VISIBLE);
                     }
                 }
             }).addOnClickListener(R.id.tv_ascertain, R.id.tv_close)
             .setOnViewClickListener(new OnViewClickListener() {
                 @Override
                 public void onViewClick(ViewHolder viewHolder, View view, BaseDialog dialog) {
                     if (view.getId() == R.id.tv_close) {
                         dialog.dismiss();
                         LogUtils.e("弹窗类型===", type+"--");
                         // No string can equal "2", "3" and "6" at once, so this test holds for
                         // every type: cancelling "4" only closes the dialog, and any other type
                         // closes the activity.
                         if (!type.equals("2") || !type.equals("3") || !type.equals("6")) {
                             if (type.equals("4"))//取消补登
                                 dialog.dismiss();
                             else
                                 finish();
                         }
                     } else if (view.getId() == R.id.tv_ascertain) {
                         dialog.dismiss();
                         if (type.equals("1") || type.equals("2")) {
                             // 不处理
                         } else if (type.equals("3"))
                         creatOrder();//生成订单后去支付
                         else if (type.equals("4")) {
                             // Supplement: setting both flags makes the next card contact in
                             // newIntent write the pending order and amount straight away.
                             isPay = true;
                             isPaySucces = true;
                             mOrderid = mBlOrderid;
                             mTxnamt = mBlOrderamt;
                             mTitle.setText("充值补登");
                             switchUiType("1");
                             showNfcDialog();
                             ToastUtils.showShort(CardRechargeAllActivity.this, "请再次靠卡");
                         } else if (type.equals("5")) {
                             creatOrder();
                         } else if (type.equals("6")) {
                             showNfcDialog();
                         } else if(type.equals("7")){
                             OrderListActivity.startActivity(CardRechargeAllActivity.this);
                             finish();
                         }
                     }
                 }
             })
             .create()
             .show();
 }

    /**
     * Balance-check result dialog showing the card number and balance from the last read; its only
     * button closes the activity.
     */
    public void showBalanceDialog(){
        int dialogWidth = StringUtils.getScreenWidth(this);
        dialogWidth *= 0.85;
        new BaseDialog.Builder(getSupportFragmentManager())
                .setHasTitle(false)
                .setGravity(Gravity.CENTER)
                .setResId(R.layout.dialog_balance)
                .setDialogWidth(dialogWidth)
                .setDimAmount(0.5f)
                .setOnBindViewListener(new OnBindViewListener() {
                    @Override
                    public void bindView(ViewHolder viewHolder) {
                        // Display errors, such as missing card info, are swallowed so the dialog
                        // still opens.
                        try {
                            viewHolder.setText(R.id.tv_tis,"余额查询");
                            viewHolder.setText(R.id.tv_cardno,"当前卡号：" + mCardinfo.cardNo);
                            viewHolder.setText(R.id.tv_balance, StringUtils.moneyFormat(mCardinfo.cardBal) + "元");
                        } catch (Exception e) {

                        }
                    }
                }).addOnClickListener(R.id.tv_ascertain)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(ViewHolder viewHolder, View view, BaseDialog dialog) {
                        if (view.getId() == R.id.tv_ascertain) {
                            finish();
                        }

                    }
                })
                .create()
                .show();
    }
}
