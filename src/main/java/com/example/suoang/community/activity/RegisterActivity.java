/*
 * Shows only the shared header, titled 注册; its back view closes the screen.
 */
package com.example.suoang.community.activity;

public class RegisterActivity extends HeadActivity {

    public RegisterActivity() {
        super("注册");
    }
}
