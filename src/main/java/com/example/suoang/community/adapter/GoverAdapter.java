/*
 * ArrayAdapter over Moudle tiles using item_gover. super.getView inflates or reuses the cell and
 * writes each item's toString into item_gover_name.
 */
package com.example.suoang.community.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.suoang.community.R;
import com.example.suoang.community.bean.Moudle;

import java.util.List;

//街坊的模块格子: 图标和名字
public class GoverAdapter extends ArrayAdapter<Moudle> {

    public GoverAdapter(Context context, List<Moudle> list) {
        super(context, R.layout.item_gover, R.id.item_gover_name, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ((ImageView) view.findViewById(R.id.item_gover_pic)).setImageResource(getItem(position).getPic());
        ((TextView) view.findViewById(R.id.item_gover_name)).setText(getItem(position).getName());
        return view;
    }
}
