/*
 * Bean whose title and link fastjson fills by field name. parseListData turns a response's "data"
 * array into such beans and keeps them on this instance for getmListCommunity.
 */
package com.example.suoang.community.bean;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//社区动态
public class CommunityInfo {
    public String title;
    public String link;
    private List<CommunityInfo> mListCommunity;

    public void parseListData(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        // A missing or non-array "data" gives an empty list rather than null.
        mListCommunity = data == null ? new ArrayList<CommunityInfo>() : JSON.parseArray(data.toString(), CommunityInfo.class);
    }

    public List<CommunityInfo> getmListCommunity() {
        return mListCommunity;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
