/*
 * Drives the ride-code screen: it picks one of four layouts from the login, opening and blacklist
 * state, and in the active state shows a QR code and the chosen bank card. init() is the hub: it
 * swaps the layout inside llCodeItem and wires its buttons, and it is re-run from onStart,
 * onActivityResult and the blacklist query. In the active state, codeRefresh asks BwtRideCodeSdk
 * for a code and then codeUpdate renders it off the main thread. A Handler runnable repeats that
 * every 3 seconds until destroyHandler stops it. The bank-card list fetched from the server feeds
 * both the card label and a popup picker; picking a card stores its index in preferences and sends
 * a default-card request to the server.
 */
package com.selvebex.railserviceplatform.code.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.torderix.sdk.qrcode.BwtRideCodeSdk;
import com.torderix.sdk.qrcode.bwtinterface.AuthApplyCallBack;
import com.torderix.sdk.qrcode.bwtinterface.OnAppAuthCallBack;
import com.torderix.sdk.qrcode.bwtinterface.OnGetQrCodeCallBack;
import com.torderix.sdk.qrcode.entity.QrCodeResult;
import com.google.gson.Gson;
import com.google.zxing.WriterException;
import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.adapter.PopAdapter;
import com.selvebex.railserviceplatform.base.BaseFragment;
import com.selvebex.railserviceplatform.base.http.AllCallback;
import com.selvebex.railserviceplatform.base.http.HttpUtils;
import com.selvebex.railserviceplatform.databean.BankCaerdsListBean;
import com.selvebex.railserviceplatform.databean.Longin;
import com.selvebex.railserviceplatform.databean.SDKConfigBean;
import com.selvebex.railserviceplatform.home.ui.HomeWebViewActivity;
import com.selvebex.railserviceplatform.home.ui.RecordingActivity;
import com.selvebex.railserviceplatform.main.LoadingView;
import com.selvebex.railserviceplatform.main.LoginActivity;
import com.selvebex.railserviceplatform.mine.ui.AddBankCardsActivity;
import com.selvebex.railserviceplatform.mine.ui.CardBagActivity;
import com.selvebex.railserviceplatform.railutils.StatusBarUtil;
import com.selvebex.railserviceplatform.railutils.TitlePopup;
import com.selvebex.railserviceplatform.railutils.wedgit.CreateUserDialog;
import com.obrefen.utilslib.utils.ZxingUtils;
import com.obrefen.utilslib.views.wedgit.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles clicks for every dynamically inflated state layout and the popup background, and
 * receives row clicks from the card popup's adapter.
 */
