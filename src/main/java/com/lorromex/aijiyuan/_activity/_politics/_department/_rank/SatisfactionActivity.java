/*
 * Ranks departments by satisfaction. A RecyclerView made in code is the content, and the degree
 * answer replaces the adapter's data when it arrives. The list keeps the order the server sends,
 * and a failed request, having no handler, leaves it empty.
 */
package com.lorromex.aijiyuan._activity._politics._department._rank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartmentDegreeAdapter;
import com.lorromex.aijiyuan._activity._politics._select.PoliticsSelectItem;
import com.lorromex.aijiyuan._api.Api;

import java.util.List;

public class SatisfactionActivity extends AppCompatActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SatisfactionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("满意度排行");
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        PoliticsDepartmentDegreeAdapter adapter = new PoliticsDepartmentDegreeAdapter();
        // The adapter is bound before any data arrives, so setNewData later refreshes the shown
        // list in place.
        adapter.bindToRecyclerView(list);
        setContentView(list);
        Api.get("politics/degree", new TypeToken<List<PoliticsSelectItem>>() {}.getType(),
                adapter::setNewData, null);
    }
}
