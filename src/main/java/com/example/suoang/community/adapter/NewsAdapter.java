/*
 * Same rows and click behaviour as CommunityAdapter; the subclass type lets code tell the news
 * list from the community list.
 */
package com.example.suoang.community.adapter;

import android.content.Context;

import com.example.suoang.community.bean.AllInfo;

import java.util.List;

//新闻列表: 同社区动态列表, 每行是一条 AllInfo
public class NewsAdapter extends CommunityAdapter {

    public NewsAdapter(List<AllInfo> list, Context context) {
        super(list, context);
    }
}
