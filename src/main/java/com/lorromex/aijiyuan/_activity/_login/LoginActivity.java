/*
 * Logs a user in by name. The shared input layout is relabelled, and each tap sends the current
 * text to the login path. On success the returned token goes to the application and the screen
 * closes. On failure the server's message is toasted and the screen stays open for another try.
 */
package com.lorromex.aijiyuan._activity._login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lorromex.aijiyuan._api.Api;
import com.wrq.library.base.BaseApplication;
import com.xsrm.news.neihuang.R;

public class LoginActivity extends AppCompatActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input);
        EditText name = findViewById(R.id.et_input);
        name.setHint("用户名");
        Button login = findViewById(R.id.btn_ok);
        login.setText("登录");
        login.setOnClickListener(v -> Api.get("login", String.class, (String token) -> {
            BaseApplication.getInstance().setToken(token);
            finish();
        }, (code, msg) -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show(), "name", name.getText().toString()));
    }
}
