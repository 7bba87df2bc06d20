/*
 * Shows only the shared header, titled 忘记密码; its back view closes the screen.
 */
package com.example.suoang.community.activity;

public class ForgetPasswordActivity extends HeadActivity {

    public ForgetPasswordActivity() {
        super("忘记密码");
    }
}
