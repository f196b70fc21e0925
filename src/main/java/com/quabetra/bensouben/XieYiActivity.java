package com.quabetra.bensouben;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class XieYiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xie_yi);
    }
}
