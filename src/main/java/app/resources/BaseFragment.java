/*
 * Base fragment with swipe-back support that inflates getLayoutId() in onCreateView, binds
 * ButterKnife to that view in onViewCreated, and releases the binding and root view in onDestroy.
 * When attached to a BaseActivity, it records that activity as the host. It exposes a
 * BehaviorSubject of fragment events through lifecycle().
 */
package app.resources;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.lifecycle.FragmentLifecycleProvider;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment extends SwipeBackFragment implements FragmentLayoutProvider, FragmentLifecycleProvider {

    /**
     * Stays null when the fragment is attached to an activity that is not a BaseActivity.
     */
    private BaseActivity hostActivity;
    private Unbinder unbinder;
    private View rootView;

    public BaseActivity getHostActivity() {
        return hostActivity;
    }

    private final BehaviorSubject<com.trello.rxlifecycle3.android.FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    @Override
    public Subject<com.trello.rxlifecycle3.android.FragmentEvent> lifecycle() {
        return lifecycleSubject;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            hostActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
            unbinder = null;
        }

        rootView = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding runs before super, so the bound fields are already set when the superclass code
        // runs.
        unbinder = ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
    }
}
