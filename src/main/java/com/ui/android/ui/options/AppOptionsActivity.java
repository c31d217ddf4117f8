/*
 * Shows the API domain from AppPreferences and three switches that read and write preference
 * flags: error detail display, skipping the root check, and HTTP interception.
 */
package com.ui.android.ui.options;

import android.os.Bundle;
import android.widget.Switch;
import android.widget.TextView;

import com.privovio.basebusiness.App;
import com.privovio.basebusiness.preferences.AppPreferences;
import com.ui.android.component.AppComponentFactory;
import com.ui.uid.manager.R;

import app.resources.BaseActivity;

/**
 * The hidden options screen (opened by a long press on the settings title after two taps): the
 * API domain in use and the switches kept in AppPreferences for troubleshooting.
 */
public class AppOptionsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppComponentFactory.INSTANCE.inject(this);
        super.onCreate(savedInstanceState);
        // The preferences come from the application component rather than an injected field, and
        // the lambdas below capture this one instance.
        final AppPreferences preferences = App.getComponent(this).appPreferences();

        TextView tvApiDomain = findViewById(R.id.tvApiDomain);
        tvApiDomain.setText(preferences.getApiDomain());

        Switch swShowErrorDetail = findViewById(R.id.swShowErrorDetail);
        // Each switch is set from its stored flag before its listener is attached, so the initial
        // setChecked writes nothing back; after that every toggle saves at once.
        swShowErrorDetail.setChecked(preferences.isShowErrorDetail());
        swShowErrorDetail.setOnCheckedChangeListener((button, checked) -> preferences.setShowErrorDetail(checked));

        Switch swIgnoreRootCheck = findViewById(R.id.swIgnoreRootCheck);
        swIgnoreRootCheck.setChecked(preferences.isIgnoreRootCheck());
        // MainViewModel reads this flag when it is created to decide whether to queue the
        // rooted-device notice.
        swIgnoreRootCheck.setOnCheckedChangeListener((button, checked) -> preferences.setIgnoreRootCheck(checked));

        Switch swInterceptHttp = findViewById(R.id.swInterceptHttp);
        swInterceptHttp.setChecked(preferences.isInterceptHttp());
        swInterceptHttp.setOnCheckedChangeListener((button, checked) -> preferences.setInterceptHttp(checked));
    }
}
