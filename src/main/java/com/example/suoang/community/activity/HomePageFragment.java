/*
 * Home tab that shows a rotating banner above one RecyclerView, which switches between a paged
 * community feed and a news feed. Two tabs choose the feed. Selecting a tab resets that feed's
 * paging and reloads it, and pulling up for more advances the page (community) or the news start
 * index and reloads. Each successful reply either replaces the backing list on the first page or
 * appends to it. It then builds a fresh adapter over that list, so the whole list is re-bound each
 * time. mName, mPage, nid and sub are shared state between the tab listener, the load-more
 * listener and the two request methods, and decide which feed a load-more extends.
 */
package com.example.suoang.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.suoang.community.R;
import com.example.suoang.community.adapter.CommunityAdapter;
import com.example.suoang.community.adapter.NewsAdapter;
import com.example.suoang.community.bean.AllInfo;
import com.example.suoang.community.bean.CommunityInfo;
import com.example.suoang.community.bean.News;
import com.example.suoang.community.until.Macro;
import com.example.suoang.community.until.OnItemClickListener;
import com.example.suoang.community.until.T;
import com.example.suoang.community.until.Util;
import com.example.suoang.community.until.netUntil.MyAsyncHttpClient;
import com.example.suoang.community.until.netUntil.MyJsonResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HomePageFragment extends Fragment {
    private NewsAdapter mNewsAdapter;
    private CommunityAdapter mCommunityAdapter;
    private RecyclerView home_recy;
    private RefreshLayout refreshLayout;
    private Banner banner;
    private TabLayout tabLayout;
    private TextView tittle;
    private ImageView imgback;
    /**
     * Text of the last selected tab; it stays null until the user picks a tab, and the load-more
     * listener treats null the same as the community tab.
     */
    public String mName;
    /**
     * News sub-id; it starts at 0 and is advanced before each news load, so it is always between 1
     * and 4 when sent.
     */
    private int sub=0;
    /**
     * Start index for the news request; it is reset to 1 on tab selection and grows by 10 per
     * load-more.
     */
    private int nid=1;
    /**
     * Community page number; page 1 replaces the list, and any higher page appends to it.
     */
    public int mPage=1;
    /**
     * Backing list for the community adapter; it may be swapped for the list parsed from a reply,
     * so adapters are rebuilt rather than notified.
     */
    public List mCommunity=new ArrayList();
    private List<AllInfo> mNews=new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_homepage,container,false);
        banner=view.findViewById(R.id.banner);
        tabLayout=view.findViewById(R.id.tabLayout);
        imgback=view.findViewById(R.id.public_head_back);
        tittle=view.findViewById(R.id.public_head_title);
        refreshLayout=view.findViewById(R.id.home_refreshLayout);
        home_recy=view.findViewById(R.id.home_recycleview);
        // initView has to add the tabs and set up the banner before the first community load and
        // before listeners are attached. The community feed is fetched up front because no
        // tab-selection event fires for the default tab.
        initView();
        getCommunityInfo();
        refreshData();
        changeNews();

        return view;
    }

    private void seeNewsInfo(){
        mNewsAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String link) {
                Intent intent=new Intent(getActivity(),NewsActivity.class);
                intent.putExtra("url",link);
                startActivity(intent);
            }
        });

    }
    private void seeCommuntyInfo(){
        mCommunityAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(String link) {
                Intent intent=new Intent(getActivity(),NewsActivity.class);
                intent.putExtra("url",link);
                startActivity(intent);
            }
        });
    }

    //加载不同的界面
    private void changeNews(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                 // Stored so the load-more listener knows which feed to extend.
                 mName=(String)tab.getText();

                if (mName.equals("时政要闻")){
                    // Cycles the sub-id on each selection of the news tab. From 0 it goes 1, 2, 3,
                    // 4; the fifth selection makes it 5, which wraps back to 1.
                    sub++;
                    if (sub>4){
                        sub=1;
                    }
                    nid=1;
                    getNewsInfo();

                }else {
                   // Going back to the community tab always restarts from page 1, which replaces
                   // rather than appends the list.
                   mPage=1;
                   getCommunityInfo();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void makeView(){
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        home_recy.setLayoutManager(linearLayoutManager);
        // A new adapter is created on every reply, because mCommunity may now be a different list
        // object.
        mCommunityAdapter=new CommunityAdapter(mCommunity,getActivity());
        home_recy.setAdapter(mCommunityAdapter);
        // The guard keeps the divider from being added again each time the view is rebuilt.
        if (home_recy.getItemDecorationCount()==0)
            home_recy.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
        // The click listener has to be re-attached, because the adapter it was set on has just
        // been replaced.
        seeCommuntyInfo();
    }
    //获得社区动态信息
    private void getCommunityInfo(){
        String[] key={"page"};
        Object[] value={mPage};

        String requestString=JSON.toJSONString(Util.buildPostMap(key,value));
        final RequestParams requestParams=Util.buildPostParams(requestString);

        MyAsyncHttpClient.post(getActivity(),Macro.getCommunityInfo,requestParams,new MyJsonResponse(){
            @Override
            public void onMySuccess(JSONObject response) {
                super.onMySuccess(response);
                CommunityInfo mCommunityInfo=new CommunityInfo();
                mCommunityInfo.parseListData(response);
                List list=mCommunityInfo.getmListCommunity();
                // Page 1 takes the parsed list as is; later pages append to it. For example, after
                // pages 1 and 2 the list holds both pages' items in order.
                if (mPage!=1){
                    mCommunity.addAll(list);
                }else {
                    mCommunity=list;
                }

                makeView();

            }

            @Override
            public void onMyFailure(JSONObject response) {
                T.showShort(getActivity(),"网络可能有问题哦~");
            }

        });

    }

    //获得新闻信息，刷新新闻界面
    private void getNewsInfo(){
        String[] key={"ver","subid","dir","nid","stamp","cnt"};
        // Values pair by index with the keys above. subid and nid come from state, and cnt asks
        // for 10 items per request, which matches the step of 10 used for nid on load-more.
        Object[] value={"0000000",sub,1,nid,"20140321000000","10"};
        String params=Util.buildGetParams(value.length,key,value);
        MyAsyncHttpClient.get(getActivity(),Macro.newsServer+"newsClient/news_list"+params,new MyJsonResponse(){
            @Override
            public void onMySuccess(JSONObject response) {
                super.onMySuccess(response);
                Gson gson=new Gson();
                // Gson needs the TypeToken to keep the generic AllInfo element type of News; the
                // org.json reply is round-tripped through its string form for this.
                News<AllInfo> data=gson.fromJson(String.valueOf(response),new TypeToken<News<AllInfo>>(){}.getType());
                LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
                home_recy.setLayoutManager(linearLayoutManager);
                // nid of 1 means a fresh list after a tab selection; any other value means a
                // load-more whose items are appended.
                if (nid!=1){
                    mNews.addAll(data.getData());
                }else {
                    mNews=data.getData();
                }
                mNewsAdapter=new NewsAdapter(mNews,getActivity());
                home_recy.setAdapter(mNewsAdapter);
                // The decoration is shared with the community view, so whichever feed loads first
                // adds it, and the other skips it.
                if (home_recy.getItemDecorationCount()==0)
                    home_recy.addItemDecoration(new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL));
                seeNewsInfo();



            }

            @Override
            public void onMyFailure(JSONObject response) {
                T.showShort(getActivity(),"网络可能有问题哦~");
            }
        });
    }


    //刷新数据
    private void refreshData(){

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Pull-to-refresh is disabled in initView; this only closes the indicator after
                // 2000 ms and fetches nothing.
                refreshlayout.finishRefresh(2000);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The indicator is closed on a fixed 2000 ms delay, independent of when the
                // request below finishes.
                refreshlayout.finishLoadMore(2000);
                // A null mName (no tab picked yet) or the community tab goes to the else branch
                // and loads the next page. The news tab advances nid instead; for example, 1
                // becomes 11, then 21.
                if (mName!=null&&!mName.equals("社区动态")){
                    if (mName.equals("时政要闻")){
                        nid+=10;
                        getNewsInfo();
                    }
                }else {
                    mPage+=1;
                    getCommunityInfo();
                }

            }
        });
    }

    private void initView(){
        String[] images={Macro.appServer+"web/img/Switch/one2.png",
                        Macro.appServer+"web/img/Switch/one1.png",Macro.appServer+"web/img/Switch/one3.png"};
        banner.setBannerStyle(4);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(5000);
        banner.setImages(images, new Banner.OnLoadImageListener(){
            @Override
            public void OnLoadImage(ImageView view, Object url) {
                Glide.with(getActivity()).load(url).into(view);
            }
        });
        tabLayout.addTab(tabLayout.newTab().setText("社区动态"));
        tabLayout.addTab(tabLayout.newTab().setText("时政要闻"));
        tittle.setText("首页");
        imgback.setVisibility(View.GONE);
        // Only load-more is active; refresh is switched off, which is why its listener does no
        // loading.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
    }



}
