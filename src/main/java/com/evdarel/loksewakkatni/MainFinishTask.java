/*
 * Runnable that finishes the MainActivity it holds whenever it is run.
 */
package com.evdarel.loksewakkatni;

final class MainFinishTask implements Runnable {
    private MainActivity activity;

    MainFinishTask(MainActivity a) {this.activity = a;}

    @Override
    public final void run() {this.activity.finish();}
}
