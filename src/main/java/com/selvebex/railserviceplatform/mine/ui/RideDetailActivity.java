/*
 * Shows the detail of one ride charge. It posts the trip number, month and token to fetch the
 * record, builds a label list and a value list from it, and hands both, with the status, to
 * RideAdapter. At start it also fetches the member's bound cards into bankCaerdsList and keeps the
 * first card's display text in BankCard, which the detail parse uses when the record has no card
 * number. The pay button opens a card popup backed by PopAdapter; picking a card saves its index
 * to SharedPreferences and calls payment, which fetches the card list and the detail again. The
 * more cell opens a dimming bottom menu that can start the invoice screen. recordsDetailsBean,
 * status and BankCard are shared by these callbacks and are set only when a response arrives.
 */
package com.selvebex.railserviceplatform.mine.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.adapter.PopAdapter;
import com.selvebex.railserviceplatform.base.BasePresenter;
import com.selvebex.railserviceplatform.base.MVPBaseActivity;
import com.selvebex.railserviceplatform.base.http.AllCallback;
import com.selvebex.railserviceplatform.base.http.HttpUtils;
import com.selvebex.railserviceplatform.baseinterface.ItemClickListener;
import com.selvebex.railserviceplatform.databean.BankCaerdsListBean;
import com.selvebex.railserviceplatform.databean.RecordsDetailsBean;
import com.selvebex.railserviceplatform.invoice.InvoiceHeadListActivity;
import com.selvebex.railserviceplatform.railutils.wedgit.AboutUsCellLayout;
import com.selvebex.railserviceplatform.railutils.wedgit.ExpandListView;
import com.selvebex.railserviceplatform.railutils.wedgit.TitleBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *       乘车扣款详情界面
 */

public class RideDetailActivity extends MVPBaseActivity implements ItemClickListener, View.OnClickListener, PopAdapter.OnItemClickListener {

    @BindView(R.id.titleBar)
    TitleBarView titleBar;
    @BindView(R.id.transaction)
    TextView transaction;
    @BindView(R.id.rideDetail)
    LinearLayout rideDetail;
    @BindView(R.id.tv_ride_sation)
    TextView tvRideSation;
    @BindView(R.id.tv_ride_price)
    TextView tvRidePrice;
    @BindView(R.id.rideListView)
    ExpandListView rideListView;
    /**
     * Cell that opens the bottom menu. It is shown for a status 003 record whose invoice flag is
     * 000, and hidden when the menu is opened for a record flagged 001.
     */
    @BindView(R.id.ride_more)
    AboutUsCellLayout rideMore;
    /**
     * Opens the card popup; hidden once a record with status 002 is parsed.
     */
    @BindView(R.id.btn_ride_pay)
    Button btnRidePay;
    /**
     * Rebuilt on each successful detail response rather than updated in place.
     */
    private RideAdapter adapter;
    /**
     * Created on the first showPop call and reused after that. onSelectClick and onClick dismiss
     * it, so both rely on showPop having run first.
     */
    private PopupWindow popCard;

    // 扣款成功状态下显示的内容
    private String[] name = {"订单金额", "付款方式", "进站时间", "出站时间", "乘车距离", "扣款说明", "账单类型", "创建时间", "订单号"};
    private String[] data = {"2.00", "兰州银行 6809", "2019-03-14 18:42:33", "2019-03-14 18:42:33", "10(km)", "兰州轨道-扫码乘车(兰州大学-火车站 进站时间:2019-03-14 18:42:33 出站时间;2019-03-14 18:42:33)",
            "消费-交通出行", "2019-03-14 18:42:33", "201903141842333357674656278"};

    // 扣款失败状态下要显示的内容
    private String[] unpaidName = {"订单金额", "进站时间", "出站时间", "乘车距离", "扣款说明", "账单类型", "创建时间", "订单号"};
    private String[] unpaidData = {"2.00", "2019-03-14 18:42:33", "2019-03-14 18:42:33", "10(km)", "兰州轨道-扫码乘车(兰州大学-火车站 进站时间:2019-03-14 18:42:33 出站时间;2019-03-14 18:42:33)",
            "消费-交通出行", "2019-03-14 18:42:33", "201903141842333357674656278"};

