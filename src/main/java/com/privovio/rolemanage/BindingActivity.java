package com.privovio.rolemanage;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import app.resources.BaseActivity;

/**
 * A BaseActivity whose content comes from a view binding (SearchRoleActivity's base): the
 * subclass creates the binding, this class sets its root as the content view.
 */
public abstract class BindingActivity<B extends ViewBinding> extends BaseActivity {

    private B binding;

    protected abstract B createBinding(LayoutInflater inflater);

    public B getBinding() {
        return binding;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    /** Closes the page (the search screens' cancel). */
    public void finishPage() {
        finish();
    }
}
