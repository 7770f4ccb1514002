/*
 * Fragment that hosts InsiderMainView; its permission-result override only passes the call on to
 * the superclass.
 */
package com.zaldevik.wit.iov.insider.fragment;

import androidx.annotation.NonNull;

import com.zaldevik.wit.iov.base.WitBaseFragment;
import com.zaldevik.wit.iov.insider.view.InsiderMainView;

public class InsiderMainFragment extends WitBaseFragment<InsiderMainView> {
    @Override
    public Class<InsiderMainView> createView() {
        return InsiderMainView.class;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Leaves permission handling to WitBaseFragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
