/*
 * Shows only the shared header, titled 邻居们; its back view closes the screen.
 */
package com.example.suoang.community.activity;

public class MyNeiAcitivity extends HeadActivity {

    public MyNeiAcitivity() {
        super("邻居们");
    }
}
