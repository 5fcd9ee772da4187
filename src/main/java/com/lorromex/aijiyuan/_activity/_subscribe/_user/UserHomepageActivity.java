/*
 * Shows one person's questions: start puts personId and flag in the intent, and onCreate passes
 * them to a department list fragment that fills the window.
 */
package com.lorromex.aijiyuan._activity._subscribe._user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;

public class UserHomepageActivity extends AppCompatActivity {
    public static void start(Context context, String personId, int flag) {
        context.startActivity(new Intent(context, UserHomepageActivity.class)
                .putExtra("personId", personId).putExtra("flag", flag));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag reads as 1, and a missing personId as null.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                PoliticsDepartmentFragment.newInstanceWithOtherId(getIntent().getStringExtra("personId"),
                        getIntent().getIntExtra("flag", 1))).commit();
    }
}