public class CodeFragment extends BaseFragment implements View.OnClickListener,PopAdapter.OnItemClickListener {
    @BindView(R.id.Close_btn)
    TextView CloseBtn;
    @BindView(R.id.notice_view)
    View noticeView;
    @BindView(R.id.tishi)
    LinearLayout tishi;
    /**
     * These widgets are looked up from whichever state layout init() inflated; a field is only
     * valid after init has taken the matching state branch.
     */
    private Button sweepCodeLoginBtn, openUpImmediatelyBtn, btnPayment;
    private TextView tvRecording, tvcontent, tvHelp;
    private ImageView imageCode;
    TextView textView;
    /**
     * Request timestamp written by codeRefresh and read later by the SDK authorisation callback,
     * so each new refresh overwrites the value a pending callback will sign.
     */
    String t1;
    @BindView(R.id.tishi_text)
    TextView tishiText;
    @BindView(R.id.ll_code_item)
    LinearLayout llCodeItem;
    private Unbinder unbinder;
    CircleImageView circleImageView;
    Bitmap logo;
    private LayoutInflater inflater;
    /**
     * Row that shows the selected card's icon and name in the active state; clicking it opens the
     * card popup.
     */
    LinearLayout bankCardLayout;
    /**
     * Card list inside the popup layout built by initPopView, not inside the fragment's own view.
     */
    RecyclerView rlvPop;
    @BindView(R.id.code_Layout)
    RelativeLayout codeLayout;
    /**
     * Root of the popup layout, inflated once and reused by every PopupWindow shown from showPop.
     */
    private View view;
    Intent intent;
    /**
     * Read from the host activity's "codeType" extra; the 3-second refresh timer is only started
     * from init when it equals "isCode". destroyHandler resets it to "", so after that only a tap
     * on the code restarts the timer.
     */
    public String isCode;
    /**
     * Scratch list shared by getDataMemberId and getMajorNotice; both clear it, so its content
     * only lasts until the other call runs.
     */
    protected List<Longin.DataBean> mList = new ArrayList<>();
    private PopupWindow popCard;
    private PopAdapter adapter;
    /**
     * 0:未登录状态，1:已登录未开通状态，2:已开通状态，3:逾期未缴费状态
     */
    private int state = 0;
    /**
     * The state layout currently attached to llCodeItem; it is kept so the next init or card-list
     * result can remove it before adding a replacement.
     */
    private View Interfaceview = null;
    private boolean isOpen = false;
    /**
     * Request code for the open/add-card flow; LOGIN is the request code for the login screen.
     * Both are dispatched in onActivityResult.
     */
    public static final int OPNE = 1;
    public static final int LOGIN = 2;
    Bitmap bitmap = null;
    /**
     * Counts timed refresh ticks; GetTheBankCardList fills the card label itself only while this
     * is still 0.
     */
    int i = 0;
    TextView bindingHint;
    /**
     * Derived from the base class's width minus 200, but only logged; the QR bitmap is rendered at
     * a fixed 600 by 600.
     */
    int codeWidth = 0;
    Bitmap bmp;
    SimpleDateFormat format;
    long time;
    Date d1;
    Resources res;
    /**
     * Set by BlacklistQuery from the server's response code; init reads it to choose between the
     * overdue layout (state 3) and the active layout (state 2).
     */
    boolean isBlacklist = false; //是否黑名单
    /**
     * Latest result from the ride-code SDK; codeUpdate encodes its getQrcodeData() into the image.
     */
    QrCodeResult QRCode;
    /**
     * Exists only in the active layout, so codeRefresh("refresh") depends on init having taken
     * state 2 first.
     */
    LoadingView loadingView;
    /**
     * Holds only the cards the server marks with status "001" and pay type "02"; it is refilled on
     * each successful list fetch.
     */
    private List<BankCaerdsListBean> bankCaerdsList = new ArrayList<BankCaerdsListBean>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // isCode is first set to "" and then replaced by the intent extra. The extra may be null,
        // which the "isCode".equals check in init treats as not set.
        View view = inflater.inflate(R.layout.fragment_code, container, false);
        isCode = "";
        res = getActivity().getResources();
        bmp = BitmapFactory.decodeResource(res, R.mipmap.back);

