/*
 * Main screen with a bottom bar; on create it puts a new HomePageFragment into main_container.
 * Each tap on a bar item either swaps in a fresh fragment instance or, for the audit item, opens
 * ExamineActivity only when UserDataManager holds a user, and otherwise shows the login prompt.
 * Fragments are rebuilt on every tap, so none keeps its state across switches.
 */
package com.example.suoang.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.example.suoang.community.R;
import com.example.suoang.community.bean.UserDataManager;

//主界面: 底部的首页, 街坊, 审核
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_home).setOnClickListener(this);
        findViewById(R.id.main_neighborhood).setOnClickListener(this);
        findViewById(R.id.main_examine).setOnClickListener(this);
        showFragment(new HomePageFragment());
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment is in the container; commit is applied later on the main
        // looper, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_home:
                showFragment(new HomePageFragment());
                break;
            case R.id.main_neighborhood:
                showFragment(new NeighborhoodFragment());
                break;
            case R.id.main_examine:
                if (UserDataManager.getInstance().getUser() == null) {
                    GoLoginAlertDialogHelp.makeDialog(this, "需要通过登录才可以查看审核状态哦").show();
                } else {
                    startActivity(new Intent(this, ExamineActivity.class));
                }
                break;
        }
    }
}
