package com.example.suoang.community.bean;

//一条新闻: 同社区动态一样, 有标题和链接
public class AllInfo extends CommunityInfo {
}
