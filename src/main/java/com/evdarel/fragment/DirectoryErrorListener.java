package com.evdarel.fragment;

/**
 * On any directory error, only the search dialog is closed and no message is shown.
 */
final class DirectoryErrorListener  implements com.a.a.z {
    private UserDirectoryFragment fragment;

    DirectoryErrorListener(UserDirectoryFragment fragment1){
        fragment = fragment1;
    }

    @Override
    public void a(com.a.a.af error) {

        //handling timeout error and other errors
        fragment.searchDialog.dismiss();
    }
}
