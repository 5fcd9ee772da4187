/*
 * The launcher screen: on create it puts a new department list fragment into the window's content
 * view, with no layout of its own.
 */
package com.lorromex.aijiyuan;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, PoliticsDepartmentFragment.newInstance()).commit();
    }
}