    /**
     * Parallel lists for RideAdapter. getData adds values in the order of name for status 003 and
     * of unpaidName for status 002.
     */
    private List<String> listName = new ArrayList<>();
    private List<String> listData = new ArrayList<>();
    /**
     * 弹出银行卡列表部分
     */
    RecyclerView rlvPop;      // pop弹出窗列表
    /**
     * Filled only by the card-list callbacks and shown by showPop. The index saved under Number is
     * a position in this list.
     */
    private List<BankCaerdsListBean> bankCaerdsList = new ArrayList<>();
    private PopAdapter popAdapter;
    /**
     * Popup content, inflated once in initPopView and used by popCard. In bottomMenu a parameter
     * of the same name hides this field.
     */
    private View view;
    TextView bindingHint; // 没有银行卡时显示的提示文字
    /**
     * Bank name plus the last four digits in brackets for the first kept card. It stays null until
     * a card-list response holds at least one card.
     */
    private String BankCard;
    String status;

    /**
     * 获取到行程单号等信息，用于从网络获取明细信息
     */
    String tripNo;
    /**
     * Both come from the Intent and are forwarded to the invoice screen; month is also sent with
     * the detail request.
     */
    private String month;
    private String carRecordIds;
    // 全局的对象
    RecordsDetailsBean recordsDetailsBean;


