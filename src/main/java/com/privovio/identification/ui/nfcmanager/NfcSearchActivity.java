/*
 * Hosts one results fragment and passes it the trimmed text of the search field once the user
 * stops typing. onCreate picks a card list or a worker list from the search_type extra, and search
 * sends each query to whichever of the two was created.
 */
package com.privovio.identification.ui.nfcmanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.privovio.identification.LayoutRes;
import com.privovio.identification.ViewIds;
import com.privovio.identification.di.IdentificationComponentFactory;
import com.privovio.identification.ui.nfcmanager.cards.NfcManageByCardSubByCardSubFragment;

import java.util.concurrent.TimeUnit;

import app.resources.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.jakewharton.rxbinding3.widget.RxTextView;

/**
 * Searches NFC cards (extra search_type 1) or workers and their cards (any other type) as the
 * user types; with a card token the worker tapped gets that card.
 */
public class NfcSearchActivity extends BaseActivity {

  public String title;

  public String token;

  private NfcManageFragment workerFragment;

  private NfcManageByCardSubByCardSubFragment cardFragment;

  @Override
  public int getLayoutId() {
    return LayoutRes.identification_activity_nfc_search;
  }

  @Override
  protected boolean isLightStatusBar() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so any fields it fills are already set when title and
    // token are read below.
    IdentificationComponentFactory.INSTANCE.inject(this);
    super.onCreate(savedInstanceState);
    EditText etSearch = findViewById(ViewIds.etSearch);
    if (!TextUtils.isEmpty(title)) {
      etSearch.setHint(title);
    }
    if (getIntent().getIntExtra("search_type", 0) == 1) {
      cardFragment = NfcManageByCardSubByCardSubFragment.newInstance(2);
      loadRootFragment(ViewIds.container, cardFragment);
    } else {
      // A non-empty token means a worker is being chosen for that card, which gives type 6 and
      // chooseUser true; without a token, type 2 only lists.
      boolean chooseUser = !TextUtils.isEmpty(token);
      workerFragment = NfcManageFragment.newInstance(chooseUser ? 6 : 2, false, chooseUser, title, token);
      loadRootFragment(ViewIds.container, workerFragment);
    }
    // skipInitialValue drops the field's current text on subscribe. debounce waits for 500 ms
    // without changes, so typing "abc" quickly sends a single search for "abc", delivered on the
    // main thread.
    RxTextView.textChanges(etSearch)
        .skipInitialValue()
        .debounce(500L, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(text -> search(text.toString().trim()));
    ((TextView) findViewById(ViewIds.tvSearchCancel)).setOnClickListener(v -> finish());
  }

  private void search(String key) {
    // onCreate sets exactly one of the two fragments, and cardFragment is set only for search_type
    // 1.
    if (cardFragment != null) {
      cardFragment.search(key);
    } else {
      workerFragment.search(key);
    }
  }
}
