/*
 * Builds, but does not show, a prompt with the given message. Its 去登录 button opens LoginActivity
 * from the passed context, and 取消 only dismisses it, so callers call show() themselves.
 */
package com.example.suoang.community.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

//提示去登录的对话框
public class GoLoginAlertDialogHelp {

    public static AlertDialog makeDialog(final Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The passed context starts the screen, so callers pass an Activity, as
                        // MainActivity does.
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .create();
    }
}
