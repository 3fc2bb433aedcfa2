package com.evdarel.fragment;

/**
 * On a department list error, only the loading dialog is closed.
 */
final class  DepartmentErrorListener implements com.a.a.z {
    private UserDirectoryFragment fragment;

    DepartmentErrorListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void a(com.a.a.af error) {
        fragment.loadingDialog.dismiss();
    }
}
