/*
 * Generic wrapper whose data list holds the server's items of type T.
 */
package com.example.suoang.community.bean;

import java.util.List;

//新闻服务器的返回
public class News<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