    /**
     * No presenter is used; both requests are posted through HttpUtils directly from this class.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_detail);
        ButterKnife.bind(this);
        // 获取到数据
        tripNo = getIntent().getStringExtra("tripNo");
        // getStringExtra gives null for a missing extra, and that null is then put into the
        // request map or the Intent unchanged.
        month = getIntent().getStringExtra("month");
        carRecordIds = getIntent().getStringExtra("carRecordIds");
        // activity must be set before init, because the menu popup, the invoice Intent and the
        // RideAdapter built in the detail callback all use it.
        activity = this;
        init();
    }

    private void init() {
        titleBar.setLeftBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before initPopView, which sets its selected index and attaches it
        // to the RecyclerView.
        popAdapter = new PopAdapter(this);
        popAdapter.setOnItemClickListener(this);
        initPopView();
        //请求网络，获取用户绑定的银行卡列表
        GetTheBankCardList();
        rideMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomMenu(v);
            }
        });
        btnRidePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showPop shows whatever bankCaerdsList holds at the moment of the click, so the
                // list can still be empty if the card-list response has not been handled yet.
                showPop();
                Log.e("11111111111111111", "点击了支付按钮");
            }
        });
    }

    /**
     * Builds a new popup on each call. Here view is the clicked cell and serves as the anchor for
     * showAtLocation.
     */
    private void bottomMenu(View view) {
        View layout = View.inflate(activity, R.layout.bottom_pop_layout, null);
        TextView takeMore = layout.findViewById(R.id.takeMore);
        TextView openTickets = layout.findViewById(R.id.openTickets);
        TextView ride_cancel = layout.findViewById(R.id.ride_cancel);
        // 根据开票状态设置 开发票 选项，已开票时隐藏更多按钮
        if (recordsDetailsBean != null) {
            // While recordsDetailsBean is null the menu keeps its layout text. Flag 000 relabels
            // the second entry; flag 001 hides the more cell itself, but the menu opened by this
            // click still appears.
            if ("000".equals(recordsDetailsBean.getIsInvoice())) {
                openTickets.setText("开发票");
            } else if ("001".equals(recordsDetailsBean.getIsInvoice())) {
                rideMore.setVisibility(View.GONE);
            }
        }
        PopupImageUtil.showAnimation(layout);
        // 设置窗口
        final PopupWindow mPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // From API 17, getRealMetrics counts the system bars in the height; older versions fall
        // back to getMetrics, which leaves them out.
        DisplayMetrics dm = new DisplayMetrics();
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        } else {
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        // With bottom gravity, the y offset lifts the popup up from the bottom edge. Only HUAWEI
        // devices below API 26 get a nonzero offset, equal to the screen height minus 200 dp: for
        // example, 1920 px at density 3 gives 1920 - 600 = 1320 px.
        mPopWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,
                "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT < 26 ?
                        (int) (dm.heightPixels - dm.density * 200) : 0);
        // A tap outside or Back closes the popup, which relies on the background drawable set
        // above. update applies these flags to the window that is already showing.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.update();
        // Dims the activity window to 0.7 alpha while the menu is open. The dismiss listener
        // restores 1, so every way of closing the menu undoes the dimming.
        final WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 0.7f;  //这句就是设置窗口里面内容的透明度的
        activity.getWindow().setAttributes(wl);
        //当弹出popwindow时，背景变半透明
        /**
         * 添加pop窗口关闭事件
         */
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
                wl.alpha = 1f;
                activity.getWindow().setAttributes(wl);
            }
        });
        // 取消弹出框
        takeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();

            }
        });
        // 开发票
        openTickets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 开启到新的界面
                intent = new Intent(activity, InvoiceHeadListActivity.class);
                // recordsDetailsBean is read here, so this path depends on a detail response
                // having been parsed. The amount is passed on as a string.
                intent.putExtra("carRecordIds", carRecordIds);
                intent.putExtra("month", month);
                intent.putExtra("totalAmount", String.valueOf(recordsDetailsBean.getPaymentAmount()));
                startActivity(intent);
                mPopWindow.dismiss();

            }
        });
        // 取消按钮
        ride_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
    }

    /**
     * 网络获取数据
     */
    private void getData() {
        // The three values are serialized by Gson into one JSON object as the request body.
        Map<String, String> params = new HashMap<>();
        params.put("tripNo", tripNo);
        params.put("month", month);
        params.put("accountToken", mapToken);
        String jsonStr = new Gson().toJson(params);
        HttpUtils.post(this, "http://203.0.113.1/ticket/carRecords/getCarRecordDetail", jsonStr, new AllCallback() {
            @Override
            public void onSuccess(String data) {
                Log.e("tag11111111", data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only code 0000 changes the screen. Any other code shows a toast and leaves
                    // the earlier lists and views as they were.
                    if ("0000".equals(jsonObject.getString("code"))) {
                        // 解析
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Clearing first keeps a repeat call, such as the one from payment, from
                        // stacking values from an earlier response.
                        listName.clear();
                        listData.clear();
                        recordsDetailsBean = new Gson().fromJson(jsonObject1.toString(), RecordsDetailsBean.class);
                        tvRideSation.setText(recordsDetailsBean.getStart() + " — " + recordsDetailsBean.getEnd());
                        tvRidePrice.setText("-￥" + recordsDetailsBean.getPaymentAmount());
                        // Value order: amount, card (status 003 only), entry time, exit time,
                        // distance, description, bill type, creation time, order number.
                        listData.add("￥" + recordsDetailsBean.getPaymentAmount());

                        // status decides both whether a card line is added and which labels and
                        // header text are chosen below.
                        status = recordsDetailsBean.getStatus();
                        if ("003".equals(status)) {
                            // 表示成功了，添加银行卡号信息到数据中
                            // 从网络获取的信息，在乘车记录详情中进行显示
                            String accNo = recordsDetailsBean.getAccNo();
                            // 银行卡号信息不为空
                            if (!TextUtils.isEmpty(accNo)) {
                                // 银行的数据
                                String bankCard = recordsDetailsBean.getBankName() + "  " + accNo.substring(accNo.length() - 4);
                                // The record's own card comes first: bank name, two spaces, then
                                // the last four characters of accNo. For example, accNo 6222001234
                                // gives the name followed by 1234.
                                listData.add(bankCard);
                            } else {
                                // 如果BankCard为空（说明没有设置默认银行卡）
                                if (TextUtils.isEmpty(BankCard)) {
                                    // A record without a card falls back to the first bound card
                                    // text, or 未设置 if BankCard is still null. getData is called
                                    // without waiting for the card-list callback, so which case
                                    // applies depends on which response is handled first.
                                    listData.add("未设置");
                                } else {
                                    listData.add(BankCard);
                                }
                            }

                        }
                        listData.add(recordsDetailsBean.getInboundTime());
                        listData.add(recordsDetailsBean.getOutboundTime());
                        // Distance gets a (km) suffix, so 10 becomes 10(km).
                        listData.add(recordsDetailsBean.getTravelDistance() + "(km)");
                        listData.add("兰州轨道-扫码乘车(" + recordsDetailsBean.getStart() + "-" + recordsDetailsBean.getEnd() +
                                " 进站时间:" + recordsDetailsBean.getInboundTime() + "出站时间:" + recordsDetailsBean.getOutboundTime() + ")");
                        listData.add("消费-交通出行");
                        listData.add(recordsDetailsBean.getCreateTime());
                        listData.add(recordsDetailsBean.getTripNo());

                        // 判断 状态
                        if ("002".equals(status)) {
                            // Status 002 hides the pay button and uses the eight labels that have
                            // no payment method.
                            transaction.setText("交易失败");
                            btnRidePay.setVisibility(View.GONE);
                            // 扣款失败
                            Collections.addAll(listName, unpaidName);
                            Collections.addAll(listData, unpaidData);
                        } else if ("003".equals(status)) {
                            // Status 003 uses the nine labels that include the payment method. Any
                            // other status leaves listName empty and the header text unchanged.
                            transaction.setText("交易成功");
                            if ("000".equals(recordsDetailsBean.getIsInvoice())) {
                                rideMore.setVisibility(View.VISIBLE);
                            }
                            // 扣款成功
                            Collections.addAll(listName, name);
                            Collections.addAll(listData, data);
                        }
                        // A fresh adapter receives both lists and the status each time, replacing
                        // the previous one on the list view.
                        adapter = new RideAdapter(activity, listName, listData, status);
                        rideListView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(RideDetailActivity.this, "数据获取失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A JSON error only prints the stack trace here; no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(RideDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public void onItemClick(int position) {
        Log.e("BBBBBBBBBBBBBB", "点击了");
    }

    /**
     * 显示银行卡列表paopwindow
     */
    private void showPop() {
        // Built once from the view inflated in initPopView. It is full screen and focusable, so
        // Back or a tap on fl_pop closes it.
        if (popCard == null) {
            popCard = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        popCard.setBackgroundDrawable(new ColorDrawable());
        popCard.showAtLocation(rideDetail, Gravity.CENTER, 0, 0);
        // The choice between the card list and the bindingHint text is made on each show from the
        // current list size.
        if (bankCaerdsList.size() > 0) {
            rlvPop.setVisibility(View.VISIBLE);
            bindingHint.setVisibility(View.GONE);
        } else {
            bindingHint.setVisibility(View.VISIBLE);
            rlvPop.setVisibility(View.GONE);
        }
        // The data is handed over again on each show, so cards loaded after the last show appear.
        popAdapter.setData(bankCaerdsList);
        popAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化pop窗口
     */
    private void initPopView() {
        view = getLayoutInflater().inflate(R.layout.pop_card, null, false);
        LinearLayout popLayout = (LinearLayout) view.findViewById(R.id.fl_pop);
        rlvPop = (RecyclerView) view.findViewById(R.id.rlv_pop);
        bindingHint = (TextView) view.findViewById(R.id.bindingHint);
        // 从本地获取到 被选择的银行卡的信息
        SharedPreferences setNumber = getSharedPreferences("setNumber", MODE_PRIVATE);
        // Reads the index that onSelectClick saves under the same file and key, defaulting to 0.
        // It is a position rather than a card id, so it points at a different card if the list
        // order changes.
        int anInt = setNumber.getInt("Number", 0);
        // 进行设置当前选中的item
        popAdapter.setSelectedIndex(anInt);
        rlvPop.setLayoutManager(new LinearLayoutManager(this));
        rlvPop.setAdapter(popAdapter);
        // Taps on the outer layout reach onClick, which closes the popup.
        popLayout.setOnClickListener(this);
    }

    /**
     * 网络请求 获取绑定银行卡信息（用来本地显示）
     */
    private void GetTheBankCardList() {
        Map<String, String> params = new HashMap<>();
        params.put("memberId", dataBean.getMemberId());
        params.put("accountToken", mapToken);
        String jsonStr = new Gson().toJson(params);
        HttpUtils.post(this, "http://203.0.113.1/ticket/bankCardApp/bindCardList", jsonStr, new AllCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if ("0000".equals(jsonObject.getString("code"))) {
                        // 解析
                        if (bankCaerdsList.size() > 0) {
                            bankCaerdsList.clear();
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString throws JSONException for a missing field, which ends
                                // the loop. Cards parsed before that stay in the list, and the
                                // catch shows the exception text.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                BankCaerdsListBean bankCaerdsListBean = new BankCaerdsListBean();
                                bankCaerdsListBean.setBackgroundImg(jsonObject1.getString("backgroundImg"));
                                bankCaerdsListBean.setBankCardId(jsonObject1.getString("bankCardId"));
                                bankCaerdsListBean.setBankImg(jsonObject1.getString("bankImg"));
                                bankCaerdsListBean.setBankName(jsonObject1.getString("bankName"));
                                bankCaerdsListBean.setIsDefault(jsonObject1.getString("isDefault"));
                                bankCaerdsListBean.setPayCardNum(jsonObject1.getString("payCardNum"));
                                // 只保留类型为 02 的卡
                                bankCaerdsListBean.setPayCardType("02");
                                // The type is set to 02 just above, so this check passes for every
                                // parsed card and each one is kept.
                                if ("02".equals(bankCaerdsListBean.getPayCardType())) {
                                    bankCaerdsList.add(bankCaerdsListBean);
                                }
                            }
                            // 获取银行卡后四位
                            if (bankCaerdsList.size() > 0) {
                                // Only the first kept card sets BankCard, regardless of isDefault
                                // or the saved selection.
                                BankCaerdsListBean bankCaerdsListBean = bankCaerdsList.get(0);
                                String payCardNum = bankCaerdsListBean.getPayCardNum();
                                String substring = null;
                                // 将银行卡的信息处里进行显示到列表上
                                if (!TextUtils.isEmpty(payCardNum) && payCardNum.length() >= 4) {
                                    // A number of four or more characters yields its last four, so
                                    // 6222021234 gives 1234. A shorter or empty number leaves
                                    // substring null, which concatenation prints as null.
                                    substring = payCardNum.substring(payCardNum.length() - 4);
                                }
                                // 记录第一张银行卡的显示文字
                                BankCard = bankCaerdsListBean.getBankName() + " (" + substring + ")";
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RideDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                Toast.makeText(RideDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
        // 请求银行卡列表的同时获取详情数据
        getData();
    }

    /**
     * 点击了列表中的奥某一个条目
     */
    @Override
    public void onSelectClick(View view, int position) {
        // Marks the tapped row and stores its position. commit writes synchronously, so
        // initPopView reads this index the next time the screen is created.
        popAdapter.setSelectedIndex(position);
        popAdapter.notifyDataSetChanged();
        // 将当前选中的银行卡位置保存到 SharedPreferences 中
        SharedPreferences setNumber = getSharedPreferences("setNumber", MODE_PRIVATE);
        SharedPreferences.Editor edit = setNumber.edit();
        edit.putInt("Number", position);
        edit.commit();
        // 获取到当前选中的银行卡的参数
        BankCaerdsListBean bankCaerdsListBean = bankCaerdsList.get(position);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.f3);
        String payCardType = bankCaerdsListBean.getPayCardType();
        String payCardNum = bankCaerdsListBean.getPayCardNum();
        String substring = null;
        // 将银行卡的信息处里进行显示到列表上
        if (!TextUtils.isEmpty(payCardNum) && payCardNum.length() >= 4) {
            substring = payCardNum.substring(payCardNum.length() - 4);
        }
        // payment requests the card list and the ride detail again, refreshing bankCaerdsList,
        // BankCard and the shown record; the popup is closed right after.
        payment();
        popCard.dismiss();
    }

    /**
     * Deleting from the popup does nothing on this screen.
     */
    @Override
    public void onDelClick(View view, int position) {

    }

    /**
     * 当点击了非PUPWINDOW区域的，将pop关闭
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only fl_pop is registered with this listener, and it is visible only inside popCard, so
        // popCard already exists whenever this runs.
        if (v.getId() == R.id.fl_pop) {
            popCard.dismiss();
        }
    }

    /**
     * 网络请求 获取绑定银行卡信息（用来本地显示）
     */
    private void payment() {
        // Same request and parsing as GetTheBankCardList, followed by the same detail reload.
        Map<String, String> params = new HashMap<>();
        params.put("memberId", dataBean.getMemberId());
        params.put("accountToken", mapToken);
        String jsonStr = new Gson().toJson(params);
        HttpUtils.post(this, "http://203.0.113.1/ticket/bankCardApp/bindCardList", jsonStr, new AllCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Code 0000 replaces the card list; any other code leaves the list and
                    // BankCard as they were.
                    if ("0000".equals(jsonObject.getString("code"))) {
                        // 解析
                        if (bankCaerdsList.size() > 0) {
                            bankCaerdsList.clear();
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                BankCaerdsListBean bankCaerdsListBean = new BankCaerdsListBean();
                                bankCaerdsListBean.setBackgroundImg(jsonObject1.getString("backgroundImg"));
                                bankCaerdsListBean.setBankCardId(jsonObject1.getString("bankCardId"));
                                bankCaerdsListBean.setBankImg(jsonObject1.getString("bankImg"));
                                bankCaerdsListBean.setBankName(jsonObject1.getString("bankName"));
                                bankCaerdsListBean.setIsDefault(jsonObject1.getString("isDefault"));
                                bankCaerdsListBean.setPayCardNum(jsonObject1.getString("payCardNum"));
                                // 只保留类型为 02 的卡
                                bankCaerdsListBean.setPayCardType("02");
                                if ("02".equals(bankCaerdsListBean.getPayCardType())) {
                                    bankCaerdsList.add(bankCaerdsListBean);
                                }
                            }
                            // 获取银行卡后四位
                            if (bankCaerdsList.size() > 0) {
                                // The first kept card sets BankCard again, and getData uses it for
                                // records that carry no card number.
                                BankCaerdsListBean bankCaerdsListBean = bankCaerdsList.get(0);
                                String payCardNum = bankCaerdsListBean.getPayCardNum();
                                String substring = null;
                                // 将银行卡的信息处里进行显示到列表上
                                if (!TextUtils.isEmpty(payCardNum) && payCardNum.length() >= 4) {
                                    substring = payCardNum.substring(payCardNum.length() - 4);
                                }
                                // 记录第一张银行卡的显示文字
                                BankCard = bankCaerdsListBean.getBankName() + " (" + substring + ")";
                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RideDetailActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(String error) {
                // A failed request shows a toast; the detail reload that follows the post still
                // runs, because it does not depend on this callback.
                Toast.makeText(RideDetailActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });
        // 请求银行卡列表的同时获取详情数据
        getData();
    }
}
