package com.privovio.identification.ui.nfcmanager.choose;

import android.os.Bundle;

import com.privovio.basebusiness.model.CardAddedEvent;
import com.privovio.identification.LayoutRes;
import com.privovio.identification.ViewIds;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.ui.nfcmanager.NfcManageFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.resources.BaseActivity;

/**
 * Chooses the worker who gets a card: lists the workers without a card, and the one tapped is
 * given the card (note and token from the extras); the screen closes once the card is added.
 */
public class NfcChooseUserActivity extends BaseActivity {

  public String title;

  public String token;

  @Override
  public int getLayoutId() {
    return LayoutRes.identification_activity_nfc_choose_user;
  }

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    IdentificationComponentFactory.INSTANCE.inject(this);
    super.onCreate(savedInstanceState);
    if (title != null) {
      setTitle(title.toUpperCase());
    }
    EventBus.getDefault().register(this);
    if (savedInstanceState == null) {
      loadRootFragment(ViewIds.container, NfcManageFragment.newInstance(1, false, true, title, token));
    }
  }

  @Override
  protected void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void onDone(CardAddedEvent event) {
    finish();
  }
}
