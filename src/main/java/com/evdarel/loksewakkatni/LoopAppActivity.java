package com.evdarel.loksewakkatni;

/**
 * Opened by the home toolbar's launch icon with extra "ITEM" (the last screen id). What it shows
 * is not part of this code base, so it is an empty screen.
 */
public class LoopAppActivity extends android.support.v7.app.AppCompatActivity {
}
