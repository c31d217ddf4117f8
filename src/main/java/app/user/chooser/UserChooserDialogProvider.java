package app.user.chooser;

import androidx.fragment.app.FragmentManager;

import app.args.ChooseUserArgs;

public interface UserChooserDialogProvider {

    /**
     * 显示用户选择弹窗
     *
     * @param fragmentManager Fragment管理器 用于显示弹窗
     * @param args            弹窗参数
     * @param listener        弹窗结果回调
     */
    void showChooseUserDialog(FragmentManager fragmentManager, ChooseUserArgs args, UserChooserListener listener);
}
