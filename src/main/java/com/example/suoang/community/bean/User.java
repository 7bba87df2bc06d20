/*
 * Public fields let fastjson fill a User by name, and fields absent from the JSON stay 0.
 */
package com.example.suoang.community.bean;

import com.alibaba.fastjson.JSONObject;

//登录的用户, 由 fastjson 按字段名填入
public class User {
    public int id;
    public int verifyStatus;
    public int auditStatus;
    public int volunteerService;

    //登录返回的用户; 返回为空或 responseStatus 不是 1 时为 null
    public User parseAdminData(JSONObject json) {
        if (json == null || json.getIntValue("responseStatus") != 1) {
            return null;
        }
        // Maps the "data" object onto a new User. No state of this instance is used, so even an
        // empty User can make the call.
        return json.getObject("data", User.class);
    }

    public int getId() {
        return id;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public int getVolunteerService() {
        return volunteerService;
    }
}
