/*
 * Hosts the by-worker NFC management page and offers a search menu item. Choosing search opens
 * "/nfc/search" with search type 0.
 */
package com.privovio.identification.ui.nfcmanager;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.privovio.identification.LayoutRes;
import com.privovio.identification.MenuIds;
import com.privovio.identification.R;
import com.privovio.identification.ViewIds;
import com.privovio.identification.di.IdentificationComponentFactory;

import app.core.router.Router;
import app.resources.BaseActivity;

/**
 * NFC card management by worker: hosts NfcManageByUserFragment; the search item opens
 * "/nfc/search" for workers.
 */
public class NfcManageActivity extends BaseActivity {

  @Override
  public int getLayoutId() {
    return LayoutRes.identification_activity_nfc_manage;
  }

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate so dependencies exist when the base class sets up the
    // screen.
    IdentificationComponentFactory.INSTANCE.inject(this);
    super.onCreate(savedInstanceState);
    // After recreation the fragment manager restores the fragment, so it is only added on first
    // creation to avoid adding a second copy.
    if (savedInstanceState == null) {
      loadRootFragment(ViewIds.container, new NfcManageByUserFragment());
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(MenuIds.menu_nfc_manage, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.item_search) {
      // search_type 0 selects the worker search on the target screen.
      Router.build("/nfc/search").withInt("search_type", 0).navigate(this);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
