/*
 * Audit item filled by fastjson by field name. parseListData keeps the response's "data" array as
 * a list on this instance.
 */
package com.example.suoang.community.bean;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

//审核信息: 审核的事项和审核状态
public class ExamineInfo {
    public String name;
    public int audit;
    private List<ExamineInfo> mListExamineInfo;

    public void parseListData(JSONObject response) {
        JSONArray data = response.optJSONArray("data");
        // A missing or non-array "data" gives an empty list, never null.
        mListExamineInfo = data == null ? new ArrayList<ExamineInfo>() : JSON.parseArray(data.toString(), ExamineInfo.class);
    }

    public List<ExamineInfo> getmListExamineInfo() {
        return mListExamineInfo;
    }

    public int getAudit() {
        return audit;
    }

    @Override
    public String toString() {
        // Any audit value other than 0 or 1 reads as not passed; for example, audit 2 gives the
        // name, two spaces, then 审核未通过.
        return name + "  " + (audit == 0 ? "审核中" : audit == 1 ? "审核通过" : "审核未通过");
    }
}
