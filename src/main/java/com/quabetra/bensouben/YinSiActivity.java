package com.quabetra.bensouben;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class YinSiActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yin_si);
    }
}
