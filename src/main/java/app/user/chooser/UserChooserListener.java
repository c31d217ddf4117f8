package app.user.chooser;

import com.privovio.data.models.user.Department;
import com.privovio.data.models.user.SimpleWorkerInfo;

import java.util.List;

public interface UserChooserListener {

    /**
     * 用户/部门选择回调
     *
     * @param workers     选中的用户
     * @param departments 选中的部门
     */
    void onUsersChosen(List<SimpleWorkerInfo> workers, List<Department> departments);
}
