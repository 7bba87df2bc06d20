/*
 * Base for screens made of the shared header alone. Each subclass's no-argument constructor passes
 * a fixed title, and onCreate writes that title into the header and makes the back view finish the
 * screen.
 */
package com.example.suoang.community.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.suoang.community.R;

//只有公共标题栏的界面: 标题和关闭界面的返回
public class HeadActivity extends Activity {
    private final String title;

    public HeadActivity(String title) {
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The header layout is the whole content view, so subclasses that don't override onCreate
        // show nothing else.
        setContentView(R.layout.public_head);
        ((TextView) findViewById(R.id.public_head_title)).setText(title);
        findViewById(R.id.public_head_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
