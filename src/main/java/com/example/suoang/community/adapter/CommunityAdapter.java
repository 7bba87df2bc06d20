/*
 * RecyclerView adapter over CommunityInfo items, or subclasses such as the AllInfo items
 * NewsAdapter passes in. It inflates one simple_list_item_1 row per item and shows the item's
 * title. Each bind sets a fresh click listener that hands that item's link to the listener from
 * setItemClickListener, so that listener must be set before any row is tapped.
 */
package com.example.suoang.community.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.suoang.community.bean.CommunityInfo;
import com.example.suoang.community.until.OnItemClickListener;

import java.util.List;

//社区动态列表: 每行显示标题, 点击时交出该行的链接
public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Raw List; each element is cast to CommunityInfo when it is bound, so an element of another
     * type fails at bind time.
     */
    private List list;
    private Context context;
    private OnItemClickListener itemClickListener;

    public CommunityAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous subclass is needed because ViewHolder is abstract; the inflated row
        // is itself a TextView.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommunityInfo item = (CommunityInfo) list.get(position);
        ((TextView) holder.itemView).setText(item.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(item.getLink());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
