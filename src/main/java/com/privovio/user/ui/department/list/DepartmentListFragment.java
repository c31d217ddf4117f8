/*
 * Fragment that shows the department tree in a RecyclerView through DepartmentListController and
 * owns the save button. Its arguments carry the node list and a move flag; onCreate builds the
 * controller from them, and onViewCreated attaches the controller's adapter and labels the button.
 * Each check updates the node, tells the listener, and then asks the host DepartmentListActivity
 * whether saving is enabled. A button click calls that activity's save.
 */
package com.privovio.user.ui.department.list;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.classic.common.MultipleStatusView;
import com.privovio.data.models.user.DepartmentNode;
import com.privovio.user.R;
import com.privovio.user.R2;

import app.resources.BaseFragment;

import java.util.ArrayList;

public class DepartmentListFragment extends BaseFragment implements DepartmentListController.DepartmentCheckCallback {

    @BindView(R2.id.rvList)
    RecyclerView rvList;
    @BindView(R2.id.statusView)
    MultipleStatusView statusView;
    @BindView(R2.id.btSave)
    Button btSave;


    private ArrayList<DepartmentNode> departments;
    /**
     * A boxed flag read from the arguments with a default of false; it chooses between the move
     * and save wording.
     */
    private Boolean isMove;

    private DepartmentListController controller;
    private OnDepartmentCheckedListener listener;

    public interface OnDepartmentCheckedListener {
        void onDepartmentChecked(String id, boolean isChecked);
    }


    public static DepartmentListFragment newInstance(ArrayList<DepartmentNode> departments, boolean isMove) {
        DepartmentListFragment fragment = new DepartmentListFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("EXTRA_DEPARTMENT_LIST", departments);
        args.putBoolean("EXTRA_MOVE", isMove);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_fragment_department_list;
    }


    @OnClick(R2.id.btSave)
    public void onBtSave() {
        // Does nothing when the fragment is hosted by any other activity.
        if (getActivity() instanceof DepartmentListActivity) {
            ((DepartmentListActivity) getActivity()).save();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does. The controller is created here, before any
        // view exists, so setDepartments2 works as soon as onCreate has run.
        departments = getArguments().getParcelableArrayList("EXTRA_DEPARTMENT_LIST");
        isMove = getArguments().getBoolean("EXTRA_MOVE", false);
        controller = new DepartmentListController(this);
        controller.setDepartments(departments);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(controller.getAdapter());
        if (isMove) {
            btSave.setText(R.string.user_move);
        } else {
            btSave.setText(R.string.uum_save);
        }
        // Sets the initial enabled state, since no check event has fired yet.
        updateSaveButton();
    }

    private void updateSaveButton() {
        if (getActivity() != null) {
            if (getActivity() instanceof DepartmentListActivity) {
                DepartmentListActivity activity = (DepartmentListActivity) getActivity();
                // The button is enabled when the activity's presenter reports selected
                // departments.
                btSave.setEnabled(activity.isSaveEnabled());
            }
        }
    }

    public void setListener(OnDepartmentCheckedListener listener) {
        this.listener = listener;
    }

    public void setDepartments2(ArrayList<DepartmentNode> departments) {
        // Calls made before onCreate are dropped, because the controller does not exist yet.
        if (controller != null) {
            controller.setDepartments(departments);
        }
    }

    @Override
    public void onCheckedChanged(DepartmentNode node, boolean isChecked) {
        // Updates the node before notifying, so the rebuild the controller requests shows the new
        // state.
        node.setChecked(isChecked);
        if (listener != null) {
            // The activity passes this to its presenter first, so updateSaveButton below reads the
            // updated selection.
            listener.onDepartmentChecked(node.getId(), isChecked);
        }
        updateSaveButton(); 
    }

}
