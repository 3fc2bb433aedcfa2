package com.evdarel.loksewakkatni;

/**
 * The launch icon's screen on API 21 and up; like LoopAppActivity, its content is not part of
 * this code base.
 */
public class LoopAppLandscapeActivity extends LoopAppActivity {
}
