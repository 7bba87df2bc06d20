/*
 * Shows only the shared header, titled 志愿服务; its back view closes the screen.
 */
package com.example.suoang.community.activity;

public class VolunteerActivity extends HeadActivity {

    public VolunteerActivity() {
        super("志愿服务");
    }
}
