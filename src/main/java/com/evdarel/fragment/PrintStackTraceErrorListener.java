package com.evdarel.fragment;

/**
 * Only prints the error's stack trace. No dialog or progress indicator is touched.
 */
final class PrintStackTraceErrorListener   implements com.a.a.z {

    private UserDirectoryFragment fragment;
    PrintStackTraceErrorListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void a(com.a.a.af error) {

        error.printStackTrace();
    }

}
