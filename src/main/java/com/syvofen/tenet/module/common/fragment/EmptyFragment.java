/*
 * Fragment using the common empty layout binding; its loadData does nothing, so it fetches no
 * data.
 */
package com.syvofen.tenet.module.common.fragment;

import com.syvofen.tenet.base.BaseNoCacheFragment2;
import com.syvofen.tenet.databinding.CommonFragmentEmptyBinding;

public class EmptyFragment extends BaseNoCacheFragment2<CommonFragmentEmptyBinding> {

    @Override
    public void loadData() {

    }
}
