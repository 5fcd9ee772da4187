/*
 * Shows one question as plain text. A padded TextView is the whole content, and the question with
 * the id extra is fetched and written as title, comment and reply, split by blank lines. A failed
 * request writes the server's message instead.
 */
package com.lorromex.aijiyuan._activity._politics._department._detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan._activity._politics._department.PoliticsDepartItem;
import com.lorromex.aijiyuan._api.Api;

public class PoliticsDepartDetailActivity extends AppCompatActivity {
    public static void start(Activity activity, String proliticsId) {
        activity.startActivity(new Intent(activity, PoliticsDepartDetailActivity.class).putExtra("id", proliticsId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(30, 30, 30, 30);
        setContentView(text);
        // A null id is left out of the query by Api.
        Api.get("politics/detail", PoliticsDepartItem.class, (PoliticsDepartItem item) -> text.setText(
                item.getTitle() + "\n\n" + item.getComment() + "\n\n回复：" + item.getReplayContent()),
                (code, msg) -> text.setText(msg), "id", getIntent().getStringExtra("id"));
    }
}
