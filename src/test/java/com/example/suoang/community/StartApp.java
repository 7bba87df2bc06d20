/*
 * Starts the local server and launches the app's launcher activity. Once the home list has rows,
 * it prints the activity's class name and, depth first, the text of every shown TextView in the
 * window.
 */
package com.example.suoang.community;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start, not a test: `mvn -q test -Dtest=StartApp` launches it and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppTest.startServer();
        Activity main = AppTest.launch();
        final ViewGroup list = main.findViewById(R.id.home_recycleview);
        // Counts laid-out children rather than adapter items, so the rows exist as views and get
        // printed.
        AppTest.waitFor(() -> list.getChildCount() > 0);
        System.out.println(main.getClass().getName() + " shows:");
        print(main.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown skips views that are hidden themselves or sit inside hidden parents.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
