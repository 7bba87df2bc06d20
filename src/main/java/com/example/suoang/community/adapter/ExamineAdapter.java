/*
 * Relies on ArrayAdapter's default binding. The raw List is taken unchecked and becomes the
 * adapter's backing data.
 */
package com.example.suoang.community.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.example.suoang.community.bean.ExamineInfo;

import java.util.List;

//审核列表: 每行是 ExamineInfo.toString(), 审核的事项和审核状态
public class ExamineAdapter extends ArrayAdapter<ExamineInfo> {

    public ExamineAdapter(List list, Context context) {
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
