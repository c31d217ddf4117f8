package com.ui.android.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import h.q.e.f.b;
import h.q.e.h.d;
import h.q.e.h.i_2;

/**
 * Hands the incoming intent to the router and closes itself on either outcome, so it never stays
 * on screen.
 */
public class SchemeFilterActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v.a.a.a("onCreate");
        b.y(this, new d() {
            @Override
            public void b(i_2 routeResult) {
                v.a.a.a("onSuccess");
                // Finishing in both callbacks keeps this screen from staying open after the route
                // ends.
                finish();
            }

            @Override
            public void a(i_2 routeResult, int error) {
                v.a.a.a("onError");
                finish();
            }
        });
    }

}
