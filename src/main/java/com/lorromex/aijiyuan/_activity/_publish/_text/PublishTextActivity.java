/*
 * A bare text entry screen: one EditText made in code is the whole content, with no layout or
 * action attached.
 */
package com.lorromex.aijiyuan._activity._publish._text;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class PublishTextActivity extends AppCompatActivity {
    public static void start(Activity activity, int type) {
        activity.startActivity(new Intent(activity, PublishTextActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new EditText(this));
    }
}