        // ButterKnife binds noticeView, tishi, tishiText, llCodeItem and codeLayout here, so none
        // of them can be touched before this line.
        unbinder = ButterKnife.bind(this, view);
        isCode = getActivity().getIntent().getStringExtra("codeType");
        logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // Gives the placeholder view the exact status-bar height, which pushes the content below a
        // transparent status bar.
        noticeView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                StatusBarUtil.getStatusBarHeight(mContext)));
        noticeView.setBackgroundColor(getResources().getColor(R.color.transparent));
        //初始化 二维码对象
        QRCode = new QrCodeResult();
        // Pattern yields a 14-digit timestamp from year down to second; codeRefresh uses it for
        // the authorisation payload.
        format = new SimpleDateFormat("yyyyMMddHHmmss");
        //popwindow适配器
        adapter = new PopAdapter(getContext());
        // Row clicks from the popup come back to onSelectClick and onDelClick on this fragment.
        adapter.setOnItemClickListener(this);
        //初始化popwindow布局
        initPopView();
        // The view must be selected for the marquee to scroll, and a repeat limit of -1 makes the
        // notice text scroll forever.
        tishiText.setSelected(true);
        tishiText.setFocusable(true);
        tishiText.setFocusableInTouchMode(true);
        tishiText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tishiText.setSingleLine();
        tishiText.setMarqueeRepeatLimit(-1);
        return view;
    }

    //初始化PopWindow布局的相关控件
    private void initPopView() {
        // Parented to nothing because the layout is later handed to a PopupWindow instead of being
        // added to this fragment's hierarchy.
        view = getLayoutInflater().inflate(R.layout.pop_card, null, false);
        LinearLayout button = view.findViewById(R.id.fl_pop);
        rlvPop = view.findViewById(R.id.rlv_pop);
        bindingHint = view.findViewById(R.id.bindingHint);

        // The index restored here is the one onSelectClick saves under the same file and key, so
        // the highlight survives a restart; 0 is used when nothing was saved.
        SharedPreferences preferences = getContext().getSharedPreferences("setNumber", Context.MODE_PRIVATE);
        int poistionString = preferences.getInt("Number", 0);
        adapter.setSelectedIndex(poistionString);
        rlvPop.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvPop.setAdapter(adapter);
        // The whole-screen background of the popup is clickable; onClick dismisses the popup for
        // R.id.fl_pop.
        button.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        // The timer must be stopped before the views are unbound, because a pending tick would
        // otherwise run codeRefresh against a view that is gone.
        Log.e("111111111", "调用了我onDestroyView");
        super.onDestroyView();
        destroyHandler();
        unbinder.unbind();
    }

    @Override
    protected void setUpView() {
        // One Intent instance is reused by every navigation click; setClass replaces only the
        // target, so extras added for the help page stay on it afterwards.
        intent = new Intent();
        inflater = LayoutInflater.from(mContext);
        // The notice request goes out before init() assigns mapToken, so it sends whatever token
        // value the fragment holds at that moment.
        getMajorNotice();
        init();
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); // 禁止截屏
    }

    //生成二维码图片并显示
    private synchronized void codeUpdate() {
        // Synchronized on the fragment, so overlapping refresh results enter one at a time, but
        // the encoding itself runs on a new background thread each call.
        codeWidth = width - 200;
        Log.e("width:", String.valueOf(codeWidth));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Renders the SDK payload with the app icon in the centre. On a
                    // WriterException, bitmap keeps the previous image and that is shown again.
                    bitmap = ZxingUtils.createQRCode(QRCode.getQrcodeData(), 600, 600, logo);

                } catch (WriterException e) {
                    e.printStackTrace();
                }
                // 子线程中将bitmap回传给主线程显示
                Activity activity = getActivity();
                // The fragment may be detached by the time encoding ends; with no activity there
                // is no UI thread to post to, so the result is dropped.
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (this) {
                            imageCode.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }).start();
    }

    //验证是否登录，是否起程，设置二维码界面状态
    private void init() {
        // Removing the previous state layout first lets init run repeatedly (onStart, activity
        // results, blacklist reply) without stacking layouts.
        if (Interfaceview != null) {
            llCodeItem.removeView(Interfaceview);
        }
        // Serialises the account token once per init; every server request in this class sends
        // this JSON string as "accountToken".
        mapToken = new Gson().toJson(dataBean.getAccountToken());
        // Decision order: an empty userId gives state 0. An open sub-code "001" with blacklist set
        // gives 3, and without it gives 2. Any other open status gives 1.
        if ("".equals(dataBean.getAccountToken().getUserId())) {
            Interfaceview = inflater.inflate(R.layout.sweep_code_stops_and_does_not_land, null);
            state = 0;
        } else {
            if ("001".equals(dataBean.getIsOpenSubCode())) {
                if (isBlacklist) {
                    Interfaceview = inflater.inflate(R.layout.sweep_code_open_pay_failed, null);
                    state = 3;
                } else {
                    Interfaceview = inflater.inflate(R.layout.sweep_code_station_open, null);
                    loadingView = Interfaceview.findViewById(R.id.loadingView);
                    loadingView.setVisibility(View.GONE);
                    state = 2;

                    // Removing before posting keeps a single timer chain alive even when init runs
                    // several times.
                    sendInformationOn();
                    // 定时刷新二维码
                    if ("isCode".equals(isCode)) {
                        mHandler.removeCallbacks(runnable);
                        mHandler.postDelayed(runnable, 3000L);
                    }
                }
            } else {
                Interfaceview = inflater.inflate(R.layout.sweep_code_station_not_open, null);
                state = 1;
            }
        }
        llCodeItem.addView(Interfaceview);
        switch (state) {
            case 0:
                // Each case wires only the buttons in the layout just inflated, which is why
                // onClick can receive IDs from all four layouts.
                sweepCodeLoginBtn = (Button) Interfaceview.findViewById(R.id.sweep_code_login_btn);
                sweepCodeLoginBtn.setOnClickListener(this);
                break;
            case 1:
                openUpImmediatelyBtn = (Button) Interfaceview.findViewById(R.id.open_up_immediately_btn);
                openUpImmediatelyBtn.setOnClickListener(this);
                break;
            case 2:
                imageCode = (ImageView) Interfaceview.findViewById(R.id.image_code);
                tvRecording = (TextView) Interfaceview.findViewById(R.id.tv_recording);
                tvHelp = (TextView) Interfaceview.findViewById(R.id.tv_help);
                bankCardLayout = (LinearLayout) Interfaceview.findViewById(R.id.bank_card_Layout);
                circleImageView = Interfaceview.findViewById(R.id.bank_card_image);
                textView = Interfaceview.findViewById(R.id.bank_card_name);

                bankCardLayout.setOnClickListener(this);
                tvRecording.setOnClickListener(this);
                tvHelp.setOnClickListener(this);
                imageCode.setOnClickListener(this);
                // The list request is asynchronous, so the label code below still uses the list
                // left by an earlier fetch; on the first run it is empty and the response callback
                // sets the label instead.
                GetTheBankCardList();

                // Initial code fetch without the loading overlay; only a tap on the code passes
                // "refresh".
                codeRefresh("");
                if (bankCaerdsList.size() > 0) {
                    BankCaerdsListBean listBean = bankCaerdsList.get(0);
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.f3);
                    Glide.with(mContext).load(listBean.getBankImg()).apply(options).into(circleImageView);
                    if (!TextUtils.isEmpty(listBean.getPayCardType())) {
                        String balanceString = "";
                        // Label example: bank name "ABC", type "02", card number ending 5678 gives
                        // "ABC  信用卡(5678)". A number shorter than 4 digits leaves empty
                        // parentheses.
                        if (listBean.getPayCardType().equals("02")) {
                            balanceString = "信用卡";
                        } else {
                            balanceString = "储蓄卡";
                        }
                        String cardNum = listBean.getPayCardNum();
                        String bankNumber = "";
                        if (!TextUtils.isEmpty(cardNum)) {
                            if (cardNum.length() >= 4) {
                                bankNumber = cardNum.substring(cardNum.length() - 4);
                            }
                        }
                        textView.setText(listBean.getBankName() + "  " + balanceString + "(" + bankNumber + ")");
                    }
                }
                break;
            case 3:
                tvcontent = (TextView) Interfaceview.findViewById(R.id.tv_title_content);
                btnPayment = (Button) Interfaceview.findViewById(R.id.btn_payment);
                btnPayment.setOnClickListener(this);
                tvcontent.setText("您有一个订单扣款失败，\n暂不能提供乘车码服务，请前往支付");
                break;
        }
    }

    /**
     * type must not be null; callers pass "" for silent refreshes and "refresh" to show the
     * loading overlay and a success toast.
     */
    private void codeRefresh(String type) {
       if(type.equals("refresh")){
           loadingView.setVisibility(View.VISIBLE);
           loadingView.showLoading();
           loadingView.setText("正在加载");
       }

        Log.e("CityId:", SDKConfigBean.getCityId());
        Log.e("getMemberId:", dataBean.getMemberMark());
        Log.e("getmServiceScope:", SDKConfigBean.getmServiceScope());
        Log.e("getAppId:", SDKConfigBean.getAppId());
        Log.e("getPackageName:", SDKConfigBean.getPackageName());
        Log.e("getSha1:", SDKConfigBean.getSha1());
        Log.e("getSignType:", SDKConfigBean.getSignType());
        //时间戳转换
        time = System.currentTimeMillis();
        // Captures the current time once so the same 14-digit string is used in both the signed
        // content and the signature call.
        d1 = new Date(time);
        t1 = format.format(d1);
        BwtRideCodeSdk.getInstance().setDebugDomain("http://jiaotong.unionpay.com:8082/");
        // Arguments are member mark, a null slot, service scope, two fixed strings, then the
        // authorisation callback and the result callback.
        BwtRideCodeSdk.getInstance().getQrCode(dataBean.getMemberMark(), null, SDKConfigBean.getmServiceScope(),
                "103.838164", "01", new OnAppAuthCallBack() {
                    @Override
                    public void onAppAuth(final String random, String appId, String appKey, final AuthApplyCallBack back) {
                        // Called by the SDK when it needs app authorisation: a JSON string is
                        // built from user id, timestamp t1, a nonce and the SDK's random value.
                        // The string is signed with the same parts, and the content, signature and
                        // sign type go back through the SDK's callback.
                        Log.d("RideCodeSDK", "getQrCode-->需要授权");
                        String s1 = "123789";
                        String content = "{\"user_id\":\"" + dataBean.getMemberMark() + "\",\"timestamp\":\"" + t1
                                + "\",\"nonce\":\"" + s1 + "\",\"random\":\"" + random + "\"}";
                        //生成授权签名
                        String authSign = BwtRideCodeSdk.getInstance().getSdkAuthSignature(s1, t1, random, dataBean.getMemberMark(), content);
                        Log.e("测试11111", "sign generated");
                        back.needAuthCallBack(content, authSign, SDKConfigBean.getSignType());
                    }
                }, new OnGetQrCodeCallBack() {
                    @Override
                    public void onSuccess(QrCodeResult qrCodeResult) {

                        // A null result is ignored; the old code stays on screen and the overlay,
                        // if shown, is not reset.
                        if (qrCodeResult == null) {
                            return;
                        }
                        Log.e("qrCode", "onSuccess");
                        // Stores the result before codeUpdate so the background encoder reads the
                        // new payload.
                        QRCode = qrCodeResult;
                        if(type.equals("refresh")){
                            loadingView.showSuccess();
                            loadingView.setText("刷新成功");
                            loadingView.setVisibility(View.GONE);
                            Toast toast = Toast.makeText(getContext(), "刷新二维码成功", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                        codeUpdate();
                    }

                    @Override
                    public void onFail(String code, String errorMsg) {

                        // Any failure stops the timed refresh and clears isCode, so codes refresh
                        // again only after a tap on the image.
                        Log.e("codr11111", code);
                        if(type.equals("refresh")){
                            loadingView.showFail();
                            loadingView.setText("加载失败");
                            loadingView.setVisibility(View.GONE);

                        }
                        destroyHandler();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying a true "flag" extra cause a re-layout; a cancelled screen with no
        // data changes nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            boolean flag = data.getBooleanExtra("flag", false);
            switch (requestCode) {
                case OPNE:
                    if (flag) {
                        init();
                    }
                    break;
                case LOGIN:
                    if (flag) {
                        // After login the shared account data is reloaded first, so init sees the
                        // new userId and open status.
                        getShareData();
                        init();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // IDs come from the state layouts and the popup, which are never on screen together with
        // the same listener role, so one switch serves them all.
        switch (v.getId()) {
            case R.id.sweep_code_login_btn:  //未登录登录
                intent.setClass(mContext, LoginActivity.class);
                startActivityForResult(intent, LOGIN);
                break;
            case R.id.open_up_immediately_btn: //已登录立即起程
                // A user with usable cards goes to the card list and one without goes to add a
                // card; both return through OPNE and trigger init.
                if (bankCaerdsList.size() > 0) {
                    intent.setClass(mContext, CardBagActivity.class);
                } else {
                    intent.setClass(mContext, AddBankCardsActivity.class);
                }
                startActivityForResult(intent, OPNE);
                break;
            case R.id.image_code: //点击刷新二维码
                // Stop the running chain first, then fetch with the overlay, then start a fresh
                // 3-second chain, so taps never create parallel timers.
                destroyHandler();
                codeRefresh("refresh");
                mHandler.postDelayed(runnable, 3000L);
                break;
            case R.id.tv_recording: //行程记录
                intent.setClass(mContext, RecordingActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.tv_help: //帮助
                intent.setClass(getActivity(), HomeWebViewActivity.class);
                intent.putExtra("url", "http://203.0.113.10/dist/articleDetails.html?contentId=8ce7dfb5fcd04631af9454d7b085aa34&title=使用帮助");
                intent.putExtra("type", "homePage");
                mContext.startActivity(intent);
                break;
            case R.id.btn_payment: //逾期未缴费纳银行支付
                intent.setClass(mContext, RecordingActivity.class);
                mContext.startActivity(intent);
                break;
            //点击弹窗背景关闭
            case R.id.fl_pop:
                popCard.dismiss();
                break;
            //选择银行卡
            case R.id.bank_card_Layout:
                showPop();
                break;
        }
    }

    /**
     * Builds the unpaid-order prompt with the shared onClickListener below; the dialog's title is
     * hidden and its buttons relabelled after show().
     */
    private void dialogShow() {
        createUserDialog = new CreateUserDialog(mActivity, R.style.NoDialogTitle,
                R.layout.create_user_dialog, onClickListener);
        createUserDialog.show();
        createUserDialog.dialog_title.setVisibility(View.GONE);
        createUserDialog.text_name.setText("您有未支付订单，是否前往支付？");
        createUserDialog.text_name.setGravity(Gravity.CENTER);
        createUserDialog.text_name.setFocusable(false);
        createUserDialog.btn_confirm_pop.setText("立即支付");
        createUserDialog.btn_cancel_pop.setText("下次再说");
    }

    /**
     * Restores the activity's background alpha to fully opaque, and the dialog is dismissed
     * whichever button was pressed.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TitlePopup.setBackgroundAlpha(mActivity, 1.0f);
            switch (v.getId()) {
                case R.id.btn_cancel_pop:
                    break;
                case R.id.btn_confirm_pop: //立即支付跳转至行程记录
                    intent.setClass(mContext, RecordingActivity.class);
                    startActivity(intent);
                    break;
            }
            createUserDialog.dismiss();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // The blacklist check is only worth asking for a logged-in user. Its reply calls init
        // again, while this call lays out at once with the current isBlacklist value.
        if (!TextUtils.isEmpty(dataBean.getAccountToken().getUserId())) {
            BlacklistQuery();
        }
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Created on the thread that builds the fragment, so the runnable runs on the main thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Each tick fetches a new code without the overlay, counts itself in i and re-posts itself
     * every 3000 ms until removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            codeRefresh("");
            i++;
            Log.e("测试时间：", String.valueOf(i));
            mHandler.postDelayed(this, 3000L);
        }
    };

    /**
     * Cancels any pending tick and clears isCode, so a later init does not restart the timer by
     * itself.
     */
    public void destroyHandler() {
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
            isCode = "";
        }
    }

    //Pop界面adapter点击item监听
    @Override
    public void onSelectClick(View view, int position) {
        // The chosen index is saved with commit(), the synchronous write, under the same file and
        // key that initPopView reads back.
        adapter.setSelectedIndex(position);
        adapter.notifyDataSetChanged();
        SharedPreferences preferences = getContext().getSharedPreferences("setNumber", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("Number", position);
        editor.commit();
        // position indexes bankCaerdsList, which showPop passed to the adapter, so the two lists
        // match while the popup is open.
        BankCaerdsListBean listBean = bankCaerdsList.get(position);
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.f3);
        Glide.with(mContext).load(listBean.getBankImg()).apply(options).into(circleImageView);
        String balanceString = "";
        if ("02".equals(listBean.getPayCardType())) {
            balanceString = "信用卡";
        } else {
            balanceString = "储蓄卡";
        }
        String cardNum = listBean.getPayCardNum();
        String bankNumber = "";
        if (!TextUtils.isEmpty(cardNum)) {
            if (cardNum.length() >= 4) {
                bankNumber = cardNum.substring(cardNum.length() - 4);
            }
        }
        textView.setText(listBean.getBankName() + "  " + balanceString + "(" + bankNumber + ")");
        // Tells the server which card number is now the default, then closes the popup.
        modifyCardDefault(listBean.getPayCardNum());
        popCard.dismiss();
    }

    @Override
    public void onDelClick(View view, int position) {

    }

    /**
     * The popup is created lazily once, full screen and focusable, and anchored at the centre of
     * codeLayout.
     */
    private void showPop() {
        if (popCard == null) {
            popCard = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        popCard.setBackgroundDrawable(new ColorDrawable());
        popCard.showAtLocation(codeLayout, Gravity.CENTER, 0, 0);
        // With no usable card, the list is hidden and the binding hint is shown instead.
        if (bankCaerdsList.size() > 0) {
            rlvPop.setVisibility(View.VISIBLE);
            bindingHint.setVisibility(View.GONE);
        } else {
            rlvPop.setVisibility(View.GONE);
            bindingHint.setVisibility(View.VISIBLE);
        }
        adapter.setData(bankCaerdsList);
        adapter.notifyDataSetChanged();
    }

    //查询该会员下银行卡列表
    private void GetTheBankCardList() {
        // The request body is JSON built from a map: member id plus the serialised account token.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", dataBean.getMemberId());
        map.put("accountToken", mapToken);
        Gson gson = new Gson();
        String jsonMap = gson.toJson(map);
        HttpUtils.post(mContext, "http://203.0.113.10/ticket/bankCardApp/bindCardList", jsonMap, new AllCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only code "0000" counts as success; any other code shows the server's msg if
                    // it is not empty.
                    if (jsonObject.getString("code").equals("0000")) {
                        // The list is cleared before refilling, so it always reflects the latest
                        // response and never duplicates cards.
                        if (bankCaerdsList.size() > 0) {
                            bankCaerdsList.clear();
                        }
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject picture = jsonArray.getJSONObject(i);
                                BankCaerdsListBean listBean = gson.fromJson(picture.toString(), BankCaerdsListBean.class);
                                //状态是否可用，并且是否是信用卡
                                if ("001".equals(listBean.getStatus())&&"02".equals(listBean.getPayCardType())) {
                                    // Only cards whose status is "001" and whose pay type is "02"
                                    // are kept; all others are dropped.
                                    bankCaerdsList.add(listBean);
                                }
                            }
                            if (bankCaerdsList.size() > 0) {
                                BankCaerdsListBean listBean = bankCaerdsList.get(0);
                                //只有第一次初始化需要判断，后面应为点选方法所以不需要
                                if (i == 0) {
                                    // Here i is the refresh-tick field, not the loop counter, so
                                    // the label is only set from this reply before any timed
                                    // refresh has run.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // 切回主线程加载银行卡图标
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    RequestOptions options = new RequestOptions();
                                                    options.placeholder(R.drawable.f3);
                                                    Glide.with(mContext).load(listBean.getBankImg()).apply(options).into(circleImageView);
                                                }
                                            });
                                        }
                                    }).start();
                                    // Same label rule as in init and onSelectClick: type "02"
                                    // reads 信用卡, otherwise 储蓄卡, followed by the last four digits.
                                    String balanceString = "";
                                    if ("02".equals(listBean.getPayCardType())) {
                                        balanceString = "信用卡";
                                    } else {
                                        balanceString = "储蓄卡";
                                    }
                                    String cardNum = listBean.getPayCardNum();
                                    String bankNumber = "";
                                    if (!TextUtils.isEmpty(cardNum)) {
                                        if (cardNum.length() >= 4) {
                                            bankNumber = cardNum.substring(cardNum.length() - 4);
                                        }
                                    }
                                    textView.setText(listBean.getBankName() + "  " + balanceString + "(" + bankNumber + ")");
                                }
                            }else {
                                // No usable card remains, so the active layout is replaced by the
                                // not-open layout (state 1) and its button is wired to this
                                // fragment.
                                llCodeItem.removeView(Interfaceview);
                                Interfaceview = inflater.inflate(R.layout.sweep_code_station_not_open, null);
                                state = 1;
                                llCodeItem.addView(Interfaceview);
                                openUpImmediatelyBtn = (Button) Interfaceview.findViewById(R.id.open_up_immediately_btn);
                                openUpImmediatelyBtn.setOnClickListener(CodeFragment.this);
                            }
                        }
                    } else {
                        // getString throws if "msg" is missing; that JSONException falls to the
                        // catch below and is shown as a toast.
                        if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                            Toast toast = Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                } catch (JSONException e) {
                    // Malformed responses are reported to the user with the exception text instead
                    // of being silently ignored.
                    e.printStackTrace();
                    Toast toast = Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onError(String error) {
                Toast toast = Toast.makeText(mContext, error, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    //修改默认银行卡状态
    private void modifyCardDefault(String accno) {
        // Sends member id, the chosen card number as "accNo" and the account token; the reply's
        // msg is toasted whether or not it succeeded.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", dataBean.getMemberId());
        map.put("accNo", accno);
        map.put("accountToken", mapToken);
        Gson gson = new Gson();
        String jsonMap = gson.toJson(map);
        HttpUtils.post(mContext, "http://203.0.113.10/ticket/bankCardApp/modifyCardDefault", jsonMap, new AllCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("0000")) {
                        Toast toast = Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                            Toast toast = Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast toast = Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }

            @Override
            public void onError(String error) {
                Toast toast = Toast.makeText(mContext, error, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }

    //查询用户信息
    public void getDataMemberId() {
        // Fetches the member's profile, then replaces mList with that single entry and saves it
        // under "loginModleFile". The entry is copied into dataBean and mapToken is recomputed
        // from the refreshed token.
        Map<String, Object> map = new HashMap<>();
        map.put("memberInfoId", dataBean.getMemberId());
        map.put("accountToken", mapToken);
        Gson gson = new Gson();
        String jsonMap = gson.toJson(map);
        // Network errors are ignored here; dataBean and mapToken keep their previous values.
        HttpUtils.post(mContext, "http://203.0.113.10/user/memberInfoApp/getMemberInfoById", jsonMap, new AllCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("0000")) {
                        JSONObject picture = jsonObject.getJSONObject("data");
                        Longin.DataBean data = gson.fromJson(picture.toString(), Longin.DataBean.class);
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        mList.add(data);
                        //存储修改的信息
                        sharedpreferenceUtils.setDataList("loginModleFile", mList, mContext);
                        if (mList.size() > 0) {
                            // dataBean.clone copies the fetched entry into the existing object, so
                            // other code holding dataBean sees the update.
                            dataBean.clone(mList.get(0));
                            mapToken = gson.toJson(dataBean.getAccountToken());

                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                            Toast toast = Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //获取最新公告信息
    private void getMajorNotice() {
        // Asks for the single newest item (num 1) of a fixed content column; the reply fills the
        // scrolling notice banner.
        Map<String, Object> map = new HashMap<>();
        map.put("columnId", "f4aeaf40e62b432886adf91880577e1a");
        map.put("num", 1);
        map.put("accountToken", mapToken);
        Gson gson = new Gson();
        String jsonMap = gson.toJson(map);
        HttpUtils.post(mContext, "http://203.0.113.10/cms/contentApp/getContentWithNum", jsonMap, new AllCallback() {

            @SuppressLint("ResourceType")
            @Override
            public void onSuccess(String result) {
                Log.e("22222===", result);
                // mList is cleared even though this reply does not fill it.
                if (mList.size() > 0) {
                    mList.clear();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("0000")) {

                        JSONObject jsonArray = jsonObject.getJSONObject("data");
                        // "data" is an object here, so length() counts its keys; an empty object
                        // or an empty "jsonArr" hides the banner.
                        if (jsonArray.length() > 0) {
                            JSONArray jsonArray1 = jsonArray.getJSONArray("jsonArr");
                            if(jsonArray1.length() > 0){
                                tishi.setVisibility(View.VISIBLE);
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(0);
                                tishiText.setText(jsonObject1.getString("contContent"));
                            }else{
                                tishi.setVisibility(View.GONE);
                            }
                        } else {
                            tishi.setVisibility(View.GONE);
                        }

                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                            Toast toast = Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    //黑名单查询
    private void BlacklistQuery() {
        // Any reply code other than "0000" marks the user as blacklisted; a network error leaves
        // the previous flag unchanged.
        Map<String, Object> map = new HashMap<>();
        map.put("memberId", dataBean.getMemberId());
        map.put("accountToken", mapToken);
        Gson gson = new Gson();
        String jsonMap = gson.toJson(map);
        HttpUtils.post(mContext, "http://203.0.113.10/ticket/checkIsBlack", jsonMap, new AllCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("0000")) {
                        isBlacklist = false;
                    } else {
                        isBlacklist = true;
                    }
                    // The account data is reloaded and the layout rebuilt, so a blacklisted,
                    // opened account switches to the overdue layout (state 3).
                    getShareData();
                    init();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Hides the notice banner for the rest of this view's life; nothing in the fragment shows it
     * again until getMajorNotice runs.
     */
    @OnClick(R.id.close_btn)
    public void onViewClicked() {
        tishi.setVisibility(View.GONE);
    }
}
