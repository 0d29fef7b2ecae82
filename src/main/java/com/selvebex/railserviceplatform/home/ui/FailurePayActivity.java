/*
 * Shows the failed-payment screen. onCreate inflates the layout, binds the views with ButterKnife,
 * then registers this activity as the click listener for two of them. The back view finishes the
 * activity, and the buy_manager view starts OrderConfimActivity; the other bound views are not
 * read or written here.
 */
package com.selvebex.railserviceplatform.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.base.BasePresenter;
import com.selvebex.railserviceplatform.base.MVPBaseActivity;

public class FailurePayActivity extends MVPBaseActivity implements View.OnClickListener{

    @BindView(R.id.pay_failure_back)
    TextView payFailureBack;
    @BindView(R.id.failure_pay_title)
    RelativeLayout failurePayTitle;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.money_wait)
    TextView moneyWait;
    @BindView(R.id.amount_paid)
    TextView amountPaid;
    @BindView(R.id.station_in)
    TextView stationIn;
    @BindView(R.id.station_out)
    TextView stationOut;
    @BindView(R.id.buy_manager)
    TextView buyManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_failure_pay);
        // Sets the inherited activity field before any click can arrive, because onClick finishes
        // and launches through it.
        activity = this;
        // Binding must follow setContentView so the annotated fields resolve; initTextClick then
        // relies on them being non-null.
        ButterKnife.bind(this);

        initTextClick();

    }

    private void initTextClick() {
        payFailureBack.setOnClickListener(this);
        buyManager.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.pay_failure_back:
                activity.finish();
                break;
            case R.id.buy_manager:
                intent = new Intent(activity,OrderConfimActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
