/*
 * Runs a ticket-purchase screen where the user picks a start and an end station, then opens an
 * order-confirmation screen with the two station ids. On creation it asks for location permission
 * and starts a location client. A successful fix posts the coordinates to a server, whose reply
 * fills in the start station. Station picks come back from a chooser screen through
 * onActivityResult. Every pick or server answer records its name-to-id pair in a shared map, so
 * swapping the two stations can recover their ids. A "position" preference is written when the
 * server names a station and removed when the screen is left by back or the title bar.
 */
package com.selvebex.railserviceplatform.home.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.selvebex.h5mix.map.MapLocation;
import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.base.BasePresenter;
import com.selvebex.railserviceplatform.base.MVPBaseActivity;
import com.selvebex.railserviceplatform.base.http.AllCallback;
import com.selvebex.railserviceplatform.base.http.HttpUtils;
import com.selvebex.railserviceplatform.commemorative.CommemorativeActivity;
import com.obrefen.utilslib.utils.SharedpreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe: 买票界面
 */
public class SattionBuyTicketsActivity extends MVPBaseActivity {
    @BindView(R.id.titleBar)
    ImageView titleBar;
    @BindView(R.id.editSationStart)
    EditText editSationStart;
    @BindView(R.id.editSationEnd)
    EditText editSationEnd;
    @BindView(R.id.image_change)
    ImageView imageChange;
    @BindView(R.id.iv_my_position)
    ImageView ivMyPosition;
    @BindView(R.id.image_ticket_buy)
    ImageView imageTicketBuy;
    @BindView(R.id.buy_tickets)
    Button buyTickets;
    @BindView(R.id.tv_content_detial)
    TextView tvContentDetial;
    /**
     * Maps station name to station id, filled by each chooser result and by the server's
     * nearest-station reply. changeContent reads it, so a name never recorded here swaps to a null
     * id.
     */
    Map<String,String> map = new HashMap<>();
    /**
     * start and end hold the station names last known for each field; startId and endId hold the
     * ids passed on to the order screen.
     */
    String start,end,endId,startId;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used, so this screen does its own requests and navigation.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sattion_buy_tickets);
        ButterKnife.bind(this);
        // activity is an inherited field, used as the Context in listeners and callbacks below.
        activity = this;
        init();
    }

    private void init() {
        titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Removes the same preference key that onBackPressed clears, so both ways out
                // leave it unset.
                SharedpreferenceUtils.remove(activity,"position");
            }
        });
        initLocation();
        // Makes the fields untypeable, so taps reach onViewClicked and open the chooser instead of
        // a keyboard.
        editSationEnd.setFocusable(false);
        editSationStart.setFocusable(false);
        // Captures the layout's initial text; these values are sent as the chooser's "title" extra
        // until a pick or swap replaces them.
        start = editSationStart.getText().toString();
        end = editSationEnd.getText().toString();
        tvContentDetial.setText("1 为了方便携带大件行李及乘坐轮椅的乘客乘车，各进出站闸机均设有宽口通道\n" +
                        "2 如果带有1.2米以下儿童乘车，刷卡后请让儿童先行，成人随后由通道迅速通过\n" +
                        "3 上车时小心列车与站台之间的空隙，照顾好同行的小孩和老人。\n" +
                        "4 留意屏蔽门和地铁列车门同时开关，及屏蔽门灯和车门灯的闪烁。\n" +
                        "5 小心屏蔽门的玻璃，当屏蔽门指示灯闪烁时请勿上车。\n" +
                        "6 若屏蔽门不能自动开启，请按下绿色按钮，手动拉开，并可到列车两端选有绿色横杆的屏蔽门，用手推动横杆即可。\n" +
                        "7 严禁在站台上追逐打闹、滋事斗殴。\n" +
                        "8 切勿在站台边缘与黄色安全线之间行走、坐卧、放置物品。\n" +
                        "9 当车门正在关闭，切勿强行上车。\n" +
                        "10 切勿擅自跳下站台，进入轨道、隧道和其他有警示标志的区域。\n" +
                        "11 切勿阻碍车门关闭。");
    }

    @RequiresApi(api = 23)
    private void initLocation() {
        // Permissions are requested when location permission has not been granted yet
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1. The location client below starts straight after this call, without
            // waiting for the user's answer.
            ActivityCompat.requestPermissions(this, new
                    String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        // A new client is built on each call, so each tap on the my-position icon starts another
        // location request.
        MapLocation mapLocation = new MapLocation(activity, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    // An error code of 0 counts as a good fix; the coordinates go to getData as
                    // strings, longitude first.
                    if (aMapLocation.getErrorCode() == 0) {
                        String longitude = String.valueOf(aMapLocation.getLongitude());
                        String latitude = String.valueOf(aMapLocation.getLatitude());
                        getData(longitude,latitude);
                    } else {
                        Toast toast = Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }


                } else {
                    Log.d("map", "定位失败");
                }
            }
        });
        mapLocation.startLocation();
    }

    @OnClick({R.id.editSationEnd, R.id.editSationStart, R.id.image_change,
        R.id.image_ticket_buy, R.id.buy_tickets,R.id.iv_my_position})
    public void onViewClicked(View view) {
        // A fresh Intent on every tap. dataSave reuses this field, so it relies on being reached
        // through this method.
        intent = new Intent();
        switch (view.getId()) {
            case R.id.editSationStart:
                intent.setClass(activity,StationChooseActivity.class);
                // Only the start field sets flag true. Both launches share request code 0, so
                // onActivityResult tells them apart by the flag returned.
                intent.putExtra("flag",true);
                intent.putExtra("title",start);
                startActivityForResult(intent, 0);
                break;
            case R.id.editSationEnd:
                intent.setClass(activity,StationChooseActivity.class);
                intent.putExtra("title",end);
                startActivityForResult(intent, 0);
                break;
            case R.id.image_change:
                changeContent();
                break;
            case R.id.image_ticket_buy:
                intent.setClass(activity,CommemorativeActivity.class);
                startActivity(intent);
                break;
            case R.id.buy_tickets:
                dataSave();
                break;
            case R.id.iv_my_position:
                initLocation();
                break;
            default:
                break;
        }
    }

    private void dataSave() {
        // Validates the visible names only, not the ids. A swap can leave an id null while both
        // names are present.
        if ("".equals(editSationStart.getText().toString()) || "".equals(editSationEnd.getText().toString())) {
            Toast toast = Toast.makeText(activity, "请选择站点", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            return;
        }
        intent.setClass(activity,OrderConfimActivity.class);
        intent.putExtra("startId",startId);
        intent.putExtra("endId",endId);
        startActivity(intent);
    }

    /**
     * Swaps names and looks the ids up by name. With start "A"→"1" and end "B"→"2" recorded in
     * map, start becomes "B" with startId "2", and end becomes "A" with endId "1".
     */
    private void changeContent() {
        end = editSationEnd.getText().toString();
        start = editSationStart.getText().toString();
        editSationStart.setText(end);
        editSationEnd.setText(start);
        startId = map.get(end);
        endId = map.get(start);
    }

    /**
     * 获取我所在的站点
     */
    private void getData(String longitude,String latitude) {
        Map<String,String> requestMap = new HashMap<>();
        // mapToken is an inherited field; the body is sent as JSON with the token and both
        // coordinates.
        requestMap.put("accountToken",mapToken);
        requestMap.put("latitude",latitude);
        requestMap.put("longitude",longitude);
        HttpUtils.post(activity, "http://203.0.113.10/ticket/fareRulesApp/getMyStation", new Gson().toJson(requestMap), new AllCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // "0000" is the success code. Any other code shows the server's msg text as a
                    // centred toast.
                    if (object.getString("code").equals("0000")) {
                        JSONObject data = object.getJSONObject("data");
                        start = data.getString("stationName");
                        // Stores 12 under "position"; the title bar and back press remove it.
                        SharedpreferenceUtils.put(activity,"position",12);
                        editSationStart.setText(start);
                        startId = data.getString("stationId");
                        // Records the located station so a later swap can find its id.
                        map.put(start,startId);
                    } else {
                        Toast toast = Toast.makeText(SattionBuyTicketsActivity.this, object.getString("msg"), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the fields keep their previous values.
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(String error) {
                // Network or server failure only shows a toast; the start field is left as it was.
                Toast toast = Toast.makeText(activity, "我的位置获取失败", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the chooser closes without setting a result, and that case is ignored.
        if (requestCode == 0 && data != null) {
            boolean flag = data.getExtras().getBoolean("flag");
            String title = data.getExtras().getString("title");
            // An empty or missing title leaves the earlier choice and id in place.
            if (!"".equals(title) && title != null) {
                // flag true updates the start station; false or absent updates the end station.
                if (flag) {
                    start = title;
                    editSationStart.setText(start);
                    startId = data.getExtras().getString("stationId");
                    map.put(start,startId);
                } else {
                    end = title;
                    editSationEnd.setText(end);
                    endId = data.getExtras().getString("stationId");
                    map.put(end,endId);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the preference after the default back handling has started finishing the screen.
        SharedpreferenceUtils.remove(activity,"position");
    }
}
