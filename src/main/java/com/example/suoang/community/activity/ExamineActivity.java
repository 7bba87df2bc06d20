/*
 * Shows the logged-in user's audit records. On creation it binds the views, reads the User from
 * UserDataManager and posts that user's id to the examine endpoint. The JSON reply is parsed into
 * ExamineInfo entries, and entries with audit state 2 are dropped. The rest feed an ExamineAdapter
 * on the list; an empty result shows a placeholder image instead. initData must run before
 * getExamine, because the request reads mUser, which initData fills.
 */
package com.example.suoang.community.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.example.suoang.community.R;
import com.example.suoang.community.adapter.ExamineAdapter;
import com.example.suoang.community.bean.ExamineInfo;
import com.example.suoang.community.bean.User;
import com.example.suoang.community.bean.UserDataManager;
import com.example.suoang.community.until.Macro;
import com.example.suoang.community.until.T;
import com.example.suoang.community.until.Util;
import com.example.suoang.community.until.netUntil.MyAsyncHttpClient;
import com.example.suoang.community.until.netUntil.MyJsonResponse;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ExamineActivity extends Activity {

    @BindView(R.id.public_head_back)
    ImageView imgback;
    @BindView(R.id.public_head_title)
    TextView tittle;
    @BindView(R.id.public_head_in)
    TextView camera;
    @BindView(R.id.exmine_img)
    ImageView noExmine;

    @BindView(R.id.examine_list)
    ListView mListView;

    /**
     * Filled in initData from UserDataManager; getExamine reads its id, so the request assumes a
     * user is already stored there.
     */
    User mUser;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examine);
        // Binding has to come before initData, which dereferences imgback and tittle; without it
        // those fields are still null.
        ButterKnife.bind(this);
        initData();
        getExamine();


    }

    private void initData() {
        mUser = UserDataManager.getInstance().getUser();
       imgback.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               ExamineActivity.this.finish();
           }
       });

        tittle.setText("审核状态信息");
    }

    private void getExamine(){
        String[] key={"userId"};
        Object[] value={mUser.getId()};

        // The key and value arrays are paired by index, so {"userId"} with {id} becomes a
        // one-entry map, serialised to a JSON string and then wrapped as the post parameters.
        String requestString= JSON.toJSONString(Util.buildPostMap(key,value));
        final RequestParams requestParams=Util.buildPostParams(requestString);

        MyAsyncHttpClient.post(this, Macro.examineInfo,requestParams,new MyJsonResponse(){
            @Override
            public void onMySuccess(JSONObject response) {
                super.onMySuccess(response);
                ExamineInfo examineInfo = new ExamineInfo();
                examineInfo.parseListData(response);
                List<ExamineInfo> mList = examineInfo.getmListExamineInfo();
                // Raw list built fresh on every reply, so repeated calls never accumulate old
                // entries.
                List mExamineInfo = new ArrayList<>();

                // keep only entries whose audit state is not 2
                for (int i = 0; i < mList.size(); i++){
                    if (mList.get(i).getAudit() != 2){
                        mExamineInfo.add(mList.get(i));
                    }
                }

                // When nothing came back, or every entry had audit state 2, the adapter is never
                // set and only the placeholder image is made visible.
                if (mExamineInfo.size() == 0){
                    noExmine.setVisibility(View.VISIBLE);
                }else {
                    mListView.setAdapter(new ExamineAdapter(mExamineInfo,ExamineActivity.this));

                }

            }

            @Override
            public void onMyFailure(JSONObject response) {
                // On failure the list keeps whatever it showed before; only a short toast is
                // raised.
                T.showShort(ExamineActivity.this,"网络可能有问题哦~");
            }
        });



    }
}
