/*
 * Eager singleton holding one User for the whole process. A null user is what MainActivity treats
 * as not logged in.
 */
package com.example.suoang.community.bean;

//保存登录的用户
public class UserDataManager {
    private static final UserDataManager instance = new UserDataManager();
    private User user;

    public static UserDataManager getInstance() {
        return instance;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
