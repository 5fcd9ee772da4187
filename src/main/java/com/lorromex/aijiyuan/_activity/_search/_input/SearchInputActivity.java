/*
 * Searches questions by keyword. The shared input layout is relabelled, and each tap puts a new
 * search instance of the department list, built from the current text, into fl_content, replacing
 * any earlier results.
 */
package com.lorromex.aijiyuan._activity._search._input;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentFragment;
import com.xsrm.news.neihuang.R;

public class SearchInputActivity extends AppCompatActivity {
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, SearchInputActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        EditText keyword = findViewById(R.id.et_input);
        keyword.setHint("关键词");
        Button search = findViewById(R.id.btn_ok);
        search.setText("搜索");
        // commit() is asynchronous, so the results appear on a later pass of the main looper.
        search.setOnClickListener(v -> getSupportFragmentManager().beginTransaction().replace(R.id.fl_content,
                PoliticsDepartmentFragment.newSearchInstance(keyword.getText().toString())).commit());
    }
}
