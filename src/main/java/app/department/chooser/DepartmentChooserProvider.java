package app.department.chooser;

import androidx.fragment.app.DialogFragment;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.StaffInfo;

import java.util.List;

public interface DepartmentChooserProvider {

    /**
     * Returns a DialogFragment built with the current selection as its starting state.
     */
    DialogFragment getChooseDepartmentFragment(List<StaffInfo> selectedWorkers, Department selectedDepartment, DepartmentChooserListener listener);

    interface DepartmentChooserListener {
        void onDepartmentSelected(Department dept);

        void onCancel();
    }
}
