/*
 * Runs the sign-in screen, where a user logs in with account and password, with phone number and
 * SMS code, or through a third-party route started by the pay or WeChat buttons.
 * PasswordloginBtnClick checks the fields, then usernameCipher adds a device identifier and a push
 * registration ID and posts the form through HttpUtils. A successful reply is parsed into
 * Longin.DataBean, stored through sharedpreferenceUtils and returned to the caller as a flag
 * extra. The third-party route runs payGetCode, then the started payment or WeChat activity, then
 * onActivityResult and payBoundMobile, and the type field carries the chosen channel through these
 * asynchronous steps. The inherited intent, activity and customDialog fields are shared by every
 * handler, and each exit shown here returns result code 0.
 */
package com.selvebex.railserviceplatform.main;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.core.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.selvebex.h5mix.alipay.PayDemoActivity;
import com.selvebex.h5mix.pay.WXEntryActivity;
import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.base.BasePresenter;
import com.selvebex.railserviceplatform.base.MVPBaseActivity;
import com.selvebex.railserviceplatform.base.http.AllCallback;
import com.selvebex.railserviceplatform.base.http.HttpUtils;
import com.selvebex.railserviceplatform.databean.Longin;
import com.selvebex.railserviceplatform.mine.ui.ForgetThePasswordActivity;
import com.selvebex.railserviceplatform.railutils.wedgit.CustomDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The intent, activity, customDialog, mapToken and sharedpreferenceUtils fields are inherited from
 * MVPBaseActivity, as are the helpers getCode, getPhoneBlank, isIphoneNumberNO,
 * isVerificationCodeNO, getShareData and sendInformationOn.
 */
