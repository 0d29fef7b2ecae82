package com.selvebex.railserviceplatform.serve.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.selvebex.railserviceplatform.R;
import com.selvebex.railserviceplatform.adapter.HomeGridAdapter;
import com.selvebex.railserviceplatform.base.BaseFragment;
import com.selvebex.railserviceplatform.code.ui.HelpActivity;
import com.selvebex.railserviceplatform.databean.MainImageBean;
import com.selvebex.railserviceplatform.home.ui.SubWayNewsListActivity;
import com.selvebex.railserviceplatform.mine.ui.MessageBoardActivity;
import com.selvebex.railserviceplatform.railutils.wedgit.TitleBarView;
import com.obrefen.utilslib.views.wedgit.MyGridView;

import java.util.ArrayList;
import java.util.List;

/** The old service tab (tab 1 of main.MainActivity): a grid of the service screens. */
public class ServeFragment extends BaseFragment {
    private MyGridView gridView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_service, container, false);
        TitleBarView titleBar = view.findViewById(R.id.serve_titlebar);
        titleBar.setTitle(getString(R.string.serve_title));
        // a tab has no way back
        titleBar.getChildAt(0).setVisibility(View.GONE);
        gridView = view.findViewById(R.id.gridView);
        return view;
    }

    @Override
    protected void setUpView() {
        List<MainImageBean> list = new ArrayList<>();
        list.add(new MainImageBean(R.mipmap.menu_news, getString(R.string.serve_news)));
        list.add(new MainImageBean(R.mipmap.menu_help, getString(R.string.serve_help)));
        list.add(new MainImageBean(R.mipmap.menu_board, getString(R.string.serve_board)));
        final Class<?>[] screens = {SubWayNewsListActivity.class, HelpActivity.class, MessageBoardActivity.class};
        HomeGridAdapter adapter = new HomeGridAdapter(mContext, list);
        adapter.setListener(position -> startActivity(new Intent(mActivity, screens[position])));
        gridView.setAdapter(adapter);
    }
}
