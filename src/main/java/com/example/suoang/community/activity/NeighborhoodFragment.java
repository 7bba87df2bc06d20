/*
 * Builds a grid of eight feature tiles from paired icon and label arrays and routes taps by grid
 * position. Six tiles only show a short toast. The second and third tiles check the current user
 * in order (logged in, then verified, then audited) before opening the neighbors screen or the
 * volunteer screen. The user is read again from UserDataManager on every tap, so the checks follow
 * login state that changed after the view was built.
 */
package com.example.suoang.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.suoang.community.R;
import com.example.suoang.community.adapter.GoverAdapter;
import com.example.suoang.community.bean.Moudle;
import com.example.suoang.community.bean.User;
import com.example.suoang.community.bean.UserDataManager;
import com.example.suoang.community.until.T;

import java.util.ArrayList;
import java.util.List;

public class NeighborhoodFragment extends Fragment {
        private GridView neighGrid;
        private List<Moudle> list;
        private ImageView imgback;
        private TextView tittle;
        /**
         * Last user read from UserDataManager; null means nobody is logged in, which sends tiles 1
         * and 2 to the login dialog.
         */
        private User mUser;
        @Override
        @Nullable
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.activity_neighborhood,container,false);
            imgback=view.findViewById(R.id.public_head_back);
            tittle=view.findViewById(R.id.public_head_title);
            neighGrid=view.findViewById(R.id.neighborhood_grid);

            // initData must run before initView because the adapter is built from list.
            initData();
            initView();
            setGridClickListener();
            return view;
        }


        private void setGridClickListener(){
        neighGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read again on each tap rather than reusing the value from initData, so a login
                // or status change since onCreateView is seen.
                mUser = UserDataManager.getInstance().getUser();
                // Positions follow the order in which initData added entries to list, so position
                // 1 is the second icon and label pair.
                switch (position){
                    case 0:
                        T.showShort(getActivity(),"该模块正在开发，敬请期待");
                        break;
                    case 1:
                        // The null check must come first, because the later branches call getters
                        // on mUser.
                        if (mUser == null) {
                            GoLoginAlertDialogHelp.makeDialog(getActivity(), "需要通过登录才可以查看邻居们哦").show();
                        } else if (mUser != null && mUser.getVerifyStatus() == 0) {
                            T.showShort(getActivity(), "需要认证才可以查看邻居们哦");
                        } else if (mUser != null && mUser.getAuditStatus() == 0 || mUser.getAuditStatus() == -1) {
                            T.showShort(getActivity(), "需要通过审核才可以查看邻居们哦");
                        } else {
                            startActivity(new Intent(getActivity(), MyNeiAcitivity.class));
                        }
                        break;
                    case 2:
                        if(mUser == null) {
                            GoLoginAlertDialogHelp.makeDialog(getActivity(), "需要通过登录才可以申请成为志愿者哦").show();
                        }else if (mUser != null && mUser.getVerifyStatus() == 0){
                            T.showShort(getActivity(), "需要认证才可以申请成为志愿者哦");

                        }else if(mUser != null && mUser.getAuditStatus() == 0 || mUser.getAuditStatus() == -1){
                            T.showShort(getActivity(), "需要通过审核才申请成为志愿者哦");

                        }
                        else{
                            // A volunteer service value of 1 only shows a toast; any other value
                            // opens VolunteerActivity.
                            if(mUser.getVolunteerService() == 1){
                                T.showShort(getActivity(), "您已经是志愿者了哦");
                            } else {
                                Intent mIntent = new Intent();
                                mIntent.setClass(getActivity(),VolunteerActivity.class);
                                startActivity(mIntent);
                            }
                        }
                        break;
                    case 3:
                        T.showShort(getActivity(),"该模块正在开发，敬请期待");

                        break;
                    case 4:
                        T.showShort(getActivity(),"该模块正在开发，敬请期待");

                        break;
                    case 5:
                        T.showShort(getActivity(),"该模块正在开发，敬请期待");
                        break;
                    case 6:
                        T.showShort(getActivity(),"该模块正在开发，敬请期待");
                        break;
                    case 7:
                        T.showShort(getActivity(),"该模块正在开发，敬请期待");
                        break;
                    // Positions past 7 do nothing; initData adds exactly eight entries, so
                    // positions run from 0 to 7.
                    default:
                        break;
                }
            }
        });
    }
        private void initView() {
        GoverAdapter goverAdapter = new GoverAdapter(getActivity(), list);
        neighGrid.setAdapter(goverAdapter);

        // Hides the back button in the shared header and puts this screen's title in the same
        // header.
        imgback.setVisibility(View.GONE);
        tittle.setText("街坊");
    }
        private void initData() {
        list = new ArrayList<>();
        // pic and name are parallel arrays. The loop is bounded by pic.length, so a shorter name
        // array would throw ArrayIndexOutOfBoundsException, and extra names would be ignored.
        int[] pic = {R.mipmap.rental, R.mipmap.neighborhood, R.mipmap.volunteer, R.mipmap.vitality, R.mipmap.culture, R.mipmap.business, R.mipmap.life, R.mipmap.property};
        String[] name = {"租房信息", "邻居们", "志愿服务", "活力半岛", "文化半岛", "半岛商圈", "绿色生活", "智慧物业"};
        for (int i = 0; i < pic.length; i++) {
            Moudle shequMoudle = new Moudle();
            shequMoudle.setPic(pic[i]);
            shequMoudle.setName(name[i]);
            list.add(shequMoudle);
        }
        // This early read is replaced on the first tap, since the click handler fetches the user
        // again.
        mUser = UserDataManager.getInstance().getUser();

    }

    }