public class LoginActivity extends MVPBaseActivity {
    @BindView(R.id.login_close_btn)
    TextView loginCloseBtn;
    @BindView(R.id.pay_button)
    ImageView payButton;
    @BindView(R.id.wechat_button)
    ImageView wechatButton;
    @BindView(R.id.signin_fast_registration)
    TextView signinFastRegistration;
    @BindView(R.id.signin_button)
    Button signinButton;
    @BindView(R.id.account_password_login_iphone_number)
    EditText accountPasswordLoginIphoneNumber;
    @BindView(R.id.account_password_login_Password)
    EditText accountPasswordLoginPassword;
    @BindView(R.id.password_display_button)
    ImageView passwordDisplayButton;
    @BindView(R.id.signin_forget_the_password)
    TextView signinForgetThePassword;
    @BindView(R.id.signin_iPhone_verification_code)
    TextView signinIPhoneVerificationCode;
    @BindView(R.id.accout_password_signin_Layout)
    LinearLayout accoutPasswordSigninLayout;
    @BindView(R.id.iphone_number)
    EditText iphoneNumber;
    @BindView(R.id.verification_Code)
    EditText verificationCode;
    @BindView(R.id.login_get_the_verifying_code)
    Button loginGetTheVerifyingCode;
    @BindView(R.id.iphone_verification_code_signin_Layout)
    LinearLayout iphoneVerificationCodeSigninLayout;
    /**
     * Nothing here assigns it, so it holds the default 0 when passed as the sequence argument to
     * JPushInterface.setAlias.
     */
    private static int TAG;
    private String passwordLoginIphoneNumber;
    private String passwordLoginPassword;
    /**
     * True while the password is shown as plain text; starts false because the field starts
     * masked.
     */
    private boolean isClick = false;
    private String verifyingCodeIphoneNumber;
    /**
     * "002" selects the Alipay route and "001" the WeChat route. It is set before payGetCode and
     * read again in that callback and in payBoundMobile, so it must stay unchanged until the route
     * completes.
     */
    private String type = "";
    private String passwordverificationCode;
    /**
     * Taken from the launching intent and null if the extra is absent; only the value "code" makes
     * a successful login return isCode true.
     */
    private String source = "";
    /**
     * Gains one entry for each successful login during this activity's lifetime, and the whole
     * list is written to storage each time.
     */
    List<Longin.DataBean> mList = new ArrayList<>();
    /**
     * Verification-code type passed to getCode; stays "0" until a result for request 1000 replaces
     * it.
     */
    String Type = "0";

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this activity makes its requests directly through HttpUtils.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // activity and intent must be set before any click handler or callback runs, because all
        // of them read these fields. The one intent is reused, so extras put earlier stay on it.
        activity = this;
        intent = new Intent();
        ButterKnife.bind(this);
        // Read once here and checked only when a password or SMS-code login succeeds.
        source = getIntent().getStringExtra("source");
        accountPasswordLoginIphoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted, so getPhoneBlank can tell
                // typing from deletion when it reworks the number field.
                getPhoneBlank(count, s, accountPasswordLoginIphoneNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iphoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The SMS-code number field gets the same handling, so both number fields are
                // edited the same way.
                getPhoneBlank(count, s, iphoneNumber);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.login_close_btn, R.id.pay_button, R.id.wechat_button, R.id.signin_fast_registration, R.id.signin_button, R.id.signin_forget_the_password, R.id.signin_iPhone_verification_code, R.id.password_display_button, R.id.login_get_the_verifying_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_close_btn:
                // The caller reads flag false as "no login"; setResult has to come before finish
                // for the result to be delivered.
                intent.putExtra("flag", false);
                setResult(0, intent);
                finish();
                // Called after finish so the closing transition uses the out_top animation.
                overridePendingTransition(0, R.animator.out_top);
                break;
            case R.id.signin_fast_registration:
                // ForgetThePasswordActivity serves three flows chosen by the int extra "type": 1
                // for registration here, 0 for a forgotten password, 2 for binding a phone after a
                // third-party login.
                intent.setClass(activity, ForgetThePasswordActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.signin_button:
                PasswordloginBtnClick();
                break;
            case R.id.signin_forget_the_password:
                intent.setClass(activity, ForgetThePasswordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                break;
            case R.id.pay_button:
                // The dialog stays up across the whole third-party round trip and is dismissed in
                // an onError, when a started activity returns no data, or after payBoundMobile
                // gets its reply.
                customDialog = CustomDialog.show(activity, "", "登录中,请稍候...", true);
                type = "002";
                payGetCode();
                break;
            case R.id.wechat_button:
                customDialog = CustomDialog.show(activity, "", "登录中,请稍候...", true);
                type = "001";
                payGetCode();
                break;
            case R.id.password_display_button:
                // Hiding only restores the masking transformation; showing also changes the input
                // type so the text is not treated as a password.
                if (isClick) {
                    accountPasswordLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    passwordDisplayButton.setImageResource(R.mipmap.closebtn);
                    isClick = false;
                } else {
                    isClick = true;
                    accountPasswordLoginPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    accountPasswordLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    passwordDisplayButton.setImageResource(R.mipmap.open);
                }
                break;
            case R.id.signin_iPhone_verification_code:
                // The label names the mode the user can switch to. While it reads "手机验证登录", the
                // account/password layout is visible, and both PasswordloginBtnClick and
                // usernameCipher use the same label test to pick a mode.
                if ("手机验证登录".equals(signinIPhoneVerificationCode.getText())) {
                    signinIPhoneVerificationCode.setText("账号密码登录");
                    accoutPasswordSigninLayout.setVisibility(View.GONE);
                    iphoneVerificationCodeSigninLayout.setVisibility(View.VISIBLE);
                } else {
                    signinIPhoneVerificationCode.setText("手机验证登录");
                    iphoneVerificationCodeSigninLayout.setVisibility(View.GONE);
                    accoutPasswordSigninLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.login_get_the_verifying_code:
                loginGetTheVerifyingCodeClick();
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void loginGetTheVerifyingCodeClick() {
        // All spaces are removed, not just the outer ones, so "138 0000 0000" becomes
        // "13800000000" before validation. The result is also kept for a later resend from
        // onActivityResult.
        verifyingCodeIphoneNumber = iphoneNumber.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(verifyingCodeIphoneNumber)) {
            Toast toast = Toast.makeText(activity, "手机号不能为空，请重新输入！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        if (!isIphoneNumberNO(verifyingCodeIphoneNumber)) {
            Toast toast = Toast.makeText(activity, "手机号不正确，请重新输入！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        // The button is passed so getCode can act on the button that triggered the request.
        getCode(verifyingCodeIphoneNumber, loginGetTheVerifyingCode, Type);
    }

    /**
     * 点击登录按钮
     */
    private void PasswordloginBtnClick() {
        // All three fields are read whatever the mode, but each branch below checks only its own
        // fields.
        passwordLoginIphoneNumber = accountPasswordLoginIphoneNumber.getText().toString().replace(" ", "");
        passwordLoginPassword = accountPasswordLoginPassword.getText().toString().trim();
        passwordverificationCode = verificationCode.getText().toString().trim();
        // Account/password mode. The checks run in order (empty account, empty password, phone
        // format), and the first one that fails shows its toast and stops.
        if ("手机验证登录".equals(signinIPhoneVerificationCode.getText())) {
            if (TextUtils.isEmpty(passwordLoginIphoneNumber)) {
                Toast toast = Toast.makeText(activity, "用户名不能为空！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            if (TextUtils.isEmpty(passwordLoginPassword)) {
                Toast toast = Toast.makeText(activity, "输入密码不能为空！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            if (!isIphoneNumberNO(passwordLoginIphoneNumber)) {
                Toast toast = Toast.makeText(activity, "手机号不正确，请重新输入！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }

        } else {
            // The number is read again here, so a code login uses the number currently typed and
            // not the one that requested the code.
            verifyingCodeIphoneNumber = iphoneNumber.getText().toString().replace(" ", "");
            if (!isIphoneNumberNO(verifyingCodeIphoneNumber)) {
                Toast toast = Toast.makeText(activity, "手机号不正确，请重新输入！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
            if (!isVerificationCodeNO(passwordverificationCode)) {
                Toast toast = Toast.makeText(activity, "验证码不正确，请重新输入！", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                return;
            }
        }
        // Reached only when every check for the current mode has passed.
        usernameCipher();
    }

    /**
     * Gets a device identifier, then posts either the password form or the SMS-code form together
     * with the device code, the push registration ID and mapToken. On a "0000" reply it stores the
     * login and sets the caller's result.
     */
    public void usernameCipher() {
        //通过TelephonyManager这个api来获取设备的唯一标识Imei号
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method asks for it (only possible at runtime on API 23+),
        // shows a toast and returns, so nothing is sent on this tap.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            //判断Android版本是否大于等于23
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //申请READ_PHONE_STATE权限
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                        123);
            }
            Toast toast = Toast.makeText(activity, "请到“设置”->“更多设置”->“权限管理”中允许“示例出行APP”获取设备信息！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        String udid;
        // From Android 10, apps without special privileges cannot read the IMEI, so ANDROID_ID is
        // used as the device code from that version on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            udid = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        } else {
            udid = tm.getDeviceId();//获取Imei号
        }
        // An empty identifier stops the login with a toast, so no request is ever sent without a
        // deviceCode.
        if (TextUtils.isEmpty(udid)) {
            Toast toast = Toast.makeText(activity, "请到“设置”->“更多设置”->“权限管理”中允许“示例出行APP”获取设备识别码！", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            Log.e("获取设备信息", String.valueOf(udid));
        } else {
            Log.e("获取设备信息", udid);
            customDialog = CustomDialog.show(this, "", "正在登录中...", true);
            SharedPreferences jPushsharedPreferences = getSharedPreferences("JPushID", 0);
            // Falls back to "00" when no registration ID has been stored under "id" in the
            // "JPushID" preferences.
            String registrationID = jPushsharedPreferences.getString("id", "00");
            String url = "";
            Map<String, String> map = new HashMap<>();
            // The same label test as in PasswordloginBtnClick picks both the endpoint and the
            // field names, so the two methods must agree on the label text.
            if ("手机验证登录".equals(signinIPhoneVerificationCode.getText())) {
                map.put("account", passwordLoginIphoneNumber);
                map.put("password", passwordLoginPassword);
                url = "http://203.0.113.10/user/memberInfoApp/login";
            } else {
                map.put("inputMobile", verifyingCodeIphoneNumber);
                map.put("inputCode", passwordverificationCode);
                url = "http://203.0.113.10/user/memberInfoApp/loginByCode";
            }
            map.put("deviceCode", udid);
            map.put("pushCode", registrationID);
            map.put("accountToken", mapToken);
            // The map is sent as one JSON string, for example
            // {"account":…,"password":…,"deviceCode":…,"pushCode":"00","accountToken":…}.
            HttpUtils.post(activity, url,
                    new Gson().toJson(map), new AllCallback() {
                        @Override
                        public void onSuccess(String s) {
                            Log.e("kkkkkkkkkk", s);
                            // Dismissed before parsing, so the dialog closes even if the reply
                            // cannot be parsed.
                            customDialog.dismiss();
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                String marsCode = jsonObject.getString("code");
                                // Only "0000" counts as success; any other code shows the server's
                                // msg text when it is non-empty.
                                if ("0000".equals(marsCode)) {
                                    JSONObject jsonData = jsonObject.getJSONObject("data");
                                    Longin.DataBean login = new Gson().fromJson(jsonData.toString(), Longin.DataBean.class);
                                    mList.add(login);
                                    sharedpreferenceUtils.setDataList("loginModleFile", mList, activity);
                                    // getShareData runs before dataBean is read for the push
                                    // alias, so this order must be kept.
                                    getShareData();
                                    JPushInterface.setAlias(getApplicationContext(), TAG, dataBean.getMemberId());//设置推送别名
                                    if ("code".equals(source)) {
                                        intent.putExtra("isCode", true);
                                    } else {
                                        intent.putExtra("isCode", false);
                                    }
                                    intent.putExtra("flag", true);
                                    setResult(0, intent);
                                    // Unlike the bind path in payBoundMobile, this branch does not
                                    // call finish itself.
                                    sendInformationOn();
                                } else {
                                    if (!TextUtils.isEmpty(jsonObject.getString("msg"))) {
                                        Toast toast = Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            customDialog.dismiss();
                            Toast toast = Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    });
        }
    }

    /**
     * 判断是否绑定手机号
     */
    private void payBoundMobile(String code) {
        // Sends the code returned by the third-party activity and asks whether an account is
        // already bound to a phone. The field name depends on the channel: "result" for "002",
        // "code" otherwise.
        Map<String, String> map = new HashMap<>();
        if ("002".equals(type)) {
            map.put("result", code);
        } else {
            map.put("code", code);
        }
        HttpUtils.post(activity, "http://203.0.113.10/isboundMobile",
                new Gson().toJson(map), new AllCallback() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e("===", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            String unboundMobile = jsonData.getString("unboundMobile");
                            // "0" opens the binding flow (type 2) with the raw code and the
                            // channel type. Any other value counts as a finished login, so the
                            // data is stored, flag true is returned and the activity closes.
                            if ("0".equals(unboundMobile)) {
                                intent.setClass(activity, ForgetThePasswordActivity.class);
                                intent.putExtra("result", code);
                                intent.putExtra("code", type);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            } else {
                                Longin.DataBean login = new Gson().fromJson(jsonData.toString(), Longin.DataBean.class);
                                mList.add(login);
                                sharedpreferenceUtils.setDataList("loginModleFile", mList, activity);
                                intent.putExtra("flag", true);
                                setResult(0, intent);
                                finish();
                            }
                            // Reached after either branch, but skipped if parsing throws, because
                            // that jumps straight to the catch.
                            customDialog.dismiss();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        customDialog.dismiss();
                        Toast toast = Toast.makeText(activity, s, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
    }

    /**
     * 获取支付相关参数
     */
    private void payGetCode() {
        // Asks the server for the channel's launch parameters. The Alipay branch forwards the four
        // keys it receives, and the WeChat branch forwards APP_ID as "appId".
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("accountToken", mapToken);
        HttpUtils.post(activity, "http://203.0.113.10/user/memberInfoApp/getCodeInfo",
                new Gson().toJson(map), new AllCallback() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            JSONObject jsonData = jsonObject.getJSONObject("data");
                            if ("002".equals(type)) {
                                // This replaces the shared intent, so later setClass and putExtra
                                // calls in payBoundMobile build on this new instance.
                                intent = new Intent(activity, PayDemoActivity.class);
                                intent.putExtra("PID", jsonData.getString("PID"));
                                intent.putExtra("ALIPAY_PUBLIC_KEY", jsonData.getString("ALIPAY_PUBLIC_KEY"));
                                intent.putExtra("YOUR_PRIVATE_KEY", jsonData.getString("YOUR_PRIVATE_KEY"));
                                intent.putExtra("ALIPAY_APP_ID", jsonData.getString("ALIPAY_APP_ID"));
                                // Request codes 0 (Alipay) and 1 (WeChat) are how onActivityResult
                                // tells the two channels apart.
                                startActivityForResult(intent, 0);
                            } else {
                                intent = new Intent(activity, WXEntryActivity.class);
                                intent.putExtra("appId", jsonData.getString("APP_ID"));
                                startActivityForResult(intent, 1);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        customDialog.dismiss();
                        Toast toast = Toast.makeText(activity, s, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
    }


    @Override
    public void onBackPressed() {
        // setResult must run before super.onBackPressed finishes the activity, or the caller would
        // not get flag false.
        intent.putExtra("flag", false);
        setResult(0, intent);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cases 0 and 1 finish the third-party route; when data is null the started activity
        // returned nothing, so the waiting dialog is simply dismissed.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    // The Alipay result is reformatted before sending; for example "a=1&b=2"
                    // becomes "a=1,b=2".
                    payBoundMobile(data.getStringExtra("result").replace("&", ","));
                } else {
                    customDialog.dismiss();
                }
                break;
            case 1:
                if (data != null) {
                    payBoundMobile(data.getStringExtra("code"));
                } else {
                    customDialog.dismiss();
                }
                break;
            case 1000:
                if (data != null) {
                    // A result for request 1000 supplies a new code type, and the SMS code is
                    // requested again for the number last validated in
                    // loginGetTheVerifyingCodeClick.
                    Type = data.getStringExtra("type");
                    getCode(verifyingCodeIphoneNumber, loginGetTheVerifyingCode, Type);
                    Log.e("11111111", "验证成功！！！");
                }
                break;
            default:
                break;
        }
    }

    /**
     * A second binding for the password toggle with an empty body; the toggle itself is handled in
     * the switch in onViewClicked(View).
     */
    @OnClick(R.id.password_display_button)
    public void onViewClicked() {
    }

}
