/*
 * Row-tap callback; CommunityAdapter calls it with the tapped item's link.
 */
package com.example.suoang.community.until;

//列表点击，传出该行的链接
public interface OnItemClickListener {
    void onItemClick(String link);
}
