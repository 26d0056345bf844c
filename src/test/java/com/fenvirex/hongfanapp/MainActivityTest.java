/*
 * Opens the home screen and checks that its top bar and title view are visible and that the title
 * reads the app name, as MainActivity's initView sets it through TopbarView.
 */
package com.fenvirex.hongfanapp;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheTitleBarWithTheAppName() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_topbar).getVisibility());
        TextView title = activity.findViewById(R.id.tv_title);
        assertEquals(View.VISIBLE, title.getVisibility());
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
    }
}
