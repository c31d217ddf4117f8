package com.privovio.user.di;

import com.privovio.user.ui.detail.dialog.ZalbeNexChooseFragment;

import dagger.android.AndroidInjector;

/**
 * Injects ZalbeNexChooseFragment; the interface name differs from the target type.
 */
public interface StaffRoleDialogFragmentSubcomponent extends AndroidInjector<ZalbeNexChooseFragment> {
    interface Builder extends AndroidInjector.Factory<ZalbeNexChooseFragment> {
    }
}
